/*
 * Sealed base for media feed attributes; thumbnailUrl may be null.
 */
package com.alviren.mclaren.domain.feed.model

sealed interface MediaAttributes : FeedItemAttributes {
    val thumbnailUrl: String?
}
