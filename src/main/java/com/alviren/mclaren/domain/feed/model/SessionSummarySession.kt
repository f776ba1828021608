/*
 * Holds one session's display data; every field except the session type may be null.
 */
package com.alviren.mclaren.domain.feed.model

import com.alviren.mclaren.domain.common.model.session.SessionType

data class SessionSummarySession(
    val grandPrixName: String?,
    val sessionTitle: String?,
    val sessionType: SessionType,
    val startsAt: String?,
)
