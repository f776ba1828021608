/*
 * Holds the immutable club screen state, which starts as loading, logged out, with an empty feed,
 * no error and no focused carousel. ClubRoute reads feedItems, error and isLoggedIn to choose the
 * status bar icons.
 */
package com.alviren.mclaren.presentation.features.club

import com.alviren.mclaren.domain.common.error.AuthError
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.mvi.state.State
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class ClubScreenState(
    val isLoading: Boolean = true,
    val isLoggedIn: Boolean = false,
    val feedItems: ImmutableList<FeedItem> = persistentListOf(),
    val error: AuthError.Displayable? = null,
    val focusedCarouselState: FocusedCarouselState = FocusedCarouselState.None,
    val isImageViewerEnabled: Boolean = false,
    val isEngagementEnabled: Boolean = false,
    val screenTitle: String = "Screen - User Profile Landing Page",
) : State
