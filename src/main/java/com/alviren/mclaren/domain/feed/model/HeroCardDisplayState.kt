/*
 * Pairs an optional hero card with its state, Idle by default.
 */
package com.alviren.mclaren.domain.feed.model

data class HeroCardDisplayState(
    val heroCard: FeedItem.HeroCard? = null,
    val state: HeroCardState = HeroCardState.Idle
) {
  /**
   * True only in Buildup or Live.
   */
  val shouldShowStickyHeader: Boolean
    get() = state is HeroCardState.Buildup || state is HeroCardState.Live
}
