/*
 * Renders one race result as a card row showing position, flag and driver name, then points.
 * RaceResultRow works out the text color once and hands it to PositionDisplay and DriverInfo, so
 * all text in a row shares one color. The shared standings helpers choose shape, background, text
 * color and text style, and each of them takes isMcLaren. An optional gradient overlay is drawn
 * over the row, and every test tag ends with driverId so each row's parts can be found in UI
 * tests.
 */
package com.alviren.mclaren.presentation.feed.standings.snapshot.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.BrushPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow

import com.alviren.mclaren.domain.feed.model.RaceResult
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.shared.standings.FLAG_HEIGHT
import com.alviren.mclaren.presentation.shared.standings.FLAG_WIDTH
import com.alviren.mclaren.presentation.shared.standings.SPACER_WIDTH
import com.alviren.mclaren.presentation.shared.standings.foregroundBrush
import com.alviren.mclaren.presentation.shared.standings.getPositionText
import com.alviren.mclaren.presentation.shared.standings.getStandingsRowBackgroundColor
import com.alviren.mclaren.presentation.shared.standings.getStandingsRowCardShape
import com.alviren.mclaren.presentation.shared.standings.getStandingsRowTextColor
import com.alviren.mclaren.presentation.shared.standings.getStandingsRowTextStyle
import com.alviren.mclaren.toolkit.image.TCImage

/**
 * Composable to show a row item for a single race result
 */
@Composable
fun RaceResultRow(
    result: RaceResult,
    modifier: Modifier = Modifier,
) {

    val rowTextColor = getStandingsRowTextColor(result.isMcLaren)
    // The clip comes before the background, so the background is confined to the card shape. With
    // the order swapped, the fill would paint the full rectangle outside the rounded or shaped
    // card.
    Box(
        modifier = modifier
            .clip(shape = getStandingsRowCardShape(result.isMcLaren))
            .background(color = getStandingsRowBackgroundColor(result.isMcLaren))
            .testTag(tag = "race_result_row_${result.driverId}"),
        contentAlignment = Alignment.TopStart
    ) {

        // The weights add up to 0.84, not 1, but Compose splits the width left after the spacers
        // in proportion to the total weight. So position gets 0.14/0.84, about one sixth, driver
        // info about 68% and points about 15%.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = DSTheme.dimensions.contentSpacingMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PositionDisplay(
                position = result.position,
                isMcLaren = result.isMcLaren,
                color = rowTextColor,
                tag = "race_result_position_${result.driverId}",
                modifier = Modifier.weight(weight = 0.14f)
            )
            // Fixed-width spacers are measured before the weighted children, so only the width
            // left after them is shared out by weight.
            Spacer(modifier = Modifier.width(width = SPACER_WIDTH))

            DriverInfo(
                result = result,
                color = rowTextColor,
                modifier = Modifier.weight(weight = 0.57f).testTag(
                    tag = "race_result_info_${result.driverId}"
                )
            )

            Spacer(modifier = Modifier.width(width = DSTheme.dimensions.contentSpacingLarger))
            // CenterEnd keeps the points right-aligned against the row's end padding, whatever
            // their digit count.
            Box(
                modifier = Modifier.weight(weight = 0.13f).testTag(
                    tag = "race_result_gap_points_${result.driverId}"
                ),
                contentAlignment = Alignment.CenterEnd
            ) {

                Text(
                    text = result.points.toString(),
                    color = rowTextColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = getStandingsRowTextStyle(isMcLaren = result.isMcLaren)
                )
            }

        }

        // The overlay is declared after the Row, so it draws on top of it. matchParentSize makes
        // it cover the whole card without changing the card's measured size.
        if (result.showGradient) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        brush = foregroundBrush()
                    )
                    .testTag(tag = "race_result_gradient_${result.driverId}")
            )
        }
    }
}

/**
 * Composable to show driver name and country flag
 */
@Composable
fun DriverInfo(
    result: RaceResult,
    color: Color,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,

        ) {
        // When flagUrl is null or empty, no image slot is emitted, and the name column then starts
        // at the row's start plus its own start padding.
        if (!result.flagUrl.isNullOrEmpty()) {
            // The fixed FLAG_WIDTH by FLAG_HEIGHT size reserves the flag's space up front, and the
            // transparent placeholder leaves that space blank rather than showing a visible
            // filler.
            TCImage(
                url = result.flagUrl,
                placeholder = BrushPainter(
                    brush = SolidColor(
                        value = Color.Transparent
                    )
                ),
                modifier = Modifier
                    .size(
                        height = FLAG_HEIGHT,
                        width = FLAG_WIDTH
                    )
                    .testTag(tag = "race_result_flag_${result.driverId}"),
                contentDescription = "Flag for ${result.countryCode}"
            )
        }

        // The start padding separates the name from the flag, and it is still applied when no flag
        // is shown.
        Column(
            modifier = Modifier
                .padding(
                    start = DSTheme.dimensions.contentSpacingMedium
                ).testTag(tag = "race_result_name_${result.driverId}"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // orEmpty renders a missing first name as an empty line rather than the text "null",
            // so the two-line layout keeps its height.
            Text(
                text = result.firstName.orEmpty(),
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DSTheme.typography.heading4Medium
            )

            // The last name is upper-cased only when present, so "smith" becomes "SMITH" and null
            // becomes an empty string.
            Text(
                text = result.lastName?.uppercase().orEmpty(),
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DSTheme.typography.heading4Medium
            )
        }

    }
}

/**
 * Composable to format the position number
 */
@Composable
private fun PositionDisplay(
    position: Int?,
    isMcLaren: Boolean,
    color: Color,
    tag: String,
    modifier: Modifier
) {
    // The tag comes from the caller, so the position cell is tagged per driver like the other
    // cells.
    Box(
        modifier = modifier.testTag(tag),
        contentAlignment = Alignment.CenterStart,
    ) {
        // A null position is passed on as a null string, and getPositionText decides what text
        // shows for it.
        Text(
            text = getPositionText(position?.toString()),
            color = color,
            style = getStandingsRowTextStyle(isMcLaren = isMcLaren)
        )
    }
}
