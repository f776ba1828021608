/*
 * Promo banner CTA taps take their action from the caller rather than deriving it from the banner.
 */
package com.alviren.mclaren.domain.navigation.interaction

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemAction

sealed interface PromoBannerActions : FeedItemInteractions {
    data class OnPromoBannerCTAClicked(
        val banner: FeedItem.PromoBanner,
        override val action: FeedItemAction
    ) : PromoBannerActions, DeepLinkAction
}
