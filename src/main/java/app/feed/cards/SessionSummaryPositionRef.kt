/*
 * Keeps one shared reference for reading a session summary card payload's position.
 */
package app.feed.cards

import com.alviren.mclaren.data.apis.feed.model.cards.SessionSummaryCardPayloadDto

/**
 * Property reference to [SessionSummaryCardPayloadDto.position].
 */
internal object SessionSummaryPositionRef {
    /**
     * Read the position with instance.get(payload).
     */
    val instance = SessionSummaryCardPayloadDto::position
}
