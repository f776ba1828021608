package com.alviren.mclaren.domain.zalbetec.model

import kotlinx.collections.immutable.ImmutableList

/**
 * Main Race Centre data containing grand prix name and designated session.
 */
data class ZalbeTecData(
    val defaultSessionId: String,
    val eventId: String,
    val sessionStates: ImmutableList<ZalbeTecSessionState>,
    val refreshFrequency: String?,
    val sessions: ImmutableList<ZalbeTecSession>,
    val grandPrixName: String
)
