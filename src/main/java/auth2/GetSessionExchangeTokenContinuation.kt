/*
 * Holds the suspended state of GetSessionExchangeTokenUseCase.invoke and resumes it, wrapping any
 * returned value other than the suspension marker in a Result before passing it back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package auth2

import com.alviren.mclaren.domain.auth.usecase.GetSessionExchangeTokenUseCase
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [GetSessionExchangeTokenUseCase.invoke]; re-enters it on resume and boxes its result. */
class GetSessionExchangeTokenContinuation(
    private val useCase: GetSessionExchangeTokenUseCase,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The file-level suppression is what allows reading Result.value, an internal member of
        // kotlin.Result that holds either the success value or the failure.
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        val res = useCase.invoke(this)
        // COROUTINE_SUSPENDED passes through unwrapped so the caller still sees the suspension;
        // every other value is boxed.
        return if (res === COROUTINE_SUSPENDED) res else Result<Any?>(res)
    }
}
