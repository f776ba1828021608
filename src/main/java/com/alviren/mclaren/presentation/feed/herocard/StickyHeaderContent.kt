package com.alviren.mclaren.presentation.feed.herocard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import com.alviren.mclaren.domain.feed.model.HeroCardDisplayState
import com.alviren.mclaren.domain.feed.model.HeroCardState

/**
 * Bottom sticky header content based on HeroCardDisplayState:
 * - Buildup (with Countdown)
 * - Live (with laps or the practice timer)
 *
 * Appears with a slide-up animation when [visible] changes.
 */
@Composable
fun StickyHeaderContent(
    visible: Boolean,
    displayState: HeroCardDisplayState,
    onLiveCommentaryClick: () -> Unit,
    onBuildupHeaderClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // zIndex(1f) draws the header above siblings in the same parent that keep the default 0. Entry
    // starts 3/4 of the header's height below its place. Exit moves it 5/4 of its height down, so
    // it is fully out of view. For example, an 80px header enters from 60px and leaves to 100px.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.zIndex(1f),
        enter = slideInVertically(initialOffsetY = { it * 3 / 4 }),
        exit = slideOutVertically(targetOffsetY = { it * 5 / 4 }),
    ) {
        // Only a buildup or a live card has a header; every other state draws nothing.
        when (val state = displayState.state) {
            is HeroCardState.Buildup -> {
                BuildupStickyHeader(
                    card = displayState.heroCard,
                    countdown = state.countdown,
                    onClick = onBuildupHeaderClick,
                )
            }

            is HeroCardState.Live -> {
                LiveStickyHeader(
                    card = displayState.heroCard,
                    onPrimaryCtaClick = onLiveCommentaryClick,
                )
            }

            else -> {
                // Nothing to show.
            }
        }
    }
}
