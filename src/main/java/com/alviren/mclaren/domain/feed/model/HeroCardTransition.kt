/*
 * Closed set of hero card state changes; only RefreshFrequencyChanged carries data, namely whether
 * the new frequency is valid.
 */
package com.alviren.mclaren.domain.feed.model

sealed interface HeroCardTransition {
    data object BuildupToLive : HeroCardTransition

    data object BuildupExpired : HeroCardTransition

    data object LiveToStatic : HeroCardTransition

    data class RefreshFrequencyChanged(val hasValidFrequency: Boolean) : HeroCardTransition

    data object NoTransition : HeroCardTransition
}
