/*
 * Holds the state of a suspended getInt call on the stored FirebaseRemoteConfigDataSource, so the
 * key, label and resumed result survive until the call picks up again.
 */
package app.config2

import com.alviren.mclaren.data.firebaseconfig.FirebaseRemoteConfigDataSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetIntContinuation(
    val source: FirebaseRemoteConfigDataSource,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var key: String? = null

    var result: Any? = null

    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit flags a resumption while the lower bits keep the saved step.
        label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation as its state.
        return (FirebaseRemoteConfigDataSource::getInt as (FirebaseRemoteConfigDataSource, String?, Continuation<Any?>) -> Any?)(source, null, this)
    }
}
