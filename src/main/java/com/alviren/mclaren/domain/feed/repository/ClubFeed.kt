/*
 * Immutable snapshot pairing club feed items with the login state and a screen title.
 */
package com.alviren.mclaren.domain.feed.repository

import com.alviren.mclaren.domain.feed.model.FeedItem
import kotlinx.collections.immutable.ImmutableList

/**
 * Items are an ImmutableList, so holders cannot change them through this type.
 */
data class ClubFeed(
    val items: ImmutableList<FeedItem>,
    val isLoggedIn: Boolean,
    val screenTitle: String
)
