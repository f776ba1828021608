/*
 * Sealed marker type shared by every feed item's attributes, so when-expressions over its
 * implementations can be exhaustive.
 */
package com.alviren.mclaren.domain.feed.model

sealed interface FeedItemAttributes
