/*
 * Feed item data for a merchandise card: a title, an image, a required price string and an
 * optional salesPrice.
 */
package com.alviren.mclaren.domain.feed.model

import com.alviren.mclaren.domain.common.model.Image

data class MerchandiseItemCardAttributes(
    override val title: String,
    val image: Image,
    val price: String,
    val salesPrice: String?
) : FeedItemAttributes, TitledAttributes
