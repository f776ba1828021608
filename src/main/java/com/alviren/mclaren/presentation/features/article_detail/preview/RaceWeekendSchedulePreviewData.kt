/*
 * Bundles a race weekend with a time-zone mode, so a single preview parameter can carry both.
 */
package com.alviren.mclaren.presentation.features.article_detail.preview

import com.alviren.mclaren.domain.common.model.session.RaceWeekend
import com.alviren.mclaren.presentation.shared.session.TimeZoneMode

data class RaceWeekendSchedulePreviewData(
    val raceWeekend: RaceWeekend,
    val mode: TimeZoneMode
)
