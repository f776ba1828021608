/*
 * Holds the access blocker's UI state: a loading flag the ViewModel checks to ignore repeated
 * button taps, and the feed items to display.
 */
package com.alviren.mclaren.presentation.features.access_blocker

import androidx.compose.runtime.Stable
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.mvi.state.State
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Stable
data class AccessBlockerScreenState(
    val isLoading: Boolean = false,
    val items: ImmutableList<FeedItem> = persistentListOf(),
) : State
