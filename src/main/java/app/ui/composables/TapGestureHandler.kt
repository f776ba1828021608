/*
 * Installs tap detection for a pointer-input modifier. Presses go to TapPressLambda with axis,
 * extrema, callback and indicator, and completed taps go to FunctionAdapter2 with ready, the
 * coroutine scope and the draggable state.
 */
package app.ui.composables

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.compose.bridge.FunctionAdapter2
import kotlinx.coroutines.CoroutineScope

class TapGestureHandler(
    val axis: Boolean,
    val extrema: Float,
    val callback: MutableState<Boolean>,
    val indicator: State<Float?>,
    val frame: CoroutineScope,
    val token: DraggableState,
    val ready: State<Boolean>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // detectTapGestures loops over gestures, so this call suspends until pointer input is
        // cancelled.
        detectTapGestures(
            onPress = TapPressLambda(axis, extrema, callback, indicator, null),
            onTap = FunctionAdapter2(9, ready, frame, token)
        )
    }
}
