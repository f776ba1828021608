/*
 * Race weekend screen state: Loading until a Ready value carries the title, the chosen time-zone
 * mode and the converted table.
 */
package com.alviren.mclaren.presentation.shared.session.state

import com.alviren.mclaren.domain.common.model.content.Table
import com.alviren.mclaren.presentation.shared.session.TimeZoneMode

sealed interface RaceWeekendUiState {

    data object Loading : RaceWeekendUiState

    data class Ready(
        val title: String,
        val mode: TimeZoneMode,
        val table: Table
    ) : RaceWeekendUiState
}
