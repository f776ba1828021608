/*
 * Renders the live session header for the race centre in two forms: a collapsed line and a full
 * row with a badge. Both pick one extra to show with the same order. A lap count comes first when
 * laps are present. Otherwise a labelled time appears if it is neither null nor empty, and
 * otherwise no extra is drawn. SessionInfoRow puts a black badge before SessionDetail, which shows
 * the uppercased session name and then the chosen extra behind a separator. In the full row, laps
 * are also gated by showLapCount.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.header.live

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecLaps
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.indicator.CircularIndicator
import java.util.Locale

/**
 * Gap used inside the collapsed time row and inside SessionDetail, distinct from the theme spacing
 * that separates the badge from the detail.
 */
internal val itemSpacing = 8.dp

@Composable
internal fun CollapsedSessionInfo(
    laps: ZalbeTecLaps?,
    timeValue: String?,
    modifier: Modifier = Modifier
) {
    // Branch order decides precedence: with both laps and a time, only the lap count shows. With
    // neither, nothing is emitted, so the modifier has no effect.
    when {
        laps != null -> {
            // Both numbers are turned into strings before formatting, e.g. current 12 and total 58
            // are passed as "12" and "58".
            Text(
                modifier = modifier,
                text = stringResource(
                    R.string.hero_card_live_lap_count,
                    laps.current.toString(),
                    laps.total.toString()
                ),
                color = DSTheme.colors.black,
                style = DSTheme.typography.heading5Medium,
            )
        }
        // An empty string counts as absent, so a label is never shown without a value beside it.
        !timeValue.isNullOrEmpty() -> {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label uses medium weight and the value bold, the same styling the time pair
                // has in SessionDetail.
                Text(
                    text = stringResource(R.string.race_centre_time_label),
                    color = DSTheme.colors.black,
                    style = DSTheme.typography.heading5Medium,
                )
                Text(
                    text = stringResource(R.string.race_centre_time_value, timeValue),
                    color = DSTheme.colors.black,
                    style = DSTheme.typography.heading5Bold,
                )
            }
        }
    }
}

@Composable
internal fun SessionInfoRow(
    sessionName: String,
    laps: ZalbeTecLaps?,
    timeValue: String?,
    showLapCount: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LiveBadge()
        // Only the full row takes showLapCount; the collapsed form always prefers laps when they
        // exist.
        SessionDetail(sessionName, laps, timeValue, showLapCount)
    }
}

@Composable
private fun Separator() {
    // Separator is only emitted inside a branch of SessionDetail, so it never appears without an
    // extra following it.
    Text(
        text = "|",
        color = DSTheme.colors.black,
        style = DSTheme.typography.heading5Medium
    )
}

@Composable
private fun LiveBadge() {
    Row(
        modifier = Modifier
            .background(DSTheme.colors.black)
            .padding(
                horizontal = DSTheme.dimensions.contentSpacingSmall,
                vertical = DSTheme.dimensions.contentSpacingSmaller
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        CircularIndicator(
            color = DSTheme.colors.white
        )
        // The badge Row uses Start arrangement with no spacing, so this Spacer alone sets the gap
        // between indicator and text.
        Spacer(Modifier.width(DSTheme.dimensions.contentSpacingSmaller))
        // Locale.ROOT keeps uppercasing the same on every device locale, e.g. avoiding the Turkish
        // dotted capital I.
        Text(
            text = stringResource(R.string.hero_card_live)
                .uppercase(Locale.ROOT),
            color = DSTheme.colors.white,
            style = DSTheme.typography.bodySmall
        )
    }
}

@Composable
private fun SessionDetail(
    sessionName: String,
    laps: ZalbeTecLaps?,
    timeValue: String?,
    showLapCount: Boolean
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = sessionName.uppercase(Locale.ROOT),
            color = DSTheme.colors.black,
            style = DSTheme.typography.heading5Bold
        )

        when {
            // If laps exist but showLapCount is false, evaluation falls through to the time
            // branch, so a time can show even when laps are known.
            laps != null && showLapCount -> {
                val lapCount = stringResource(
                    R.string.hero_card_live_lap_count,
                    laps.current.toString(),
                    laps.total.toString()
                )
                Separator()
                Text(
                    text = lapCount,
                    color = DSTheme.colors.black,
                    style = DSTheme.typography.heading5Bold,
                )
            }
            // Each shown branch emits its own Separator, so the name is followed by at most one
            // pipe.
            !timeValue.isNullOrEmpty() -> {
                Separator()
                Text(
                    text = stringResource(R.string.race_centre_time_label),
                    color = DSTheme.colors.black,
                    style = DSTheme.typography.heading5Medium
                )
                Text(
                    text = stringResource(R.string.race_centre_time_value, timeValue),
                    color = DSTheme.colors.black,
                    style = DSTheme.typography.heading5Bold
                )
            }
        }
    }
}
