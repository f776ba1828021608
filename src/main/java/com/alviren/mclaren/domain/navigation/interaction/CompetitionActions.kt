/*
 * Models the call-to-action click on a competition entry card, which is both a feed interaction
 * and a deep-link action.
 */
package com.alviren.mclaren.domain.navigation.interaction

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemAction

sealed interface CompetitionActions : FeedItemInteractions {
    data class OnCompetitionCTAClicked(
        val item: FeedItem.CompetitionEntryCard,
    ) : CompetitionActions,
        DeepLinkAction {
        /**
         * Falls back to FeedItemAction.None when the card has no primary link, so action is never
         * null.
         */
        override val action: FeedItemAction
            get() = item.primaryLink ?: FeedItemAction.None
    }
}
