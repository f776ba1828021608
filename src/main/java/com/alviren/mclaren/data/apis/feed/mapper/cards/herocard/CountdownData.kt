/*
 * Countdown target time and seconds remaining; either may be null.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards.herocard

data class CountdownData(
    val targetTime: String?,
    val secondsLeft: Int?
)
