/*
 * Holds the strapline, description, background and foreground colours and image URL for an upgrade
 * banner card in the feed.
 */
package com.alviren.mclaren.domain.feed.model

data class UpgradeBannerCardAttributes(
    val strapline: String,
    val description: String,
    val bgColour: String,
    val fgColour: String,
    val imageUrl: String
) : FeedItemAttributes
