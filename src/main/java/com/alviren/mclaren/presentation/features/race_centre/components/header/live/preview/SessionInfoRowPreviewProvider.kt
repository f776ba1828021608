/*
 * Gives three session rows: a race with laps and no time, a practice with a time and no laps, and
 * a qualifying with neither.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.header.live.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecLaps

class SessionInfoRowPreviewProvider : PreviewParameterProvider<SessionInfoRowPreviewState> {
    /**
     * ZalbeTecLaps(27, 54) binds by position, so it depends on ZalbeTecLaps's parameter order.
     */
    override val values = sequenceOf(
        SessionInfoRowPreviewState(sessionName = "Race", laps = ZalbeTecLaps(27, 54), timeRemaining = null),
        SessionInfoRowPreviewState(sessionName = "Free Practice 1", laps = null, timeRemaining = "06:43"),
        SessionInfoRowPreviewState(sessionName = "Qualifying", laps = null, timeRemaining = null),
    )
}
