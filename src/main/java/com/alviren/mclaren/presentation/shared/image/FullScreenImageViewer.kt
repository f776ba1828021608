/*
 * Shows an image in a full-screen dialog where the user can pinch to zoom, pan while zoomed, and
 * drag vertically to dismiss. The top-level composable keeps one remembered ImageViewerState and
 * one close lambda. The content, the gesture handlers and the close button all read and write that
 * shared state. Each touch gesture goes to pinch handling when more than one pointer is down or
 * the image is zoomed, and to vertical drag handling otherwise. On release, the handler either
 * dismisses with the exit animation or springs the image back to centre.
 */
package com.alviren.mclaren.presentation.shared.image

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.image.TCImage
import imageviewer.ImageViewerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

@Suppress("LongParameterList")
/**
 * Full-screen dialog that displays an image with gestures — pinch to zoom,
 * pan, and vertical drag (or tap the close button) to dismiss.
 */
@Composable
fun FullScreenImageViewer(
    image: Image,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the zoom, pan, drag and animation values survive recomposition. The dialog
    // content and gesture code receive this same instance.
    val state = remember { ImageViewerState() }
    val coroutineScope = rememberCoroutineScope()
    // Keyed on Unit, so the entry animation runs once when the viewer first enters composition.
    LaunchedEffect(Unit) {
        animateEntry(state)
    }
    // The back handler, the dialog and the close button all share this one lambda. Exit animation
    // finishes before onDismiss runs, so the caller only removes the viewer once scale and alpha
    // have reached zero.
    val close: () -> Unit = remember(state, coroutineScope, onDismiss) {
        {
            coroutineScope.launch {
                animateExit(state)
                onDismiss()
            }
        }
    }
    BackHandler(onBack = close)
    // Turning off platform width and decorFitsSystemWindows lets the content cover the whole
    // window, including behind the system bars. The close button adds statusBarsPadding to make up
    // for that.
    Dialog(
        onDismissRequest = close,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        ImageViewerContent(image, state, close, modifier)
    }
}

@Suppress("LongParameterList")
@Composable
private fun ImageViewerContent(image: Image, state: ImageViewerState, onDismiss: () -> Unit, modifier: Modifier) {
    val coroutineScope = rememberCoroutineScope()
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // Screen height in pixels is the denominator for drag progress. It is recomputed only when
    // configuration or density changes.
    val screenHeightPx = remember(configuration, density) {
        with(density) { configuration.screenHeightDp.dp.toPx() }
    }
    val dragY = state.dragOffsetY
    val backdropAlpha = state.backdropAlpha
    // For example, a 400 px drag on a 2000 px screen gives 0.2.
    val dragProgress = (abs(dragY.value) / screenHeightPx)
    // The backdrop fades 2.5 times faster than the drag. At progress 0.2 it keeps half of
    // backdropAlpha, and it is fully transparent from progress 0.4 onward.
    val effectiveBackdrop = backdropAlpha.value * (1f - dragProgress * 2.5f).coerceIn(0f, 1f)
    // At progress 0.2 the image shrinks to 0.92. The 0.6 floor is only reached once the drag
    // covers the full screen height.
    val contentScale = (1f - dragProgress * 0.4f).coerceIn(0.6f, 1f)
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .fillMaxSize()
            .alpha(backdropAlpha.value)
            .background(Color.Black.copy(alpha = effectiveBackdrop))
            .testTag(FULL_SCREEN_IMAGE_VIEWER),
    ) {
        ZoomableImage(image, state, contentScale, screenHeightPx, coroutineScope, onDismiss)

        CloseButton(
            scope = this,
            visible = !state.isDismissing.value && dragProgress < 0.1f && backdropAlpha.value > 0.5f,
            onClick = onDismiss,
        )
    }
}

@Suppress("LongParameterList")
@Composable
private fun ZoomableImage(
    image: Image,
    state: ImageViewerState,
    contentScale: Float,
    screenHeightPx: Float,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
) {
    // Falls back to a generic string resource when the image has no alt text.
    val contentDescription = image.alt
        ?: stringResource(R.string.full_screen_image_description)
    TCImage(
        url = image.url,
        contentDescription = contentDescription,
        contentScale = ContentScale.Fit,
        modifier = Modifier
            .fillMaxSize()
            .testTag(FULL_SCREEN_IMAGE)
            .offset { IntOffset(0, state.dragOffsetY.value.roundToInt()) }
            .graphicsLayer(
                scaleX = state.entryScale.value * (state.zoom.floatValue * contentScale),
                scaleY = state.entryScale.value * (state.zoom.floatValue * contentScale),
                translationX = state.panX.floatValue,
                translationY = state.panY.floatValue,
            )
            .pointerInput(Unit) {
                handleImageGestures(
                    state = state,
                    screenHeightPx = screenHeightPx,
                    coroutineScope = coroutineScope,
                    onDismiss = onDismiss,
                )
            }
            .semantics {
                this.contentDescription = contentDescription
            },
    )
}

@Composable
private fun CloseButton(
    scope: BoxScope,
    visible: Boolean,
    onClick: () -> Unit,
) {
    if (!visible) return
    val description = stringResource(R.string.full_screen_image_close)
    with(scope) {
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(DSTheme.dimensions.contentSpacingMedium)
                .background(DSTheme.colors.anthracite, CircleShape)
                .testTag(FULL_SCREEN_IMAGE_CLOSE_BUTTON)
                .semantics { contentDescription = description },
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = description)
        }
    }
}

/**
 * Scale and alpha animate at the same time. coroutineScope returns only after both finish, and
 * callers rely on that before calling onDismiss.
 */
private suspend fun animateEntry(state: ImageViewerState) {
    coroutineScope {
        launch { state.entryScale.animateTo(1f) }
        launch { state.backdropAlpha.animateTo(1f) }
    }
}

private suspend fun animateExit(state: ImageViewerState) {
    coroutineScope {
        launch { state.entryScale.animateTo(0f) }
        launch { state.backdropAlpha.animateTo(0f) }
    }
}

private suspend fun snapBackToCenter(state: ImageViewerState) {
    // A damping ratio of 0.5 gives a visible bounce as the image returns to zero offset.
    state.dragOffsetY.animateTo(0f, spring(dampingRatio = 0.5f, stiffness = 1500f))
}

private suspend fun PointerInputScope.handleImageGestures(
    state: ImageViewerState,
    screenHeightPx: Float,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
) {
    // Runs once per gesture. requireUnconsumed = false still starts the gesture when another
    // handler has already consumed the down event.
    awaitEachGesture {
        awaitFirstDown(requireUnconsumed = false)
        do {
            val event = awaitPointerEvent()
            // Checked on every event, so a one-finger drag switches to pinch as soon as a second
            // finger lands. Once zoomed, even a single finger pans instead of dragging to dismiss.
            if (event.changes.size > 1 || state.zoom.floatValue > 1f) {
                handlePinchToZoom(state, event)
            } else {
                handleDragToDismiss(state, event, coroutineScope)
            }
        } while (event.changes.any { it.pressed })
        handleGestureEnd(state, screenHeightPx, coroutineScope, onDismiss)
    }
}

private fun handlePinchToZoom(state: ImageViewerState, event: PointerEvent) {
    val zoomChange = event.calculateZoom()
    val panChange = event.calculatePan()
    // Clamped to the range 1 to 5. For example, zoom 1.5 times a change of 0.5 gives 0.75, which
    // clamps to 1.
    state.zoom.floatValue = (state.zoom.floatValue * zoomChange).coerceIn(1f, 5f)
    // Panning only applies while zoomed in.
    if (state.zoom.floatValue > 1f) {
        // Pan offsets accumulate here and are only cleared in handleGestureEnd once zoom is back
        // at 1.
        state.panX.floatValue += panChange.x
        state.panY.floatValue += panChange.y
    }
    // Consuming every change stops other handlers from acting on pinch or pan movement.
    event.changes.forEach { it.consume() }
}

private fun handleDragToDismiss(state: ImageViewerState, event: PointerEvent, coroutineScope: CoroutineScope) {
    // Only the first pointer is followed, and only its vertical movement counts.
    val change = event.changes.first()
    val positionChange = change.positionChange()
    if (abs(positionChange.y) > 0f) {
        // snapTo is a suspend call and this handler is not, so each moving event launches its own
        // snap.
        coroutineScope.launch {
            state.dragOffsetY.snapTo(state.dragOffsetY.value + positionChange.y)
        }
        change.consume()
    }
}

private fun handleGestureEnd(
    state: ImageViewerState,
    screenHeightPx: Float,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
) {
    // While zoomed in, release keeps the current zoom and pan and neither dismisses nor recentres.
    if (state.zoom.floatValue <= 1f) {
        // Read before launching, so the decision uses the offset at release. On a 2000 px screen,
        // 150 px (0.075) snaps back and 300 px (0.15) dismisses.
        val dragProgress = abs(state.dragOffsetY.value) / screenHeightPx
        coroutineScope.launch {
            if (dragProgress > 0.1f) {
                animateExit(state)
                onDismiss()
            } else {
                snapBackToCenter(state)
            }
        }
        // Clears any pan left over from a pinch that ended back at zoom 1.
        state.panX.floatValue = 0f
        state.panY.floatValue = 0f
    }
}

/**
 * Test tags that UI tests use to find the viewer, the image and the close button.
 */
internal const val FULL_SCREEN_IMAGE = "full_screen_image"
internal const val FULL_SCREEN_IMAGE_CLOSE_BUTTON = "full_screen_image_close_button"
internal const val FULL_SCREEN_IMAGE_VIEWER = "full_screen_image_viewer"
