/*
 * Keeps one shared reference for reading a race weekend sessions card payload's title.
 */
package app.feed.cards

import com.alviren.mclaren.data.apis.feed.model.cards.RaceWeekendSessionsCardPayloadDto

/**
 * Property reference to [RaceWeekendSessionsCardPayloadDto.title].
 */
internal object RaceWeekendTitleRef {
    /**
     * Read the title with instance.get(payload).
     */
    val instance = RaceWeekendSessionsCardPayloadDto::title
}
