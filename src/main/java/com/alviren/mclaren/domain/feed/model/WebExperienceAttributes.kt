/*
 * Wraps a single WebExperienceItem so that it can serve as a feed item's attributes.
 */
package com.alviren.mclaren.domain.feed.model

import com.alviren.mclaren.domain.common.model.WebExperienceItem

data class WebExperienceAttributes(
    val webExperienceItem: WebExperienceItem
) : FeedItemAttributes
