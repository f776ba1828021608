/*
 * Produces two preview inputs that pair one fixed race weekend with the track-local and then the
 * user-local time-zone mode.
 */
package com.alviren.mclaren.presentation.features.article_detail.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.presentation.shared.session.TimeZoneMode

class RaceWeekendSchedulePreviewProvider : PreviewParameterProvider<RaceWeekendSchedulePreviewData> {

    /**
     * Mapping over the modes keeps the weekend the same, so the two previews differ only in mode.
     */
    override val values: Sequence<RaceWeekendSchedulePreviewData> =
        sequenceOf(
            TimeZoneMode.TRACK_LOCAL,
            TimeZoneMode.USER_LOCAL,
        ).map { RaceWeekendSchedulePreviewData(raceWeekend = DUMMY_RACE_WEEKEND, mode = it) }
}
