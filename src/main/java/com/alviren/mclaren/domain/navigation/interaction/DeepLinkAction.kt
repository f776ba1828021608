/*
 * Marks an interaction that carries a feed item action to follow.
 */
package com.alviren.mclaren.domain.navigation.interaction

import com.alviren.mclaren.domain.feed.model.FeedItemAction

sealed interface DeepLinkAction {
    val action: FeedItemAction
}
