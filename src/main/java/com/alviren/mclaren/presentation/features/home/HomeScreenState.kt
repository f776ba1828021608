/*
 * Holds everything the home screen draws: loading, feed, image viewer focus, feature flags, last
 * clicked item and the user's tier, with defaults that are in place before any update arrives.
 */
package com.alviren.mclaren.presentation.features.home

import androidx.compose.runtime.Stable
import androidx.paging.PagingData

import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.mvi.state.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

@Stable
data class HomeScreenState(
    val isLoading: Boolean = false,
    val feedPlaceholder: Flow<PagingData<FeedItem>> = emptyFlow(),
    val focusedCarouselState: FocusedCarouselState = FocusedCarouselState.None,
    val isImageViewerEnabled: Boolean = true,
    val isEngagementEnabled: Boolean = true,
    val lastClickedFeedItem: FeedItem? = null,
    val userTier: Tier = Tier.ANONYMOUS
) : State
