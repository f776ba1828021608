/*
 * Builds a vertically draggable surface with optional nested scrolling and semantics actions, then
 * a bottom-aligned box that holds the front layer content. The revealed offset is computed once
 * into a shared float holder. The anchors lambda reads that holder, and the check that adds bottom
 * padding compares against it.
 */
package app.ui.composables

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.anchoredDraggable
import androidx.compose.material.draggableAnchors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.lambdas.BackdropSemanticsLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.math.min
import kotlin.jvm.internal.Ref

@Composable
@Suppress("Unused", "DEPRECATION")
private fun BackdropScaffoldContent(
    constraints: Constraints,
    backLayerHeight: Float,
    calculateTopPadding: Float,
    isDraggable: Boolean,
    nestedScrollEnabled: Boolean,
    state: BackdropScaffoldState,
    anchoredState: AnchoredDraggableState<BackdropValue>,
    factory: CoroutineScope,
    shape: Shape,
    surfaceContainerColor: Color,
    contentColor: Color,
    elevation: Dp,
    elevationTonal: Dp,
    peekHeight: Dp,
    dropAnimationMillis: Dp,
    backLayerContent: @Composable () -> Unit,
    backLayerColor: Color,
    frontLayerContent: @Composable (SnackbarHostState) -> Unit
) {
    val fullHeight = constraints.maxHeight.toFloat()
    // Shared with the anchors lambda, which reads the revealed height later
    val topPadding = Ref.FloatRef().apply {
        // Example: fullHeight 2000 and calculateTopPadding 200 give 1800; when draggable with
        // backLayerHeight 600, min lowers it to 600, so the offset never exceeds the back layer's
        // height.
        element = fullHeight - calculateTopPadding
        if (isDraggable) element = min(element, backLayerHeight)
    }
    // Nested scroll is added only when enabled, and the same flag is passed to anchoredDraggable
    // as its third argument.
    Modifier.then(if (nestedScrollEnabled) Modifier.nestedScroll(state.nestedScrollConnection) else Modifier).draggableAnchors(anchoredState, Orientation.Vertical, BackdropAnchorsLambda(peekHeight, state, topPadding)).anchoredDraggable(anchoredState, Orientation.Vertical, nestedScrollEnabled).semantics(
        properties = remember(state, factory) { BackdropSemanticsLambda(state, factory, 11) }
    ).let {
        Surface(it, shape, surfaceContainerColor, contentColor, elevation = elevation, content = backdropContentLambda(dropAnimationMillis, backLayerContent, backLayerColor, nestedScrollEnabled, state, factory))
        // Padding applies only when revealed and the offset was not lowered by backLayerHeight:
        // with 1800 unclamped it pads by elevationTonal, and with 600 clamped it pads 0.
        Modifier.padding(bottom = if (state.isRevealed && topPadding.element == fullHeight - calculateTopPadding) elevationTonal else 0.dp)
    }.also {
        // Receives only the padding modifier returned from the let block, not the surface's chain,
        // and passes the scaffold's snackbar host state to the front layer.
        Box(it, contentAlignment = Alignment.BottomCenter) { frontLayerContent(state.snackbarHostState) }
    }
}
