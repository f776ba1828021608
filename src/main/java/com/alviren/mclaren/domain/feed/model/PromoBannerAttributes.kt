/*
 * Holds a promo banner's title, subtitle, required image and size variant, and serves as both a
 * feed item and subtitled attributes.
 */
package com.alviren.mclaren.domain.feed.model

import com.alviren.mclaren.domain.common.model.Image

data class PromoBannerAttributes(
    override val title: String,
    override val subtitle: String,
    val image: Image,
    val variant: PromoBannerVariant
): FeedItemAttributes, SubtitledAttributes {
    /**
     * Sealed with two objects, so a `when` over Small and Large is exhaustive without an else.
     */
    sealed interface PromoBannerVariant {
        data object Small: PromoBannerVariant
        data object Large: PromoBannerVariant
    }
}
