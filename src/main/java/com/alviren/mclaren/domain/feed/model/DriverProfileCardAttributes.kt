/*
 * Attributes for a titled feed card that holds an immutable list of driver profile carousel items.
 */
package com.alviren.mclaren.domain.feed.model

import kotlinx.collections.immutable.ImmutableList

data class DriverProfileCardAttributes(
    override val title: String,
    val items: ImmutableList<FeedItem.DriverProfileCarouselItem>
) : FeedItemAttributes, TitledAttributes
