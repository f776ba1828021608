package app.imageviewer

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChange
import com.alviren.mclaren.presentation.shared.fullscreenimage.ImageViewerState
import com.alviren.mclaren.presentation.shared.fullscreenimage.handleDragToDismiss
import com.alviren.mclaren.presentation.shared.fullscreenimage.handleGestureEnd
import com.alviren.mclaren.presentation.shared.fullscreenimage.handlePinchToZoom
import com.alviren.mclaren.presentation.shared.fullscreenimage.handleSingleFingerPanWhenZoomed
import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs

/**
 * Wires every pointer event of one gesture to [ImageViewerState].
 *
 * Pointer mapping:
 *   1 finger, unzoomed (after dismiss-drag confirmed) → dismiss-drag
 *   1 finger, zoomed                                 → pan
 *   2 fingers                                              → pinch-to-zoom
 *   all fingers lifted                                     → gesture end
 *
 * Dismiss-drag arming:
 *   [ImageViewerState.dismissDragArmed] is set on finger-down to whether the image is at its
 *   minimum scale. [ImageViewerState.dismissDragStarted] is set once the accumulated single-finger
 *   movement passes the touch slop in a mostly vertical direction; movement past the slop in any
 *   other direction disarms the dismiss drag for this gesture.
 */
internal suspend fun AwaitPointerEventScope.viewerGestureLambda(
    state: ImageViewerState,
    scope: CoroutineScope,
    zoom: Float,
    settleScale: Float,
    onDismiss: () -> Unit
) {
    // requireUnconsumed = false lets a gesture start even when another handler already consumed
    // the down event.
    awaitFirstDown(requireUnconsumed = false)

    // Arming is decided once per gesture. A drag that starts zoomed never dismisses, even if a
    // pinch brings it back to minimum scale.
    state.dismissDragArmed = state.isAtMinScale()
    state.dismissDragStarted = false

    val slop = viewConfiguration.touchSlop
    // Movement is summed across events, so a slow drag whose single steps stay under the slop
    // still crosses it in total.
    var unzoomedAccumX = 0f
    var unzoomedAccumY = 0f
    do {
        val event = awaitPointerEvent()
        val pointerCount = event.changes.size
        if (pointerCount == 1 && state.isAtMinScale()) {
            val delta = event.changes.first().positionChange()
            unzoomedAccumX += delta.x
            unzoomedAccumY += delta.y
            if (!state.dismissDragStarted) {
                val magX = abs(unzoomedAccumX)
                val magY = abs(unzoomedAccumY)
                val past = magX > slop || magY > slop
                // Vertical must beat horizontal by 20%. For example, 10 vertical with 8 sideways
                // qualifies because 10 > 9.6, but 10 with 9 sideways disarms.
                val downward = magY > magX * 1.2f
                if (past && downward) {
                    // Mostly vertical movement past the slop starts the dismiss drag.
                    state.dismissDragStarted = true
                } else if (past) {
                    // Any other movement past the slop disarms the dismiss drag.
                    state.dismissDragArmed = false
                }
            }
            // Both flags are checked because a gesture disarmed by sideways movement can later
            // turn vertical and set started. It must still not drag.
            if (state.dismissDragArmed && state.dismissDragStarted) {
                handleDragToDismiss(state, event, scope)
            }
        } else if (pointerCount == 1 && !state.isAtMinScale()) {
            handleSingleFingerPanWhenZoomed(state, event, zoom)
        } else if (pointerCount >= 2) {
            // Three or more fingers are also treated as a pinch.
            handlePinchToZoom(state, event, zoom)
        }
    } while (event.changes.any { it.pressed })

    // Runs once after every finger lifts, so settling or dismissing is decided from the final
    // state.
    handleGestureEnd(state, settleScale, scope, onDismiss)
}
