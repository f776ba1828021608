/*
 * Turns a start timestamp and the current instant into a countdown. It returns Expired when the
 * start is missing, cannot be parsed, or is not in the future. Durations of a day or more are
 * split into days, hours, minutes and seconds; shorter ones are split into hours, minutes and
 * seconds.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package com.alviren.mclaren.domain.feed.usecase

import com.alviren.mclaren.domain.feed.model.Countdown
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Instant
import org.koin.core.annotation.Single

@Single
class CalculateCountdownUseCase {
    operator fun invoke(startsAt: String?, currentTime: Instant): Countdown {
        // Blank or unparseable input becomes Expired rather than an exception, because runCatching
        // absorbs any parse failure.
        val startTime = startsAt
            ?.takeIf { it.isNotBlank() }
            ?.let { timestampString -> runCatching { Instant.parse(timestampString) }.getOrNull() }
            ?: return Countdown.Expired

        val totalDurationBetweenCurrentAndStartTime = startTime.minus(currentTime)

        // A start exactly equal to now also counts as expired.
        if (totalDurationBetweenCurrentAndStartTime <= Duration.ZERO) return Countdown.Expired

        val totalDays = totalDurationBetweenCurrentAndStartTime.inWholeDays
        // Example: 1 day 2 h 3 min 4.9 s gives DaysFormat(1, 2, 3, 4); each field is truncated,
        // not rounded.
        return if (totalDays >= 1) {
            val days = totalDays.toInt()
            val remainingAfterDays = totalDurationBetweenCurrentAndStartTime - days.days
            val hours = remainingAfterDays.inWholeHours.toInt()
            val minutes = (remainingAfterDays - hours.hours).inWholeMinutes.toInt()
            val seconds = (remainingAfterDays - hours.hours - minutes.minutes).inWholeSeconds.toInt()
            Countdown.DaysFormat(
                days = days,
                hours = hours,
                minutes = minutes,
                seconds = seconds
            )
        } else {
            // Hours stays at most 23 here, because any whole day would have taken the branch
            // above.
            val hours = totalDurationBetweenCurrentAndStartTime.inWholeHours.toInt()
            val minutes =
                (totalDurationBetweenCurrentAndStartTime - hours.hours).inWholeMinutes.toInt()
            val seconds =
                (totalDurationBetweenCurrentAndStartTime - hours.hours - minutes.minutes).inWholeSeconds.toInt()
            Countdown.HoursFormat(
                hours = hours,
                minutes = minutes,
                seconds = seconds
            )
        }
    }
}
