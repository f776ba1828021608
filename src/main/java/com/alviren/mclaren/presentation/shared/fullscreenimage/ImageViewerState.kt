package com.alviren.mclaren.presentation.shared.fullscreenimage

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.IntSize

/**
 * Mutable state for the fullscreen image viewer gesture system.
 *
 * All properties are backed by [Animatable] or snapshot state so that
 * Compose recomposition is triggered when values change.
 */
@Stable
internal class ImageViewerState {
    /** Entry/exit scale animation — starts at INITIAL_SCALE. */
    val entryScale = Animatable(ViewerConfig.INITIAL_SCALE)

    /** Entry/exit alpha animation — starts at 0. */
    val entryAlpha = Animatable(0f)

    /** Drag offset Y for vertical dismiss gesture (swipe down/up to close). */
    val dragOffsetY = Animatable(0f)

    /** True while the viewer is closing. */
    var isClosing by mutableStateOf(false)

    /** True while the image is being dragged; hides the close button. */
    var isDragging by mutableStateOf(false)

    // ───── Two-finger zoom & pan ────────────────────────────────────────────
    /** Accumulated zoom scale factor (1.0 = 100% of entry scale). */
    var zoomScale by mutableFloatStateOf(1f)

    /** Accumulated pan offset X — non-zero when zoomed in. */
    var panOffsetX by mutableFloatStateOf(0f)

    /** Accumulated pan offset Y — non-zero when zoomed in. */
    var panOffsetY by mutableFloatStateOf(0f)

    /** Frame size for pan-bounds math — used with [imagePxSize] for symmetric pan clamping. */
    var viewportSize by mutableStateOf(IntSize.Zero)

    /** Measured image pixel size — used with [viewportSize] for pan-bounds math. */
    var imagePxSize by mutableStateOf(IntSize.Zero)

    /** True when [zoomScale] exceeds ZOOMED_IN_THRESHOLD. */
    var isZoomedIn by mutableStateOf(false)

    /** Vertical-dismiss gesture armed flag. Cleared at touch-up by [handleGestureEnd]. */
    var dismissDragArmed by mutableStateOf(false)

    /**
     * True once the armed dismiss drag has started. Cleared at touch-up by
     * [handleGestureEnd] alongside [dismissDragArmed].
     */
    var dismissDragStarted by mutableStateOf(false)

    /**
     * True from the first vertical gesture delta until release.
     */
    var isDismissDragging by mutableStateOf(false)

    /**
     * zoomScale is kept at or above MIN_SCALE by the pinch handler, so in practice this means
     * exactly MIN_SCALE.
     */
    fun isAtMinScale(): Boolean = zoomScale <= ViewerConfig.MIN_SCALE

    /**
     * Leaves the same state as the pinch snap-to-1× branch, minus pointer consumption. It does not
     * touch entryScale, dragOffsetY or the dismiss flags.
     */
    fun resetToFit() {
        zoomScale = ViewerConfig.MIN_SCALE
        panOffsetX = 0f
        panOffsetY = 0f
        isZoomedIn = false
    }
}
