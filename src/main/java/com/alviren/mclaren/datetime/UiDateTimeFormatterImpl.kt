/*
 * Turns ISO 8601 strings or epoch milliseconds into short English UI labels: day and month,
 * 24-hour time, month and year, an ISO date, or a relative "time ago" phrase. String input goes
 * through the injected TimestampParser to epoch milliseconds, then to an Instant, then to local
 * date-time fields. Those fields come from the constructor zone, which is the system default
 * unless one is given, or from a per-call zoneId. They are then rendered by one of the prebuilt
 * kotlinx.datetime formats. The ISO methods that return String turn every failure into an empty
 * string; formatDayMonthFromString instead uses java.time and the default Locale.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package com.alviren.mclaren.datetime

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.char
import kotlinx.datetime.toLocalDateTime
import org.koin.core.annotation.Factory

/**
 * Implementation of [UiDateTimeFormatter] using kotlin.time Instant and kotlinx.datetime LocalDateTime.
 */
@Factory
class UiDateTimeFormatterImpl(
    private val timestampParser: TimestampParser,
    private val tz: TimeZone = TimeZone.currentSystemDefault()
) : UiDateTimeFormatter {

    /** "d MMM" example: "5 Oct" */
    private val dayMonthFormat = LocalDate.Format { dayOfMonth(); char(' '); monthName(MonthNames.ENGLISH_ABBREVIATED) }

    /** "d MMM" */
    private val dayMonthShortFormat = LocalDate.Format { dayOfMonth(); char(' '); monthName(MonthNames.ENGLISH_ABBREVIATED) }

    /** "HH:mm" example: "05:10" */
    private val time24Format = LocalTime.Format { hour(); char(':'); minute() }

    /** "MMM yyyy" example: "Oct 2025" */
    private val monthYearFormat = LocalDate.Format { monthName(MonthNames.ENGLISH_ABBREVIATED); char(' '); year() }

    /** "yyyy-MM-dd" ISO date */
    private val dateFormat = LocalDate.Format { year(); char('-'); monthNumber(); char('-'); dayOfMonth() }

    /**
     * Null or blank input and any parse failure both yield "". For example, "2025-10-05T05:10:00Z"
     * with tz as UTC gives "05 Oct", because dayOfMonth() pads to two digits by default.
     */
    override fun dayMonthFromIso(iso: String?): String {
        if (iso.isNullOrBlank()) return ""
        return runCatching {
            val epochMillis = timestampParser.parse(iso)
            val instant = Instant.fromEpochMilliseconds(epochMillis)
            val local = instant.toLocalDateTime(tz)
            dayMonthFormat.format(local.date)
        }.getOrDefault("")
    }

    /**
     * Null or empty input gives null, but a malformed string throws DateTimeParseException to the
     * caller.
     */
    override fun formatDayMonthFromString(date: String?): String? {
        if(date.isNullOrEmpty()) return null
        // ISO_DATE_TIME accepts an offset or zone, but LocalDateTime keeps the wall-clock date as
        // written and does not convert it to tz.
        val localDate =  LocalDateTime.parse(date, DateTimeFormatter.ISO_DATE_TIME)

        // The month name here follows the device's default Locale, unlike the fixed English names
        // in the other methods.
        return localDate.format(DateTimeFormatter.ofPattern("d MMM", Locale.getDefault()))
    }

    /**
     * Applies the same style mapping as formatTimeStamp, but starts from epoch milliseconds; for
     * example, 1759641000000 with zoneId "UTC" and Time24 gives "05:10".
     */
    override fun formatEpochTimeStamp(epochMillis: Long, style: UiDateTimeFormatter.UiDateTimeStyle, zoneId: String?): String {
        val instant = Instant.fromEpochMilliseconds(epochMillis)
        // An unknown zoneId makes TimeZone.of throw, and nothing here catches it.
        val zone = zoneId?.let { TimeZone.of(it) } ?: tz
        val local = instant.toLocalDateTime(zone)
        return when (style) {
            UiDateTimeFormatter.UiDateTimeStyle.DayMonthShort -> dayMonthShortFormat.format(local.date)
            UiDateTimeFormatter.UiDateTimeStyle.Time24 -> time24Format.format(local.time)
            UiDateTimeFormatter.UiDateTimeStyle.MonthYear -> monthYearFormat.format(local.date)
        }
    }

    /**
     * Null or blank input, an unparseable timestamp, or an unknown zoneId all return "" through
     * runCatching.
     */
    override fun formatTimeStamp(iso: String?, style: UiDateTimeFormatter.UiDateTimeStyle, zoneId: String?): String {
        if (iso.isNullOrBlank()) return ""
        return runCatching {
            val epochMillis = timestampParser.parse(iso)
            val instant = Instant.fromEpochMilliseconds(epochMillis)
            val zone = zoneId?.let { TimeZone.of(it) } ?: tz
            val local = instant.toLocalDateTime(zone)
            when (style) {
                UiDateTimeFormatter.UiDateTimeStyle.DayMonthShort -> dayMonthShortFormat.format(local.date)
                UiDateTimeFormatter.UiDateTimeStyle.Time24 -> time24Format.format(local.time)
                UiDateTimeFormatter.UiDateTimeStyle.MonthYear -> monthYearFormat.format(local.date)
            }
        }.getOrDefault("")
    }

    /**
     * Generates a human-readable "time ago" string from an ISO timestamp.
     * Examples: "2 hours ago", "1 day ago", "3 minutes ago", "2024-03-15" (for dates older than 30 days)
     * 
     * @param iso ISO 8601 timestamp string
     * @return Human-readable time ago string or formatted date if older than 30 days
     */
    override fun timeAgoFromIso(iso: String?): String {
        if (iso.isNullOrBlank()) return ""
        
        return runCatching {
            val epochMillis = timestampParser.parse(iso)
            val instant = Instant.fromEpochMilliseconds(epochMillis)
            // Reads the system clock directly, so the result depends on the moment of the call.
            val now = Clock.System.now()
            
            // The difference is in whole seconds: positive for past timestamps and negative for
            // future ones. The absolute value picks the unit and the sign picks the wording.
            val diffInSeconds = now.epochSeconds - instant.epochSeconds
            val absDiff = kotlin.math.abs(diffInSeconds)
            
            // If more than 30 days, return formatted date
            if (absDiff >= 30 * 24 * 60 * 60) {
                // At 2,592,000 seconds (30 days) or more in either direction, the function returns
                // the local date in tz as yyyy-MM-dd instead of a phrase.
                val local = instant.toLocalDateTime(tz)
                return dateFormat.format(local.date)
            }
            
            // Generate time ago string
            val (value, unit) = when {
                // Division truncates: 90 s gives 1 minute, 7,200 s gives 2 hours and 100,000 s
                // gives 1 day.
                absDiff < 60 * 60 -> absDiff / 60 to "minute"
                absDiff < 24 * 60 * 60 -> absDiff / (60 * 60) to "hour"
                else -> absDiff / (24 * 60 * 60) to "day"
            }
            
            // Reached only when the difference is under 60 seconds, where the minute count is 0.
            if (value <= 0L) return "just now"
            val plural = if (value == 1L) "" else "s"
            
            // For example, diffInSeconds -7200 gives "in 2 hours" and 7200 gives "2 hours ago".
            return if (diffInSeconds >= 0L) {
                "$value $unit$plural ago"
            } else {
                "in $value $unit$plural"
            }
        }.getOrDefault("")
    }

    companion object
}
