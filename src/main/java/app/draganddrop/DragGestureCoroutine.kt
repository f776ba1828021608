/*
 * Suspending helpers: one waits for taps with a long-press handler, one waits on frames until
 * cancelled, and one emits a single Unit.
 */
package app.draganddrop

import androidx.compose.foundation.draganddrop.DragAndDropStartDetectorScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.withFrameNanos
import app.compose.lambdas.DragTapListener
import app.compose.bridge.AnchoredDraggableSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

suspend fun DragAndDropStartDetectorScope.dragGesture() = detectTapGestures(onLongPress = DragTapListener(this, 2))
suspend fun CoroutineScope.dragFrames() {
    // Checks the scope's job each pass, so cancellation ends the loop after the current frame.
    while (isActive) {
        withFrameNanos(AnchoredDraggableSpec(24))
    }
}
suspend fun FlowCollector<Unit>.emitUnit() = emit(Unit)
