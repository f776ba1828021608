/*
 * Extension properties that turn a countdown's numeric fields into display strings, each padded by
 * one private helper.
 */
package com.alviren.mclaren.presentation.feed.herocard

import com.alviren.mclaren.domain.feed.model.Countdown

val Countdown.DaysFormat.formattedHours: String
    get() = hours.padToTwoDigits()
val Countdown.DaysFormat.formattedMinutes: String
    get() = minutes.padToTwoDigits()
val Countdown.DaysFormat.formattedSeconds: String
    get() = seconds.padToTwoDigits()

val Countdown.HoursFormat.formattedHours: String
    get() = hours.padToTwoDigits()
val Countdown.HoursFormat.formattedMinutes: String
    get() = minutes.padToTwoDigits()
val Countdown.HoursFormat.formattedSeconds: String
    get() = seconds.padToTwoDigits()

/**
 * Pads only on the left and never truncates. For example, 7 gives "07", 123 stays "123", and -3
 * stays "-3" because it is already two characters long.
 */
private fun Int.padToTwoDigits(): String = toString().padStart(2, '0')

val Countdown.DaysFormat.formattedDays: String
    get() = days.padToTwoDigits()
