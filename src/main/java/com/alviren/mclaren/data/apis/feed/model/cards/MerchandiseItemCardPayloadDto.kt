/*
 * Every member is optional, so a feed item missing any field still decodes into an instance. price
 * and salesPrice share the nested PriceDto shape, and analytics is the override required by the
 * ActivityItemAttributesPayloadDto base.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import com.alviren.mclaren.data.common.model.ImageDto
import kotlinx.serialization.Serializable

/**
 * A merchandise item: the payload of its own card and the attributes of an included item of a
 * merchandise card. Prices are a currency code and an amount as text. Every field defaults to null.
 */
@Serializable
data class MerchandiseItemCardPayloadDto(
    val title: String? = null,
    val image: ImageDto? = null,
    val price: PriceDto? = null,
    val salesPrice: PriceDto? = null,
    override val analytics: AnalyticsDto? = null,
) : ActivityItemAttributesPayloadDto() {
    /**
     * amount stays text, so decoding never rounds it; parsing or formatting the number is left to
     * whoever reads it.
     */
    @Serializable
    data class PriceDto(
        val currency: String? = null,
        val amount: String? = null,
    )
}
