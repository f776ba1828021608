/*
 * One session row case. Nullable laps and timeRemaining let a preview omit either or both.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.header.live.preview

import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecLaps

data class SessionInfoRowPreviewState(
    val sessionName: String,
    val laps: ZalbeTecLaps?,
    val timeRemaining: String?,
)
