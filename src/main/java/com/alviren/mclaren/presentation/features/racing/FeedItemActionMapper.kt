/*
 * Adapts each feed item interaction into a racing action and hands it to the racing action handler
 * it wraps.
 */
package com.alviren.mclaren.presentation.features.racing

import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions

class FeedItemActionMapper(
    private val handler: (RacingActions) -> Unit
) : (FeedItemInteractions) -> Unit {
    override fun invoke(feedItemAction: FeedItemInteractions) {
        handler(RacingActions.OnFeedItemInteraction(feedItemAction))
    }
}
