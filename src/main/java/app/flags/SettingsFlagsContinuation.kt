@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flags

import com.alviren.mclaren.domain.featureflags.usecase.GetSettingsFeatureFlagsUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the settings use case's state between suspensions. invokeSuspend re-enters invoke with
 * this object, so the flags, stage and label carry over.
 */
internal class SettingsFlagsContinuation(
    val settingsUseCase: GetSettingsFeatureFlagsUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var flagA: Boolean = false
    var flagB: Boolean = false
    var stage: Int = 0
    var state: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown to the completion.
        this.state = result.getOrThrow()
        // The sign bit tells the use case that it is resuming with this continuation.
        this.label = this.label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        val invokeUseCase = settingsUseCase::invoke as (Continuation<Any?>) -> Any?
        return invokeUseCase(this)
    }
}
