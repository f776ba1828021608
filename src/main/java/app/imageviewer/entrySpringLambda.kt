/*
 * Animates one entry property of the viewer state with a spring chosen by step, suspending until
 * that spring settles or the calling coroutine is cancelled.
 */
package app.imageviewer

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import com.alviren.mclaren.presentation.shared.fullscreenimage.ImageViewerState

/** Steps: 0 fades in, 1 scales in, 2 fades out, any other value scales out to half size. */
internal suspend fun entrySpringLambda(step: Int, state: ImageViewerState) {
    when (step) {
        0 -> state.entryAlpha.animateTo(1f, animationSpec = spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMedium))
        // Low-bouncy damping lets the scale overshoot 1 slightly before it settles, while the
        // other three steps stop without overshoot.
        1 -> state.entryScale.animateTo(1f, animationSpec = spring(dampingRatio = Spring.DampingRatioLowBouncy, stiffness = Spring.StiffnessMediumLow))
        2 -> state.entryAlpha.animateTo(0f, animationSpec = spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMedium))
        else -> state.entryScale.animateTo(0.5f, animationSpec = spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMedium))
    }
}
