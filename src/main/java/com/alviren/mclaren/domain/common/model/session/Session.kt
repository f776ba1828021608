/*
 * Describes one session with optional track-local and local times; startsAt mirrors the local
 * start date-time.
 */
package com.alviren.mclaren.domain.common.model.session

data class Session(
    val grandPrixName: String?,
    val sessionTitle: String?,
    val sessionType: SessionType,
    val isLive: Boolean,
    val trackSessionTimes: SessionTimes?,
    val localSessionTimes: SessionTimes?
) {
    /**
     * Null when localSessionTimes is null; set at construction, so copy() recomputes it.
     */
    val startsAt = localSessionTimes?.startDateTime

    /**
     * Leaves track times null and copies startsAt into both startDateTime and startTime.
     */
    constructor(
        grandPrixName: String?,
        sessionTitle: String?,
        sessionType: SessionType,
        isLive: Boolean,
        startsAt: String? = null
    ) : this(
        grandPrixName = grandPrixName,
        sessionTitle = sessionTitle,
        sessionType = sessionType,
        isLive = isLive,
        trackSessionTimes = null,
        localSessionTimes = SessionTimes(
            startDateTime = startsAt,
            null,
            null,
            startsAt,
            null
        )
    )
}
