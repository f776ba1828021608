/*
 * Keeps one shared reference for reading a quiz card payload's evratoEventId.
 */
package app.feed.cards

import com.alviren.mclaren.data.apis.feed.model.cards.QuizCardPayloadDto

/**
 * Property reference to [QuizCardPayloadDto.evratoEventId].
 */
internal object QuizEvratoEventIdRef {
    /**
     * Read the value with instance.get(payload).
     */
    val instance = QuizCardPayloadDto::evratoEventId
}
