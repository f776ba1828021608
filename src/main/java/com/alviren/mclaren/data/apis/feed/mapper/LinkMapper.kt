/*
 * Extracts a deep-link action from an activity item DTO.
 */
package com.alviren.mclaren.data.apis.feed.mapper

import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.domain.feed.model.FeedItemAction

import org.koin.core.annotation.Single

@Single
class LinkMapper {

    /**
     * Yields null when links or deepLink is absent or the string is blank, such as "  "; otherwise
     * the value is wrapped untrimmed.
     */
    fun mapDeepLink(from: ActivityItemDto): FeedItemAction? =
        from.links
            ?.deepLink
            ?.takeUnless { it.isBlank() }
            ?.let(FeedItemAction::DeepLink)
}
