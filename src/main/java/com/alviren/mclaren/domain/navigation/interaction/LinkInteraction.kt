/*
 * Wraps a single Link as a feed item interaction with no extra data.
 */
package com.alviren.mclaren.domain.navigation.interaction

import com.alviren.mclaren.domain.common.model.content.Link

data class LinkInteraction(val link: Link) : FeedItemInteractions
