/*
 * Composable stat widgets for a driver's live timing detail, each showing a small label above a
 * larger value in a caller-supplied colour. Lap, pit stop, status and tyre stats turn their input
 * into a string and hand it to StatColumn, which cross-fades the value whenever it changes. The
 * fastest lap stat builds its own column and animates its value through RollingText instead. Enum
 * inputs map to string resources, with UNKNOWN shown as a dash.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.tabs.livetiming

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.domain.zalbetec.model.DriverState
import com.alviren.mclaren.domain.zalbetec.model.TyreCompound
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.animation.RollingText

@Composable
fun FastestLapStat(lapTime: String?, color: Color, modifier: Modifier = Modifier) {
    // A null lap time falls back to the no-lap-time resource, so RollingText always receives a
    // string.
    val lapTimeText = lapTime ?: stringResource(R.string.race_centre_no_lap_time)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.race_centre_live_timing_fastest_lap_label),
            color = color,
            style = DSTheme.typography.bodySmall
        )
        // The value goes through RollingText rather than StatColumn's cross-fade, so this stat
        // animates differently from the other stats.
        RollingText(
            targetValue = lapTimeText,
            style = DSTheme.typography.heading5Bold,
            color = color
        )
    }
}

@Composable
fun LapStat(lap: Int, color: Color, modifier: Modifier = Modifier) {
    // The lap is shown as its plain decimal form, e.g. 12 becomes "12", with no range check, so 0
    // or a negative value appears as given.
    StatColumn(
        label = stringResource(R.string.race_centre_live_timing_lap_label),
        value = lap.toString(),
        color = color,
        modifier = modifier
    )
}

@Composable
fun PitStat(pitStops: Int, color: Color, modifier: Modifier = Modifier) {
    StatColumn(
        label = stringResource(R.string.race_centre_live_timing_pit_stops_label),
        value = pitStops.toString(),
        color = color,
        modifier = modifier
    )
}

/**
 * Shared label-over-value layout; of the wrappers here, only StatusStat passes a non-default
 * horizontal alignment through.
 */
@Composable
fun StatColumn(
    label: String,
    value: String,
    color: Color,
    modifier: Modifier = Modifier,
    horizontal: Alignment.Horizontal = Alignment.Start
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontal
    ) {
        Text(
            text = label,
            color = color,
            style = DSTheme.typography.bodySmall
        )
        // Keyed on the value string: a change such as "3" to "4" fades the new text in while the
        // old fades out at the same time, and recomposing with an equal string starts no
        // transition.
        AnimatedContent(
            targetState = value,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "StatColumnValue"
        ) { targetValue ->
            Text(
                text = targetValue,
                style = DSTheme.typography.heading5Bold,
                color = color
            )
        }
    }
}

@Composable
fun StatusStat(
    state: DriverState,
    color: Color,
    modifier: Modifier = Modifier,
    horizontal: Alignment.Horizontal = Alignment.Start
) {
    // Unlike the other wrappers, this one forwards the horizontal alignment to StatColumn.
    StatColumn(
        label = stringResource(R.string.race_centre_live_timing_status),
        value = when (state) {
            DriverState.RACING -> stringResource(R.string.race_centre_live_timing_on_track)
            DriverState.PIT -> stringResource(R.string.race_centre_live_timing_in_pit)
            // Four different states collapse to the same "out" text, so this stat cannot tell them
            // apart.
            DriverState.OUT_Q1,
            DriverState.OUT_Q2,
            DriverState.DNF,
            DriverState.DNS -> stringResource(R.string.race_centre_live_timing_out)
            DriverState.FINISHED -> stringResource(R.string.race_centre_live_timing_finished)
            DriverState.DSQ -> stringResource(R.string.race_centre_driver_state_dsq)
            DriverState.DNQ -> stringResource(R.string.race_centre_driver_state_dnq)
            // UNKNOWN gets a literal dash rather than a resource; because this when covers every
            // constant without an else branch, adding a DriverState constant makes it fail to
            // compile until the new constant is mapped.
            DriverState.UNKNOWN -> "-"
        },
        color = color,
        modifier = modifier,
        horizontal = horizontal
    )
}

@Composable
fun TyreStat(tyreCompound: TyreCompound, color: Color, modifier: Modifier = Modifier) {
    StatColumn(
        label = stringResource(R.string.race_centre_live_timing_tyres_label),
        value = when (tyreCompound) {
            TyreCompound.SOFT -> stringResource(R.string.race_centre_live_timing_tyre_soft)
            TyreCompound.MEDIUM -> stringResource(R.string.race_centre_live_timing_tyre_medium)
            TyreCompound.HARD -> stringResource(R.string.race_centre_live_timing_tyre_hard)
            TyreCompound.INTERMEDIATE -> stringResource(R.string.race_centre_live_timing_tyre_intermediate)
            TyreCompound.WET -> stringResource(R.string.race_centre_live_timing_tyre_wet)
            // Same dash fallback as the status stat; a new TyreCompound constant likewise needs a
            // branch here.
            TyreCompound.UNKNOWN -> "-"
        },
        color = color,
        modifier = modifier
    )
}
