/*
 * One header preview case. timeRemaining is given apart from the session, so a case can show a
 * time the session lacks.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.header.live.preview

import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSession
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState

data class LiveHeaderPreviewState(
    val grandPrixName: String,
    val sessionState: ZalbeTecSessionState,
    val session: ZalbeTecSession?,
    val timeRemaining: String?,
    val isCollapsed: Boolean,
)
