/*
 * Carries one paused call to FeatureFlagRepositoryImpl.isFeatureEnabled: the flag, a resume label
 * and the resumed value sit in fields, and invokeSuspend calls isFeatureEnabled again with this
 * object so the call goes on from where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package featureflag

import com.alviren.mclaren.data.featureflags.repository.FeatureFlagRepositoryImpl
import com.alviren.mclaren.domain.featureflags.model.FeatureFlag
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for [FeatureFlagRepositoryImpl.isFeatureEnabled].
 */
class FeatureFlagContinuation(
    val instance: FeatureFlagRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var featureFlag: FeatureFlag? = null
    var suspendState: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing in Int.MIN_VALUE sets only the sign bit and leaves the low bits that hold the
        // resume point unchanged, so a label of 1 becomes Int.MIN_VALUE + 1.
        suspendState = suspendState or (Int.MIN_VALUE)
        // Re-enters the suspend function with this continuation so it resumes its state machine
        val isFeatureEnabled =
            FeatureFlagRepositoryImpl::isFeatureEnabled as (FeatureFlagRepositoryImpl, FeatureFlag?, Continuation<Any?>) -> Any?
        return isFeatureEnabled(instance, null, this)
    }
}
