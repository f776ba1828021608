/*
 * Holds the state of a suspended execute call on the stored CompleteOnboardingUseCase, so the
 * argument, label and resumed result survive until the call picks up again.
 */
package app.onboarding

import com.alviren.mclaren.domain.feed.usecase.CompleteOnboardingUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CompleteOnboardingContinuation(
    val useCase: CompleteOnboardingUseCase,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var arg: Any? = null

    var result: Any? = null

    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit flags a resumption while the lower bits keep the saved step.
        label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation as its state.
        return (CompleteOnboardingUseCase::execute as (CompleteOnboardingUseCase, Any?, Continuation<Any?>) -> Any?)(useCase, null, this)
    }
}
