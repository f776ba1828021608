/*
 * Registers rear-display listeners on controller.a for a channel producer and keeps them until the
 * producer closes. The presentation listener is added and removed only when controller.b is
 * greater than 2, so both checks must stay identical.
 */
package app.window2

import androidx.window.area.WindowAreaControllerImpl
import androidx.window.area.WindowAreaInfo
import app.push.PushTokenFailureListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun WindowStatusFlowProducer(
    controller: WindowAreaControllerImpl,
    value: ProducerScope<List<WindowAreaInfo>>,
) {
    // The same controller and producer are given to PushTokenFailureListener with code 5, which
    // serves as the rear-display status listener.
    val statusListener = PushTokenFailureListener(controller, value, 5)
    val presentationListener = WindowAreaStatusConsumer(controller, value)
    controller.a.addRearDisplayStatusListener(statusListener)
    if (controller.b > 2) {
        controller.a.addRearDisplayPresentationStatusListener(presentationListener)
    }
    // awaitClose suspends until the channel closes or the scope is cancelled, then removes exactly
    // the listener objects added above.
    value.awaitClose {
        controller.a.removeRearDisplayStatusListener(statusListener)
        if (controller.b > 2) {
            controller.a.removeRearDisplayPresentationStatusListener(presentationListener)
        }
    }
}
