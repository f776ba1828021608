package com.alviren.mclaren.presentation.shared.fullscreenimage

/**
 * MIN_SCALE + SNAP_TO_MIN_SCALE_THRESHOLD = 1.02 sits above ZOOMED_IN_THRESHOLD = 1.01, so a pinch
 * either snaps to 1× or counts as zoomed in. DRAG_SCALE_MIN equals 1 − DRAG_SCALE_MULTIPLIER, so
 * the shrink floor is reached exactly at progress 1.0. INITIAL_SCALE is a separate entry factor
 * that also scales the pan bounds.
 */
internal object ViewerConfig {
    /** Minimum zoom scale. */
    const val MIN_SCALE = 1f

    /** Maximum magnification the user can zoom to via pinch. */
    const val MAX_SCALE = 5f

    /**
     * Initial entry scale; the entry animation starts from this size.
     */
    const val INITIAL_SCALE = 0.5f

    /** Distance above [MIN_SCALE] within which zoom snaps back to [MIN_SCALE], clearing accumulated pan. */
    const val SNAP_TO_MIN_SCALE_THRESHOLD = 0.02f

    /** Tolerance for comparing zoom scales. */
    const val ZOOM_EPSILON = 0.01f

    /**
     * Zoomed-in threshold: `zoomScale > ZOOMED_IN_THRESHOLD` sets
     * [ImageViewerState.isZoomedIn] to true.
     */
    const val ZOOMED_IN_THRESHOLD = 1.01f

    /**
     * Fraction of screen height that must be dragged to dismiss via vertical swipe.
     */
    const val DISMISS_THRESHOLD = 0.2f

    /**
     * Shrink factor during dismiss drag — at full drag, image is scaled to 60%.
     * Larger = more dramatic shrink.
     */
    const val DRAG_SCALE_MULTIPLIER = 0.4f

    /**
     * Background fade multiplier — the background becomes fully transparent
     * at drag progress 1 / 2.5 = 0.4 of the screen height.
     */
    const val BACKGROUND_FADE_MULTIPLIER = 2.5f

    /**
     * Minimum [ImageViewerState.entryAlpha] for the close button to show,
     * so it doesn't flash mid-fade.
     */
    const val CLOSE_BUTTON_ALPHA_THRESHOLD = 0.5f

    /** Drag progress below which the close button may be shown. */
    const val CLOSE_BUTTON_DRAG_THRESHOLD = 0.1f

    /**
     * Minimum scale the dragging image can shrink to. Prevents the image
     * from collapsing to nothing.
     */
    const val DRAG_SCALE_MIN = 0.6f

    /**
     * Multiplier for deciding which axis a drag locks onto.
     */
    const val DIRECTION_LOCK_MULTIPLIER: Float = 1.2f
}
