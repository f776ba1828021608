/*
 * Live or non-live hero cards, with UNKNOWN as the catch-all fallback.
 */
package com.alviren.mclaren.domain.feed.model

/**
 * UNKNOWN is used for a missing or unrecognised hero card type.
 */
enum class HeroCardType {
    LIVE,
    NON_LIVE,
    UNKNOWN,
}
