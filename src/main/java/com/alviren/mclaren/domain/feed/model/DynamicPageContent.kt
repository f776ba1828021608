/*
 * Title, rounds and feed items for a page. Every field has a default, so an empty page needs no
 * arguments.
 */
package com.alviren.mclaren.domain.feed.model

data class DynamicPageContent(
    val title: String? = null,
    val rounds: String? = null,
    val items: List<FeedItem> = emptyList()
)
