/*
 * Holds one page of feed items together with the optional URL of the following page.
 */
package com.alviren.mclaren.domain.feed.model

data class PagedFeedResult(
    val items: List<FeedItem>,
    val nextUrl: String?
)
