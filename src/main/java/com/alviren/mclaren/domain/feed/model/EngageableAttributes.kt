/*
 * Attributes for feed items that can be liked: a like count held as text and possibly null, plus
 * the viewer's liked flag.
 */
package com.alviren.mclaren.domain.feed.model

sealed interface EngageableAttributes : FeedItemAttributes {
    val likes: String?
    val liked: Boolean
}
