/*
 * Adapts a merchandise card payload into the ContentResolver shape, always with the STORE type and
 * never with a call-to-action.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards.herocard

import com.alviren.mclaren.data.apis.feed.model.cards.MerchandiseItemCardPayloadDto
import com.alviren.mclaren.domain.feed.model.HeroCardWrappedType

class MerchContentResolver(
    payload: MerchandiseItemCardPayloadDto?,
    override val contentId: String?
) : ContentResolver {
    override val type: HeroCardWrappedType = HeroCardWrappedType.STORE
    /**
     * A null payload gives a null title and a null background image.
     */
    override val title: String? = payload?.title
    override val backgroundImage: String? = payload?.image?.url
    /**
     * The Nothing? type lets these two values only ever be null.
     */
    override val ctaDestination: Nothing? = null
    override val ctaTitle: Nothing? = null
}
