/*
 * Suspended state for NotificationStateSyncInitializer.syncNotificationState, which takes only
 * this object. Each resume stores the Result in input, sets the label's sign bit and calls the
 * method again.
 */
package app.notifications

import com.alviren.mclaren.bloomreach.NotificationStateSyncInitializer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class NotificationSyncContinuation(
    val initializer: NotificationStateSyncInitializer,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var stateLabel = 0

    var input: Any? = null
    var forceSync = false
    var wasEnabled = false
    var state: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.input = result
        stateLabel = stateLabel or Int.MIN_VALUE
        return initializer.syncNotificationState(this)
    }
}
