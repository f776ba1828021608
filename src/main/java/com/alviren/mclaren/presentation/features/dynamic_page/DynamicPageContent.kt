package com.alviren.mclaren.presentation.features.dynamic_page

import androidx.compose.runtime.Stable
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.feed.model.DynamicFeedContext
import com.alviren.mclaren.presentation.feed.model.FeedContext
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Content model for the dynamic page screen.
 * Holds the feed items and configuration needed to render the dynamic page.
 *
 * @property feedContext The feed context (e.g., RACING)
 * @property dynamicFeedContext The specific dynamic feed context (e.g., STANDARD)
 * @property feedItems The list of feed items to display
 */
@Stable
data class DynamicPageContent(
    val feedContext: FeedContext = FeedContext.RACING,
    val dynamicFeedContext: DynamicFeedContext = DynamicFeedContext.STANDARD,
    val title: String? = null,
    val rounds: String? = null,
    val feedItems: ImmutableList<FeedItem> = persistentListOf()
)
