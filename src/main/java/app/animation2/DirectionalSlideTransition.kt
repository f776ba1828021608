/*
 * Builds the transition for an AnimatedContent keyed on a Char. With forward set, the new
 * character slides in vertically while the old one slides out the opposite way, both fading.
 * Otherwise the two simply cross-fade. Every tween runs 300 ms after the same delay.
 */
package app.animation2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween

internal class DirectionalSlideTransition(
    private val forward: Boolean,
    private val delay: Int
) : (AnimatedContentTransitionScope<Char>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<Char>): ContentTransform {
        val contentTransform = if (forward) {
            // The slide direction follows whether the character went up or down.
            if (scope.targetState > scope.initialState) {
                // Chars compare by code, so '3' to '7' takes this branch: the new glyph starts one
                // full height below and rises, while the old one leaves upward.
                slideInVertically(
                    initialOffsetY = { fullHeight -> fullHeight },
                    animationSpec = tween(300, delayMillis = delay)
                ) + fadeIn(
                    animationSpec = tween(300, delayMillis = delay)
                ) togetherWith slideOutVertically(
                    targetOffsetY = { fullHeight -> -fullHeight },
                    animationSpec = tween(300, delayMillis = delay)
                ) + fadeOut(
                    animationSpec = tween(300, delayMillis = delay)
                )
            } else {
                // A lower or equal target, such as '7' to '3', lands here: the new glyph drops in
                // from above and the old one exits downward.
                slideInVertically(
                    initialOffsetY = { fullHeight -> -fullHeight },
                    animationSpec = tween(300, delayMillis = delay)
                ) + fadeIn(
                    animationSpec = tween(300, delayMillis = delay)
                ) togetherWith slideOutVertically(
                    targetOffsetY = { fullHeight -> fullHeight },
                    animationSpec = tween(300, delayMillis = delay)
                ) + fadeOut(
                    animationSpec = tween(300, delayMillis = delay)
                )
            }
        } else {
            // With forward false, the direction of change is ignored.
            fadeIn(
                animationSpec = tween(300, delayMillis = delay)
            ) togetherWith fadeOut(
                animationSpec = tween(300, delayMillis = delay)
            )
        }

        // Clipping the size transform hides glyphs while they slide outside the content bounds.
        return with(scope) { contentTransform using SizeTransform(clip = true) }
    }
}
