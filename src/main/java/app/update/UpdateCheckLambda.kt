/*
 * Runs one of two view-model actions as a resumable coroutine body. When dispatchType is 0, it
 * asks the update-check use case for an AppUpdateStatus and passes a value built from it to
 * updateState; any other value calls the dismiss-suggested-update use case and finishes with Unit.
 * create builds a fresh copy for a new completion with the same view model, and invoke starts that
 * copy with a successful Unit result. invokeSuspend is a two-step state machine on label: step 0
 * makes the call and may return COROUTINE_SUSPENDED, and step 1 receives the resumed result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.update

import com.alviren.mclaren.domain.appupdate.model.AppUpdateStatus
import com.alviren.mclaren.presentation.features.appupdate.UpdateCheckViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.j_2
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body launched by [UpdateCheckViewModel]: [dispatchType] 0 checks for an app update and
 * publishes the resulting status, any other value dismisses the suggested update.
 */
class UpdateCheckLambda(
    val viewModel: UpdateCheckViewModel,
    completion: Continuation<Any?>?,
    val dispatchType: Int,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Holds the resume point. It is 0 before the use case is called and 1 after a suspended call;
     * any other value makes invokeSuspend throw.
     */
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (this.dispatchType) {
            // Any non-zero type is stored as 1, which invokeSuspend handles the same way as every
            // other non-zero value.
            0 -> UpdateCheckLambda(viewModel, completion as Continuation<Any?>, 0)
            else -> UpdateCheckLambda(viewModel, completion as Continuation<Any?>, 1)
        }

    override operator fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        val `create` = this.create(p1, p2) as UpdateCheckLambda
        return when (this.dispatchType) {
            0 -> `create`.invokeSuspend(Result.success(Unit))
            else -> `create`.invokeSuspend(Result.success(Unit))
        }
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(`result`: Result<Any?>): Any? {
        return when (this.dispatchType) {
            0 -> {
                val status: AppUpdateStatus
                when (this.label) {
                    0 -> {
                        `result`.getOrThrow()
                        val checkUseCase = viewModel.appUpdateCheckUseCase
                        // label is set before the call, so a suspended call resumes into the
                        // branch that reads the status from result.
                        this.label = 1
                        val value = (checkUseCase::execute as (Any?, Continuation<Any?>) -> Any?)(Unit, this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        status = value as AppUpdateStatus
                    }
                    // On resume, getOrThrow rethrows a failure from the use case; otherwise the
                    // value is the status it produced.
                    1 -> status = `result`.getOrThrow() as AppUpdateStatus
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                viewModel.updateState(j_2(status, 4))
                Unit
            }
            else -> {
                when (this.label) {
                    0 -> {
                        `result`.getOrThrow()
                        this.label = 1
                        val dismissUseCase = viewModel.dismissSuggestedUpdateUseCase
                        if ((dismissUseCase::execute as (Any?, Continuation<Any?>) -> Any?)(Unit, this) ===
                            COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        // After the dismiss call resumes, only a failure matters, and getOrThrow
                        // rethrows it.
                        `result`.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
        }
    }
}
