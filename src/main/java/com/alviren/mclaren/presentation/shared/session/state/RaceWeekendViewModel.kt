/*
 * Turns the selected time-zone mode into race weekend screen state: each mode change re-runs the
 * table converter and emits a Ready state. Collectors see Loading first, and the conversion runs
 * only while the state is collected.
 */
package com.alviren.mclaren.presentation.shared.session.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alviren.mclaren.domain.common.model.session.RaceWeekend
import com.alviren.mclaren.presentation.shared.session.RaceWeekendTableConverter
import com.alviren.mclaren.presentation.shared.session.TimeZoneMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class RaceWeekendViewModel(
    private val raceWeekend: RaceWeekend,
    private val tableConverter: RaceWeekendTableConverter
) : ViewModel() {

    private val timeZoneModeFlow = MutableStateFlow(TimeZoneMode.TRACK_LOCAL)

    /**
     * Upstream stops 3000 ms after the last collector leaves, so a collector that returns within
     * that window gets the cached state without a fresh conversion.
     */
    private val uiStateFlow = timeZoneModeFlow.map { timeZoneMode ->
        val table = tableConverter(raceWeekend, timeZoneMode)
        RaceWeekendUiState.Ready(
            raceWeekend.title,
            timeZoneMode,
            table
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(3000),
        initialValue = RaceWeekendUiState.Loading
    )

    val uiState: StateFlow<RaceWeekendUiState> = uiStateFlow

    fun onTimeZoneModeChanged(newMode: TimeZoneMode){
        // Setting the current mode again emits nothing, because MutableStateFlow ignores equal
        // values.
        timeZoneModeFlow.value = newMode
    }
}
