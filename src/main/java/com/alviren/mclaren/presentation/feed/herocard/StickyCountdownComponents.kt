/*
 * Draws the sticky header's buildup countdown as a row of value and label pairs. CountdownText
 * picks which pre-formatted fields of Countdown to show by its subtype. It hands each one with its
 * localized unit letter to CountdownUnit, which sets the large bold value beside a small label.
 */
package com.alviren.mclaren.presentation.feed.herocard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.feed.model.Countdown
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R

/**
 * Sticky header countdown text showing D:H:M or H:M:S units.
 */
@Composable
fun CountdownText(
    countdown: Countdown
) {
    // Bottom alignment lines up the unit rows along their lower edge.
    Row(
        horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingMedium),
        verticalAlignment = Alignment.Bottom,
        modifier = Modifier.testTag("sticky_header_buildup_countdown"),
    ) {
        // The days format shows days, hours and minutes. The hours format drops days and adds
        // seconds. Expired leaves the row empty, but the row stays tagged.
        when (countdown) {
            is Countdown.DaysFormat -> {
                CountdownUnit(countdown.formattedDays, stringResource(R.string.hero_card_countdown_d))
                CountdownUnit(countdown.formattedHours, stringResource(R.string.hero_card_countdown_h))
                CountdownUnit(countdown.formattedMinutes, stringResource(R.string.hero_card_countdown_m))
            }
            is Countdown.HoursFormat -> {
                CountdownUnit(countdown.formattedHours, stringResource(R.string.hero_card_countdown_h))
                CountdownUnit(countdown.formattedMinutes, stringResource(R.string.hero_card_countdown_m))
                CountdownUnit(countdown.formattedSeconds, stringResource(R.string.hero_card_countdown_s))
            }

            is Countdown.Expired -> {
            }
        }
    }
}

/** Single countdown unit: a value followed by its unit label. */
@Composable
fun CountdownUnit(value: String, label: String, modifier: Modifier = Modifier) {
    // Bottom alignment keeps the small label level with the foot of the larger value.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
        modifier = modifier,
    ) {
        Text(text = value, color = DSTheme.colors.onPrimary, style = DSTheme.typography.heading3Bold)
        // The 4dp bottom padding lifts the label off the row's lower edge, and the 3dp start
        // padding separates it from the value.
        Text(
            text = label,
            modifier = Modifier.padding(start = 3.dp, bottom = 4.dp),
            color = DSTheme.colors.onPrimary,
            style = DSTheme.typography.bodySmall,
        )
    }
}
