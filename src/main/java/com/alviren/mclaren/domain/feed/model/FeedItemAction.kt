/*
 * What a feed item does when used: open a deep link URL with an optional label, or nothing.
 */
package com.alviren.mclaren.domain.feed.model

sealed class FeedItemAction {
    data class DeepLink(val url: String, val label: String? = null) : FeedItemAction()
    data object None : FeedItemAction()
}
