/*
 * Upgrade banner call-to-action interaction, which also acts as a DeepLinkAction by overriding its
 * action with the given FeedItemAction.
 */
package com.alviren.mclaren.domain.navigation.interaction

import com.alviren.mclaren.domain.feed.model.FeedItemAction

sealed interface UpgradeBannerActions : FeedItemInteractions {
    data class OnUpgradeBannerCTAClicked(
        override val action: FeedItemAction,
    ) : UpgradeBannerActions,
        DeepLinkAction
}
