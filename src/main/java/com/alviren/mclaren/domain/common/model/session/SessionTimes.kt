/*
 * Nullable string parts of a session's start and end timing.
 */
package com.alviren.mclaren.domain.common.model.session

data class SessionTimes(
    val startDateTime: String?,
    val startDate: String?,
    val endDate: String?,
    val startTime: String?,
    val endTime: String?
)
