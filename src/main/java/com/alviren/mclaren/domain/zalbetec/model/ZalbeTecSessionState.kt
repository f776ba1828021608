package com.alviren.mclaren.domain.zalbetec.model

import com.alviren.mclaren.domain.common.model.session.SessionType

/**
 * Session state details for a Race Centre session
 */
data class ZalbeTecSessionState(
    val sessionId: String,
    val sessionName: String,
    val sessionType: SessionType,
    val state: SessionStateType,
    val startTime: String?
)
