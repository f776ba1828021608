/*
 * Three ranked deep-link actions, primary to tertiary; each may be null.
 */
package com.alviren.mclaren.domain.feed.model

data class AttributesLinks(
    val primary: FeedItemAction.DeepLink?,
    val secondary: FeedItemAction.DeepLink?,
    val tertiary: FeedItemAction.DeepLink?
)
