/*
 * Holds the racing screen's immutable state, and its defaults describe an empty, idle screen with
 * no error and both flags on. ImmutableList and @Stable let Compose treat equal instances as
 * unchanged.
 */
package com.alviren.mclaren.presentation.features.racing

import androidx.compose.runtime.Stable
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.mvi.state.State
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Stable
data class RacingScreenState(
    val feedItems: ImmutableList<FeedItem> = persistentListOf(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val focusedCarouselState: FocusedCarouselState = FocusedCarouselState.None,
    val isImageViewerEnabled: Boolean = true,
    val isEngagementEnabled: Boolean = true
) : State
