/*
 * Declares how ISO 8601 strings and epoch milliseconds become short display texts. dayMonthFromIso
 * and formatDayMonthFromString fall back differently, to "" versus null, so callers can't swap one
 * for the other without checking.
 */
package com.alviren.mclaren.datetime

/**
 * Formats timestamps into the short texts shown in the UI.
 */
interface UiDateTimeFormatter {

    /** "d MMM" from an ISO 8601 timestamp, or "" when it is missing or invalid. */
    fun dayMonthFromIso(iso: String?): String

    /** "d MMM" from an ISO date-time string, or null when it is null or empty. */
    fun formatDayMonthFromString(date: String?): String?

    /** Formats epoch milliseconds in [style]; a null [zoneId] uses the formatter's zone. */
    fun formatEpochTimeStamp(epochMillis: Long, style: UiDateTimeStyle, zoneId: String? = null): String

    /** Formats an ISO 8601 timestamp in [style]; a null [zoneId] uses the formatter's zone. */
    fun formatTimeStamp(iso: String?, style: UiDateTimeStyle, zoneId: String? = null): String

    /** Relative text such as "2 hours ago", or the date for timestamps older than 30 days. */
    fun timeAgoFromIso(iso: String?): String

    /**
     * Selects the pattern used by formatTimeStamp and formatEpochTimeStamp. For example, 14:05 on
     * 3 March prints as "3 Mar" or "14:05".
     */
    enum class UiDateTimeStyle {
        /** "d MMM" */
        DayMonthShort,

        /** "HH:mm" */
        Time24,

        /** "MMM yyyy" */
        MonthYear,
    }
}
