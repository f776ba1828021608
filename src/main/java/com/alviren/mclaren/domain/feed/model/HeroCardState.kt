/*
 * Closed set of hero card states; only Buildup carries a countdown, while Live and ExpiredBuildup
 * flag refreshing.
 */
package com.alviren.mclaren.domain.feed.model

sealed interface HeroCardState {
    data class Buildup(val countdown: Countdown) : HeroCardState

    data class Live(val isRefreshing: Boolean) : HeroCardState

    data class ExpiredBuildup(val isRefreshing: Boolean) : HeroCardState

    data object Static : HeroCardState

    data object Idle : HeroCardState
}
