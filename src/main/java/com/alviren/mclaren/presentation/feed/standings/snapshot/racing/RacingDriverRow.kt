/*
 * Draws one clickable driver card: a square driver photo, followed by StandingsRowContent showing
 * the name, points and position. The shape, background and text colour all come from the shared
 * standings helpers, each called with the same true flag. Only the row height comes from config. A
 * tap anywhere on the card passes the whole DriverStanding back through onDriverClick.
 */
package com.alviren.mclaren.presentation.feed.standings.snapshot.racing

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag

import com.alviren.mclaren.domain.feed.model.DriverStanding
import com.alviren.mclaren.presentation.shared.standings.getStandingsRowBackgroundColor
import com.alviren.mclaren.presentation.shared.standings.getStandingsRowCardShape
import com.alviren.mclaren.presentation.shared.standings.getStandingsRowTextColor
import com.alviren.mclaren.toolkit.image.TCImage

/**
 * A row displaying a driver's standing in the standings table.
 *
 * @param driverStanding The driver standing data
 * @param modifier Modifier for the row container
 * @param config Configuration for customizing the row appearance
 * @param onDriverClick Callback when the driver row is clicked
 */
@Composable
@Suppress("MagicNumber")
internal fun RacingDriverRow(
    driverStanding: DriverStanding,
    modifier: Modifier = Modifier,
    config: RacingStandingsRowConfig = RacingStandingsRowConfig,
    onDriverClick: (DriverStanding) -> Unit = {},
) {
    // Modifier order matters here: clip comes first, so the click ripple and the background fill
    // are both cut to the card shape. The tag joins the prefix with driverId, so an id of 7 gives
    // driver_row_7 and each row can be found on its own.
    Box(
        modifier =
            modifier
                .clip(
                    shape = getStandingsRowCardShape(true),
                ).clickable(
                    onClick = { onDriverClick(driverStanding) },
                ).background(
                    color = getStandingsRowBackgroundColor(true),
                ).testTag("driver_row_" + driverStanding.driverId),
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(config.rowHeight),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // fillMaxHeight together with aspectRatio(1f) makes the photo a square whose side
            // equals config.rowHeight, so a 56 dp row gives a 56 by 56 dp image. Crop fills that
            // square without stretching. A missing driverImage passes a null url.
            TCImage(
                url =
                    driverStanding.driver.driverImage
                        ?.url,
                modifier = Modifier.fillMaxHeight().aspectRatio(1f),
                contentScale = ContentScale.Crop,
            )

            // This sits after the image in the Row. Its text colour uses the same true flag as the
            // shape and background, which keeps the text and the card matched.
            StandingsRowContent(
                firstName = driverStanding.driver.firstName,
                lastName = driverStanding.driver.lastName,
                points = driverStanding.points,
                position = driverStanding.position,
                color = getStandingsRowTextColor(true),
            )
        }
    }
}
