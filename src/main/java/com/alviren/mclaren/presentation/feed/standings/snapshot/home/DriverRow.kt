/*
 * Renders one driver's standings entry as a card: an outer Box whose shape and background come
 * from the shared standings helpers, keyed on isMcLaren, holding a Row of position, flag-and-name
 * block and points, with an optional gradient drawn over the whole card. DriverRow works out the
 * text colour once and passes it to the private DriverInfo and PointsDisplay, so all three columns
 * use the same colour. Each element gets a test tag built from driverId, so tests can find every
 * part of a specific driver's row.
 */
package com.alviren.mclaren.presentation.feed.standings.snapshot.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import com.alviren.mclaren.domain.common.model.Driver
import com.alviren.mclaren.domain.feed.model.DriverStanding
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
 * Composable function for displaying a single driver row in the standings list.
 * 
 * @param driver The driver data to display
 * @param modifier The modifier to apply to the component
 */
@Composable
fun DriverRow(
    driver: DriverStanding,
    modifier: Modifier = Modifier
) {
    // Computed once here and handed to both children so position, names and points always share
    // one colour, which depends only on isMcLaren.
    val textColor = getStandingsRowTextColor(driver.isMcLaren)
    
    // Modifiers apply in order: clipping before background confines the background to the card
    // shape. The outer Box also gives the gradient overlay a parent to match in size.
    Box(
        modifier = modifier
            .clip(getStandingsRowCardShape(driver.isMcLaren))
            .background(getStandingsRowBackgroundColor(driver.isMcLaren))
            .testTag("driver_row_${driver.driverId}"),
        contentAlignment = Alignment.TopStart,
    ) {
        // Only position (0.14) and driver info (0.57) carry weights, so the Row measures the
        // spacers and points first and splits the remaining width 14:57. For example, 284dp left
        // over gives position 56dp and info 228dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(DSTheme.dimensions.contentSpacingMedium),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Position
            Box(
                modifier = Modifier
                    .weight(0.14f)
                    .testTag("driver_position_${driver.driverId}"),
                contentAlignment = Alignment.CenterStart
            ) {
                // Uses the same McLaren-dependent text style as the points column, so both numbers
                // look alike.
                Text(
                    text = getPositionText(driver.position),
                    color = textColor,
                    style = getStandingsRowTextStyle(driver.isMcLaren)
                )
            }
            
            // Fixed gap from the shared standings constants between the position and the flag.
            Spacer(modifier = Modifier.width(SPACER_WIDTH))
            
            // Flag and driver name
            DriverInfo(
                driver = driver.driver,
                driverId = driver.driverId,
                textColor = textColor,
                modifier = Modifier
                .weight(0.57f)
                .testTag("driver_info_${driver.driverId}")
            )
            
            // A wider design-system gap separates the name block from the points, which sit at
            // their natural width.
            Spacer(modifier = Modifier.width(DSTheme.dimensions.contentSpacingLarger))
            
            // Points
            PointsDisplay(
                points = driver.points,
                isMcLaren = driver.isMcLaren,
                textColor = textColor,
                modifier = Modifier.testTag("driver_points_${driver.driverId}")
            )

        }

        // Gradient overlay when enabled for this row
        if (driver.showGradient) {
            // matchParentSize takes the Box's size after the Row is measured, so the overlay never
            // changes the card's size. Declared after the Row, it is drawn on top of the content.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(brush = foregroundBrush())
                    .testTag("driver_gradient_${driver.driverId}")
            )
        }
    }
}

/**
 * Displays driver information including flag and name.
 * 
 * @param driver The driver data to display
 * @param driverId The unique identifier for the driver
 * @param textColor The text color to use
 * @param modifier The modifier to apply
 */
@Composable
private fun DriverInfo(
    driver: Driver,
    driverId: String,
    textColor: Color,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Flag
        if (driver.flagImage?.url.isNullOrEmpty()) {
            // An empty placeholder of flag size keeps the names at the same horizontal offset when
            // the image, its url, or the url text is null or empty.
            Box(
                modifier = Modifier.size(
                    width = FLAG_WIDTH,
                    height = FLAG_HEIGHT
                )
            )
        } else {
            // Only reached with a non-empty url, so TCImage always gets a value here. The
            // accessibility text uses the driver's country code.
            TCImage(
                url = driver.flagImage?.url,
                modifier = Modifier
                    .size(
                        width = FLAG_WIDTH,
                        height = FLAG_HEIGHT
                    )
                    .testTag("driver_flag_$driverId"),
                contentDescription = "Flag for ${driver.countryCode}",
                null,
            )
        }
        
        // Driver name
        Column(
            modifier = Modifier
                .padding(start = DSTheme.dimensions.contentSpacingMedium)
                .testTag("driver_name_$driverId"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // First and last name sit on separate lines, each limited to one line with an
            // ellipsis, so a long name is cut off rather than making the row taller.
            Text(
                text = driver.firstName,
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DSTheme.typography.heading4Medium,
            )

            Text(
                text = driver.lastName,
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DSTheme.typography.heading4Medium,
            )
        }
    }
}

/**
 * Displays the points value for a driver.
 * 
 * @param points The points value to display
 * @param isMcLaren Whether this is a McLaren driver
 * @param textColor The text color to use
 * @param modifier The modifier to apply
 */
@Composable
private fun PointsDisplay(
    points: Int?,
    isMcLaren: Boolean,
    textColor: Color,
    modifier: Modifier
) {
    // CenterEnd pushes the points to the trailing edge of their box.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterEnd
    ) {
        // A null points value becomes an empty string, so the column is left blank instead of
        // showing "null". For example, 25 shows "25" and null shows "".
        Text(
            text = points?.toString().orEmpty(),
            color = textColor,
            style = getStandingsRowTextStyle(isMcLaren)
        )
    }
}
