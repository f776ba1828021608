/*
 * Turns start and end timestamp strings into display-ready session times, built twice: once in the
 * track's time zone and once with no zone passed to the formatter. Each SessionTimes keeps the raw
 * start string plus day-month dates and 24-hour times from UiDateTimeFormatter, and both are
 * returned together as a SessionTimesPair.
 */
package com.alviren.mclaren.data.common.mapper

import com.alviren.mclaren.datetime.UiDateTimeFormatter
import com.alviren.mclaren.domain.common.model.session.SessionTimes
import com.alviren.mclaren.domain.logger.Logger
import org.koin.core.annotation.Single

@Single
class SessionTimesMapper(
    private val dateTimeFormatter: UiDateTimeFormatter,
    private val logger: Logger
) {
    fun buildSessionTimesPair(
        startsAt: String?,
        endsAt: String?,
        trackTimeZoneId: String?
    ): SessionTimesPair? {
        // Any null or blank input, including the track zone, skips formatting and returns null.
        if (startsAt.isNullOrBlank() || endsAt.isNullOrBlank() || trackTimeZoneId.isNullOrBlank()) return null

        // An exception from any of the eight formatter calls is logged at debug level and makes
        // the whole pair null.
        return runCatching {
            val trackTimes = toSessionTimes(startsAt, endsAt, trackTimeZoneId)
            val localTimes = toSessionTimes(startsAt, endsAt, null)

            SessionTimesPair(
                trackTimes = trackTimes,
                localTimes = localTimes
            )
        }.onFailure { e ->
            logger.d("Error mapping session times: $e")
        }.getOrNull()
    }

    /**
     * startDateTime keeps the raw start string. startDate and endDate use DayMonthShort, and
     * startTime and endTime use Time24, all in zoneId.
     */
    fun toSessionTimes(
        startIso: String,
        endIso: String,
        zoneId: String?
    ): SessionTimes {
        val dayShortStyle = UiDateTimeFormatter.UiDateTimeStyle.DayMonthShort
        // Time24 formats both the start and end times despite the name.
        val start24Style = UiDateTimeFormatter.UiDateTimeStyle.Time24

        return SessionTimes(
            startDateTime = startIso,
            startDate = dateTimeFormatter.formatTimeStamp(startIso, dayShortStyle, zoneId),
            endDate = dateTimeFormatter.formatTimeStamp(endIso, dayShortStyle, zoneId),
            startTime = dateTimeFormatter.formatTimeStamp(startIso, start24Style, zoneId),
            endTime = dateTimeFormatter.formatTimeStamp(endIso, start24Style, zoneId),
        )
    }
}
