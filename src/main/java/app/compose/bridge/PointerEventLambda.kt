package app.compose.bridge

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.text.contextmenu.gestures.awaitFirstRightClickDown
import androidx.compose.foundation.text.selection.isPrecisePointer
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * Pointer handlers sharing one class. [mode] selects the handler and [onEvent]
 * receives its result: mode 0 reports for every event whether the pointer is
 * imprecise, mode 1 reports the position of one right-click press, any other
 * mode forwards every platform motion event.
 */
class PointerEventLambda(
    val mode: Int,
    val onEvent: (Any) -> Unit,
) {

    suspend operator fun AwaitPointerEventScope.invoke() {
        when (mode) {
            0 -> {
                // This loop never ends by itself and stops only when the coroutine is cancelled.
                while (true) {
                    // The Initial pass reports the value before the Main pass reaches other
                    // handlers.
                    onEvent(!awaitPointerEvent(PointerEventPass.Initial).isPrecisePointer())
                }
            }
            1 -> {
                val pointerEvent = awaitFirstRightClickDown()
                // The press is consumed here and its matching up below. A cancelled gesture yields
                // null, so nothing is consumed then.
                pointerEvent.consume()
                onEvent(pointerEvent.position)
                waitForUpOrCancellation()?.consume()
            }
            else -> {
                while (true) {
                    // Events without a platform motion event are skipped.
                    awaitPointerEvent(PointerEventPass.Initial).motionEvent?.let(onEvent)
                }
            }
        }
    }

}
