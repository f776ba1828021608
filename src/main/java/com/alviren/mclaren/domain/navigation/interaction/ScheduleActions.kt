/*
 * Schedule taps, for one event or for the full schedule; neither is a DeepLinkAction, so each
 * carries only its model.
 */
package com.alviren.mclaren.domain.navigation.interaction

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.ScheduleEvent

sealed interface ScheduleActions : FeedItemInteractions {
    data class OnEventClicked(val event: ScheduleEvent) : ScheduleActions
    data class OnSeeFullScheduleClicked(val schedule: FeedItem.Schedule) : ScheduleActions
}
