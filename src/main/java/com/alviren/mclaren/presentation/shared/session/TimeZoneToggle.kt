/*
 * Draws a row for choosing whether times follow the track's time zone or the user's own: a
 * track-time label, a switch, then a user-time label. It holds no state; the caller owns mode and
 * must pass the value from onModeChange back in for the switch and label colors to change.
 */
package com.alviren.mclaren.presentation.shared.session

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R

@Composable
fun TimeZoneToggle(
    mode: TimeZoneMode,
    trackTimeZoneLabel: String,
    onModeChange: (TimeZoneMode) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The two colors mirror each other so only one label is dark; any mode other than TRACK_LOCAL
    // highlights the user side.
    val trackTextColor = if (mode == TimeZoneMode.TRACK_LOCAL) {
        DSTheme.colors.dark
    } else {
        DSTheme.colors.mediumGray
    }
    val userTextColor = if (mode == TimeZoneMode.TRACK_LOCAL) {
        DSTheme.colors.mediumGray
    } else {
        DSTheme.colors.dark
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Weight 1f gives this label all spare width, pushing the switch and user label to the
        // row's end; trackTimeZoneLabel fills the format string's argument.
        Text(
            text = stringResource(R.string.race_centre_local_track_time, trackTimeZoneLabel),
            modifier = Modifier.weight(1f),
            style = DSTheme.typography.body,
            color = trackTextColor,
        )

        // Example: with mode TRACK_LOCAL the switch shows off, and flipping it calls
        // onModeChange(USER_LOCAL).
        PapayaSwitch(
            checked = mode == TimeZoneMode.USER_LOCAL,
            // Switch on means the user's own time zone
            onToggle = { checked ->
                onModeChange(if (checked) TimeZoneMode.USER_LOCAL else TimeZoneMode.TRACK_LOCAL)
            },
            modifier = Modifier.padding(horizontal = DSTheme.dimensions.contentSpacingSmall)
        )

        Text(
            text = stringResource(R.string.race_centre_local_user_time),
            style = DSTheme.typography.body,
            color = userTextColor,
        )
    }
}
