package com.alviren.mclaren.presentation.shared.fullscreenimage

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import app.imageviewer.viewerGestureLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Clamps panX / panY symmetrically so pan can never exceed the excess
 * image size at the effective (entryScale * zoomScale * effZ) scale factor,
 * and returns the clamped offsets.
 *
 * While the viewport or image size is not measured yet, the offsets are
 * returned unchanged.
 */
internal fun clampPanOffset(
    state: ImageViewerState,
    effZ: Float,
    panX: Float,
    panY: Float,
): Pair<Float, Float> {
    // Sizes stay IntSize.Zero until layout reports them, so a zero here means the size has not
    // been measured yet.
    val viewW = state.viewportSize.width.toFloat()
    val viewH = state.viewportSize.height.toFloat()
    val imgW = state.imagePxSize.width.toFloat()
    val imgH = state.imagePxSize.height.toFloat()

    if (anyNonPositive(viewW, viewH, imgW, imgH)) {
        // Layout not measured yet — allow the unclamped values through.
        return panX to panY
    }

    val (baseW, baseH) = if (anyNonPositive(viewW, viewH, imgW, imgH)) {
        0f to 0f
    } else {
        // Fit-inside size at factor 1. For a 2000×1000 image (aspect 2.0) in a 1080×1920 viewport
        // (aspect 0.5625), the image is relatively wider, so base = 1080×540.
        val imgAspect = imgW / imgH
        val viewAspect = viewW / viewH
        if (imgAspect > viewAspect) viewW to viewW / imgAspect else viewH * imgAspect to viewH
    }

    val ez = state.zoomScale
    // Both callers pass dragScale as effZ, so the bounds track entryScale × zoomScale × dragScale.
    val factor = state.entryScale.value * ez * effZ
    // The floor at 0 keeps -maxPan <= maxPan, which coerceIn needs. An image smaller than the
    // viewport on an axis is pinned to 0 on that axis. With baseW 1080, factor 2 and viewW 1080,
    // maxPanX = (2160 − 1080) / 2 = 540.
    val maxPanX = ((baseW * factor - viewW) / 2f).coerceAtLeast(0f)
    val maxPanY = ((baseH * factor - viewH) / 2f).coerceAtLeast(0f)

    return panX.coerceIn(-maxPanX, maxPanX) to panY.coerceIn(-maxPanY, maxPanY)
}

/**
 * With no arguments this returns false.
 */
internal fun anyNonPositive(vararg values: Float): Boolean = values.any { it <= 0f }

/**
 * Handles a vertical drag step of the dismiss gesture. On any vertical delta,
 * marks the dismiss drag as active, launches the [DragDismissCoroutine] with
 * the delta, and consumes the change.
 */
internal fun handleDragToDismiss(
    state: ImageViewerState,
    event: PointerEvent,
    scope: CoroutineScope,
) {
    // Only the first pointer drives the dismiss drag.
    val change = event.changes.first()
    val dragDelta = change.positionChange()
    // A purely horizontal move leaves the change unconsumed, so other handlers can still see it.
    if (abs(dragDelta.y) > 0f) {
        state.isDismissDragging = true
        // One coroutine is launched for each nonzero vertical delta.
        scope.launch { state.dragOffsetY.snapTo(state.dragOffsetY.value + dragDelta.y) }
        change.consume()
    }
}

/**
 * Resolves end-of-gesture state: clears [ImageViewerState.isDismissDragging];
 * if at min scale, launches the [SwipeSettleCoroutine] with the current drag
 * progress and clears [ImageViewerState.dismissDragArmed] and
 * [ImageViewerState.dismissDragStarted].
 */
internal fun handleGestureEnd(
    state: ImageViewerState,
    screenHeightPx: Float,
    scope: CoroutineScope,
    onDismiss: () -> Unit,
) {
    // Clear the dismiss-drag flag on release
    state.isDismissDragging = false

    // Only handle dismiss if at min scale
    if (!state.isAtMinScale()) return

    // Reached only at min scale. When zoomed in, the early return leaves dismissDragArmed and
    // dismissDragStarted as they were.
    val dragProgress = calculateDragProgress(state.dragOffsetY.value, screenHeightPx)
    // Past the threshold the viewer closes; short of it the image springs back to the centre.
    scope.launch { if (dragProgress > ViewerConfig.DISMISS_THRESHOLD) onDismiss() else snapBackToCenter(state) }
    state.dismissDragArmed = false
    state.dismissDragStarted = false
    state.isDismissDragging = false
}

// ──────────────────────────────────────────────────────────────────────────
// PUBLIC GESTURE HANDLER — Two-Finger Zoom / One-Finger Pan / Dismiss
// ──────────────────────────────────────────────────────────────────────────

/**
 * Suspend extension on [PointerInputScope] that handles each pointer gesture
 * of the viewer via [ViewerGestureLambda].
 */
internal suspend fun PointerInputScope.handleImageGestures(
    state: ImageViewerState,
    screenHeightPx: Float,
    scope: CoroutineScope,
    onDismiss: () -> Unit,
    dragScale: Float,
) = awaitEachGesture(
    { viewerGestureLambda(state = state, scope = scope, zoom = dragScale, settleScale = screenHeightPx, onDismiss = onDismiss) }
)

/**
 * Two-finger pinch: accumulates [ImageViewerState.zoomScale], snaps to 1× within
 * SNAP_TO_MIN_SCALE_THRESHOLD, toggles [ImageViewerState.isZoomedIn], and pans
 * proportionally.
 *
 * Pan is clamped via [clampPanOffset] to prevent the image from being dragged
 * into gray space when zoomed in.
 */
internal fun handlePinchToZoom(
    state: ImageViewerState,
    event: PointerEvent,
    dragScale: Float,
) {
    // Computed before the guard so the unmeasured path can still apply zoom.
    val zoomChange = event.calculateZoom()
    val panChange = event.calculatePan()

    // Until sizes are measured, zoom still follows the pinch, but pan is left untouched and the
    // snap to 1× is skipped.
    if (anyNonPositive(
            state.viewportSize.width.toFloat(),
            state.viewportSize.height.toFloat(),
            state.imagePxSize.width.toFloat(),
            state.imagePxSize.height.toFloat()
        )
    ) {
        state.zoomScale =
            (state.zoomScale * zoomChange)
                .coerceIn(ViewerConfig.MIN_SCALE, ViewerConfig.MAX_SCALE)
        state.isZoomedIn = state.zoomScale > ViewerConfig.ZOOMED_IN_THRESHOLD
        event.changes.forEach { it.consume() }
        return
    }

    // Calculate new zoom with clamping
    val newZoom = (state.zoomScale * zoomChange)
        .coerceIn(ViewerConfig.MIN_SCALE, ViewerConfig.MAX_SCALE)

    // Snap to 1.0 if very close to avoid small residual scales
    if (newZoom - ViewerConfig.MIN_SCALE <= ViewerConfig.SNAP_TO_MIN_SCALE_THRESHOLD) {
        // newZoom is already at least MIN_SCALE, so this covers [1.0, 1.02]. For example, 1.015
        // snaps to 1.0 and clears any pan.
        state.zoomScale = ViewerConfig.MIN_SCALE
        state.panOffsetX = 0f
        state.panOffsetY = 0f
        state.isZoomedIn = false
        event.changes.forEach { it.consume() }
        return
    }

    // Apply zoom
    state.zoomScale = newZoom
    // Any zoom reaching this line exceeds 1.02, so with the current constants this is always true.
    state.isZoomedIn = newZoom > ViewerConfig.ZOOMED_IN_THRESHOLD

    // Pan — proportional to effective zoom (entry scale × pinch zoom × drag scale)
    val effZ = state.entryScale.value * newZoom * dragScale
    // zoomScale was already set to newZoom above, and clampPanOffset reads it from state, so the
    // bounds use the new zoom.
    val (clampedX, clampedY) = clampPanOffset(
        state,
        dragScale,
        state.panOffsetX + panChange.x * effZ,
        state.panOffsetY + panChange.y * effZ,
    )
    state.panOffsetX = clampedX
    state.panOffsetY = clampedY

    // Every pointer is consumed so the pinch is not also handled as a drag.
    event.changes.forEach { it.consume() }
}

/**
 * Single-finger pan when zoomed: pans proportionally to effective zoom and
 * consumes the change. Does nothing while sizes are unmeasured.
 *
 * Pan is clamped via [clampPanOffset] to prevent dragging into gray space.
 */
internal fun handleSingleFingerPanWhenZoomed(
    state: ImageViewerState,
    event: PointerEvent,
    dragScale: Float,
) {
    // Only the first pointer is read, even if others are down.
    val singlePointerChange = event.changes.first()
    val panChange = singlePointerChange.positionChange()

    // Before measurement, nothing changes and the change stays unconsumed.
    if (anyNonPositive(
            state.viewportSize.width.toFloat(),
            state.viewportSize.height.toFloat(),
            state.imagePxSize.width.toFloat(),
            state.imagePxSize.height.toFloat()
        )
    ) {
        return
    }

    // Pan — proportional to effective zoom (entry scale × pinch zoom × drag scale)
    val effZ = state.entryScale.value * state.zoomScale * dragScale
    val (clampedX, clampedY) = clampPanOffset(
        state,
        dragScale,
        state.panOffsetX + panChange.x * effZ,
        state.panOffsetY + panChange.y * effZ,
    )
    state.panOffsetX = clampedX
    state.panOffsetY = clampedY

    // Consume unconditionally, whether or not the pan was clamped.
    singlePointerChange.consume()
}
