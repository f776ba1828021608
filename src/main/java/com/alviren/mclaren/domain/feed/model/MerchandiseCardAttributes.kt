/*
 * Attributes for a titled merchandise card that holds an ImmutableList of merchandise item cards.
 */
package com.alviren.mclaren.domain.feed.model

import kotlinx.collections.immutable.ImmutableList

/**
 * title satisfies TitledAttributes.
 */
data class MerchandiseCardAttributes(
    override val title: String,
    val items: ImmutableList<FeedItem.MerchandiseItemCard>
) : FeedItemAttributes, TitledAttributes
