/*
 * Marks feed item attributes that expose a non-null title string.
 */
package com.alviren.mclaren.domain.feed.model

interface TitledAttributes : FeedItemAttributes {
    val title: String
}
