/*
 * Models time left before something as one of a fixed set of shapes: with a days part, without
 * one, or expired. Every shape exposes hours, minutes and seconds.
 */
package com.alviren.mclaren.domain.feed.model

sealed interface Countdown {
    val hours: Int
    val minutes: Int
    val seconds: Int

    /** Countdown that includes a days component. */
    data class DaysFormat(
        val days: Int,
        override val hours: Int,
        override val minutes: Int,
        override val seconds: Int
    ) : Countdown

    /** Countdown without a days component. */
    data class HoursFormat(
        override val hours: Int,
        override val minutes: Int,
        override val seconds: Int
    ) : Countdown

    /**
     * Expired sets every component to -1 rather than 0, so an ended countdown stays distinct from
     * one showing zero seconds.
     */
    data object Expired : Countdown {
        override val hours: Int = -1
        override val minutes: Int = -1
        override val seconds: Int = -1
    }
}
