/*
 * On each rear-display presentation status update, passes the status to controller.d, then copies
 * the values of controller.e into a new list and offers that list to the producer's channel.
 */
package app.window2

import androidx.window.area.WindowAreaControllerImpl
import androidx.window.area.WindowAreaInfo
import androidx.window.extensions.area.ExtensionWindowAreaStatus
import androidx.window.extensions.core.util.function.Consumer
import kotlinx.coroutines.channels.ProducerScope

class WindowAreaStatusConsumer(
    private val controller: WindowAreaControllerImpl,
    private val producer: ProducerScope<List<WindowAreaInfo>>,
) : Consumer<ExtensionWindowAreaStatus> {
    override fun accept(value: ExtensionWindowAreaStatus) {
        controller.d(value)
        controller
            .e
            .values
            .toList()
            .also {
                // trySend does not suspend; if the channel is full or closed, this snapshot is
                // dropped, and since toList copied it, later changes to e do not alter a sent
                // list.
                producer.channel.trySend(
                    it
                )
            }
    }
}
