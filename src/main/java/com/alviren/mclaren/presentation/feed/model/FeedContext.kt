/*
 * Names the feed a card belongs to, so the card can pick its layout.
 */
package com.alviren.mclaren.presentation.feed.model

/**
 * The feed a card is drawn in; hero and standings cards take a different layout per feed.
 */
enum class FeedContext {
    HOME,
    RACING,
    SCHEDULE,
    STANDINGS,
    GRAND_PRIX,
}
