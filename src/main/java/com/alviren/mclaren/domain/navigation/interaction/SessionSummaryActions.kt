/*
 * Session summary taps take their action from the item's deepLink, and substitute
 * FeedItemAction.None when it is null, so action is never null.
 */
package com.alviren.mclaren.domain.navigation.interaction

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemAction

sealed interface SessionSummaryActions : FeedItemInteractions {
    data class OnSessionSummaryClicked(val item: FeedItem.SessionSummary) :
        SessionSummaryActions, DeepLinkAction {
        override val action: FeedItemAction get() = item.deepLink ?: FeedItemAction.None
    }
}
