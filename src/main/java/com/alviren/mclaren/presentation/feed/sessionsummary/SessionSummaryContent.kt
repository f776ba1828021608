/*
 * Lays out the inside of the session summary panel as a bottom-aligned row: a tinted driver tag
 * image at the start, then SessionInfoView. The tag sits in a slot forced to 60dp wide and shifted
 * 30dp toward the start. Half of the slot overlaps the row's start padding, while the info view
 * still begins after the full slot width.
 */
package com.alviren.mclaren.presentation.feed.sessionsummary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.common.DriverTagImage

@Composable
fun SessionSummaryContent(
    item: FeedItem.SessionSummary,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxSize().padding(
            horizontal = DSTheme.dimensions.contentSpacingLarger,
            vertical = DSTheme.dimensions.contentSpacingExtraLarge
        ),
        Arrangement.Start,
        Alignment.Bottom
    ) {
        // requiredWidth ignores the Row's incoming width constraints, keeping the slot at
        // driverTagWidth. offset moves only where the slot is drawn, not where it is measured, so
        // SessionInfoView is placed as if there were no shift.
        Box(
            modifier = Modifier
                .requiredWidth(
                    driverTagWidth
                )
                .graphicsLayer {}
                .offset(
                    x = driverTagOffset
                ),
            Alignment.CenterStart
        ) {
            // imageUrl is null when the driver has no tag image. The first and last names are
            // passed along either way. The image is kept at driverTagHeight, its width follows its
            // content, and it is tinted fuzzyPeach.
            DriverTagImage(
                imageUrl = item.driver.driverTagImage?.url,
                firstName = item.driver.firstName,
                lastName = item.driver.lastName,
                modifier = Modifier.testTag(
                    SESSION_SUMMARY_DRIVER_TAG_TAG
                ).height(
                    driverTagHeight
                ).wrapContentWidth(),
                filter = ColorFilter.tint(
                    DSTheme.colors.fuzzyPeach
                )
            )
        }
        // Because the Row uses Alignment.Bottom, the bottom of this view lines up with the bottom
        // of the tag slot.
        SessionInfoView(
            item,
        )
    }
}

/**
 * The offset is minus half of driverTagWidth: 60dp / 2 = 30dp. So the slot's start half lies in
 * the row's start padding.
 */
val driverTagOffset = (-30).dp
val driverTagHeight = 30.dp
val driverTagWidth = 60.dp
