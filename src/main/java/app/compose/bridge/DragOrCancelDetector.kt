package app.compose.bridge

import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed

import kotlin.jvm.internal.Ref

/**
 * Waits for the pointer to pass the touch slop and reports whether the gesture
 * became a drag, ended with an up event, or was cancelled.
 */
class DragOrCancelDetector(
    val pointerId: PointerId,
    val dragOffset: Ref.LongRef,
) {
    /**
     * A drag is reported only when the slop was passed and the offset is set. Otherwise the first
     * change of the current event decides between Up and Cancel.
     */
    suspend fun AwaitPointerEventScope.detect(): AwaitResult {
        val tsc = awaitTouchSlopOrCancellation(
            pointerId,
            DispatchLambda(dragOffset, 0),
        )
        // The offset counts only once it is no longer the unspecified value.
        if (tsc != null && dragOffset.element and 0x7fffffff7fffffffL != 9205357640488583168L) {
            return AwaitResult.Drag
        }
        val finalEvent = currentEvent.changes.first()
        if (finalEvent.changedToUpIgnoreConsumed()) {
            // The up is consumed, so later handlers see it as already handled.
            finalEvent.consume()
            return AwaitResult.Up
        }
        return AwaitResult.Cancel
    }
}
