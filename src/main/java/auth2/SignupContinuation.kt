/*
 * Holds the suspended state of SignupUseCase.execute (the last resumed value, a label and a saved
 * argument) and calls execute again with itself as continuation on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package auth2

import com.alviren.mclaren.domain.auth.usecase.SignupUseCase
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [SignupUseCase.execute]; re-enters it on resume. */
class SignupContinuation(
    private val useCase: SignupUseCase,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        // The result of execute, suspension marker or final value, goes straight back to the
        // resuming caller.
        return useCase.execute(null, this)
    }

    @JvmField
    var savedArg: Any? = null
}
