/*
 * Keeps one shared reference for reading a quote card payload's quote.
 */
package app.feed.cards

import com.alviren.mclaren.data.apis.feed.model.cards.QuoteCardPayloadDto

/**
 * Property reference to [QuoteCardPayloadDto.quote].
 */
internal object QuoteCardQuoteRef {
    /**
     * Read the quote with instance.get(payload).
     */
    val instance = QuoteCardPayloadDto::quote
}
