/*
 * Bundles everything a feed item needs for one render into a single immutable value, so callers
 * pass one object and override only the fields that differ from the defaults.
 */
package com.alviren.mclaren.presentation.feed.model

import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.domain.feed.model.HeroCardDisplayState
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions

data class FeedItemRenderContext(
    val feedContext : FeedContext          = FeedContext.HOME,
    val userName : String?                 = null,
    val focusedCarouselState : FocusedCarouselState =
        FocusedCarouselState.None,
    val heroCardDisplayState : com.alviren.mclaren.domain.feed.model.HeroCardDisplayState? = null,
    val onAction : (FeedItemInteractions) -> Unit = {},
    val showEngagement : Boolean           = false,
    val showImageViewer : Boolean         = false
)
