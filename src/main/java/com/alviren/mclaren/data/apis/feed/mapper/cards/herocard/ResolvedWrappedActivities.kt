/*
 * Pairs a required primary resolved activity with an optional live-card one.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards.herocard

data class ResolvedWrappedActivities(
    val primary: ResolvedWrappedActivity,
    val liveCardData: ResolvedWrappedActivity?
)
