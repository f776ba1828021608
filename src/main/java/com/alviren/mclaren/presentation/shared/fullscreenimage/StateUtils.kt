package com.alviren.mclaren.presentation.shared.fullscreenimage

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import app.imageviewer.ImageViewerLoadScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlin.math.abs

// ──────────────────────────────────────────────────────────────────────────
// ENTRY / EXIT ANIMATIONS — scale reveal and collapse
// ──────────────────────────────────────────────────────────────────────────

/**
 * Entry animation: runs [ImageViewerLoadScope] in a new coroutine scope.
 */
internal suspend fun animateEntry(state: ImageViewerState): Job =
    coroutineScope(
        ImageViewerLoadScope(
            state = state,
            kind = 0,
        )
    )

/**
 * Exit animation: runs [ImageViewerLoadScope] in a new coroutine scope.
 */
internal suspend fun animateExit(state: ImageViewerState): Job =
    coroutineScope(
        ImageViewerLoadScope(
            state = state,
            kind = 1,
        )
    )


// ──────────────────────────────────────────────────────────────────────────
// DISMISS DRAG CALCULATIONS
// ──────────────────────────────────────────────────────────────────────────
/**
 * Maps drag progress [dragProgress] (0.0 = at rest → 1.0 = full height) to a
 * background alpha multiplier. Background fades as soon as the drag starts and
 * reaches 0 at 1 / [ViewerConfig.BACKGROUND_FADE_MULTIPLIER] of the screen height.
 * Multiplied with [ImageViewerState.entryAlpha] so mid-animation drag still fades correctly.
 */
internal fun calculateBackgroundAlpha(dragProgress: Float, entryAlpha: Float): Float {
    // Progress 0.2 gives 1 − 0.5 = 0.5, times entryAlpha. Progress 0.4 or more gives 0. The clamp
    // also caps the factor at 1 if progress is negative.
    return (1f - dragProgress * ViewerConfig.BACKGROUND_FADE_MULTIPLIER).coerceIn(0f, 1f) * entryAlpha
}

/**
 * Maps drag progress to an image scale factor. Shrinks proportionally, down to
 * at least 60% of original, so the image "recedes" as it is dragged toward dismiss.
 */
internal fun calculateDragScale(dragProgress: Float): Float {
    // Progress 0.5 gives 1 − 0.2 = 0.8. At progress 1.0 it reaches 0.6, and anything beyond is
    // held at DRAG_SCALE_MIN.
    return (1f - dragProgress * ViewerConfig.DRAG_SCALE_MULTIPLIER).coerceIn(ViewerConfig.DRAG_SCALE_MIN, 1f)
}

/**
 * Returns absolute drag progress: |dragOffsetY| / screenHeightPx.
 * Sign-agnostic so both upward (negative dy) and downward (positive dy)
 * gestures resolve to "0 = at rest, 1 = full height".
 */
internal fun calculateDragProgress(dragOffsetY: Float, screenHeightPx: Float): Float {
    // An offset of −300 px on a 2000 px screen gives 0.15. There is no upper clamp, so offsets
    // beyond the screen height exceed 1.
    return abs(dragOffsetY) / screenHeightPx
}

/**
 * Animates [ImageViewerState.dragOffsetY] back to 0 with a spring.
 */
internal suspend fun snapBackToCenter(state: ImageViewerState) {
    // Suspends until the spring settles. MediumBouncy lets the offset overshoot 0 briefly.
    // Starting another animation on dragOffsetY cancels this one.
    state.dragOffsetY.animateTo(
        targetValue = 0f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessMedium,
        )
    )
}

// ──────────────────────────────────────────────────────────────────────────
// CLOSE BUTTON VISIBILITY — Show/hide while dragging
// ──────────────────────────────────────────────────────────────────────────
/**
 * Close button visibility check. While dragging, hide the button.
 * Otherwise show it only if the drag progress is below CLOSE_BUTTON_DRAG_THRESHOLD
 * and [ImageViewerState.entryAlpha] > [ViewerConfig.CLOSE_BUTTON_ALPHA_THRESHOLD] so it doesn't flash during fade-out.
 */
internal fun shouldShowCloseButton(
    state: ImageViewerState,
    dragProgress: Float
): Boolean {
    // All three must hold. A progress of exactly 0.1 already hides the button.
    return !state.isDragging
        && dragProgress < ViewerConfig.CLOSE_BUTTON_DRAG_THRESHOLD
        && state.entryAlpha.value > ViewerConfig.CLOSE_BUTTON_ALPHA_THRESHOLD
}
