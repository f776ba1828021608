package com.alviren.mclaren.presentation.feed.herocard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import com.alviren.mclaren.domain.feed.model.HeroCardDisplayState

/**
 * Bottom sticky header content based on HeroCardDisplayState:
 * - BuildupHeader (with Countdown)
 * - LiveCommentary (with Flag or Timer)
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
        // TeaserAlert and Hidden draw nothing, even when visible is true.
        when (displayState) {
            is HeroCardDisplayState.BuildupHeader -> {
                StickyHeaderBuildupContent(
                    countdown = displayState.countdown,
                    onClick = onBuildupHeaderClick,
                )
            }

            is HeroCardDisplayState.LiveCommentary -> {
                StickyHeaderLiveContent(
                    currentLapName = displayState.liveInfo.currentLapName,
                    countryCode = displayState.liveInfo.getCountryCode(),
                    practiceStartTime = displayState.liveInfo.getPracticeStartTime(),
                    onClick = onLiveCommentaryClick,
                )
            }

            is HeroCardDisplayState.TeaserAlert,
            is HeroCardDisplayState.Hidden -> {
                // Nothing to show.
            }
        }
    }
}
