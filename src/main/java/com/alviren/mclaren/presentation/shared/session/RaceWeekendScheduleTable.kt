/*
 * Lays out the ready state of a race weekend schedule as one full-width column: a heading, a
 * time-zone toggle, then the schedule table drawn in the race-weekend table style. The caller owns
 * the selected mode. The toggle only reports a new choice through onModeChange, so the shown mode
 * changes only when the caller passes a different one back in. Link taps inside table cells go
 * straight to onLinkClick.
 */
package com.alviren.mclaren.presentation.shared.session

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.domain.common.model.content.Table
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.richtext.RenderContentNode
import com.alviren.mclaren.toolkit.richtext.RenderTable
import com.alviren.mclaren.toolkit.richtext.TableConfigurations

@Composable
fun RaceWeekendScheduleTable(
    title: String,
    table: Table,
    trackTimeZoneLabel: String,
    mode: TimeZoneMode,
    onModeChange: (TimeZoneMode) -> Unit,
    onLinkClick: (Link) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(DSTheme.colors.surfaceBase),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        RaceWeekendViewHeading(
            title = title,
            modifier = Modifier,
        )
        // Medium space sits above the toggle and the largest space below it, which keeps the
        // toggle visually apart from the table under it.
        TimeZoneToggle(
            mode = mode,
            trackTimeZoneLabel = trackTimeZoneLabel,
            onModeChange = onModeChange,
            modifier =
                Modifier.padding(
                    top = DSTheme.dimensions.contentSpacingMedium,
                    bottom = DSTheme.dimensions.contentSpacingLargest,
                ),
        )

        // The content lambda draws each cell's node with zero spacing, using the paragraph config
        // that RenderTable passes to it.
        RenderTable(
            table = table,
            tableConfig = TableConfigurations.TableStyle.raceWeekend(),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = DSTheme.dimensions.contentSpacingMedium)
                    .background(DSTheme.colors.surfaceBase),
            content = { node, config ->
                RenderContentNode(node = node, spacing = 0.dp, paragraphConfig = config, onLinkClick = onLinkClick)
            },
        )
    }
}
