/*
 * Content kinds a hero card can wrap, including three session phases: buildup, live and review.
 */
package com.alviren.mclaren.domain.feed.model

/**
 * Kind of activity a hero card wraps; UNKNOWN covers any activity kind without a resolver.
 */
enum class HeroCardWrappedType {
    ARTICLE,
    VIDEO,
    SESSION_BUILDUP,
    SESSION_LIVE,
    SESSION_REVIEW,
    STORE,
    UNKNOWN,
}
