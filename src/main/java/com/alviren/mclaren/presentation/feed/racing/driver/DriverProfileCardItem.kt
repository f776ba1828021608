/*
 * Draws one fixed-size, tappable driver card for a feed carousel, with stacked layers of
 * background image, optional bust cutout and a text block. DriverProfileCardItem wraps the content
 * in a clickable column that reports the tap through onAction. DriverProfileCarouselItemContent
 * layers the images in a Box, and isPrimary decides whether the cutout is drawn and whether the
 * text sits at the top or bottom. DriverInfo renders the name, flag and country code.
 */
package com.alviren.mclaren.presentation.feed.racing.driver

import com.alviren.mclaren.domain.navigation.interaction.DriverProfileCardActions
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.BrushPainter
import androidx.compose.ui.layout.ContentScale
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.shared.standings.FLAG_HEIGHT
import com.alviren.mclaren.presentation.shared.standings.FLAG_WIDTH
import com.alviren.mclaren.toolkit.image.TCImage
import com.alviren.mclaren.toolkit.image.driverFallbackPainter

@Composable
fun DriverInfo(
    driverItem: FeedItem.DriverProfileCarouselItem,
    modifier: Modifier = Modifier
) {
    // driverInfoTextSize returns a pair, destructured here as header style then detail style.
    // Passing isHero = false means this composable always uses the non-hero sizes.
    val (headerTextStyle, detailTextStyle) = driverInfoTextSize(
        isHero = false
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = driverItem.driver.firstName,
            style = headerTextStyle,
            color = DSTheme.colors.white
        )
        Text(
            text = driverItem.driver.lastName,
            style = headerTextStyle,
            color = DSTheme.colors.white
        )

        Row(
            modifier = Modifier.padding(top = DSTheme.dimensions.contentSpacingSmall),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // With no flag image, the row shows only the country code, and no space is reserved
            // for the missing flag.
            val flag = driverItem.driver.flagImage
            if (flag != null) {
                // The end padding comes after size, so it is taken from inside the flag's width
                // instead of adding to it.
                TCImage(
                    url = flag.url,
                    modifier = Modifier
                        .size(FLAG_WIDTH, FLAG_HEIGHT)
                        .padding(end = DSTheme.dimensions.contentSpacingSmaller),
                    placeholder = null
                )
            }
            // Kotlin's uppercase() ignores the device locale, so a code such as "gb" always shows
            // as "GB".
            Text(
                text = driverItem.driver.countryCode.uppercase(),
                style = detailTextStyle,
                color = DSTheme.colors.white
            )
        }
    }
}

@Composable
fun DriverProfileCardItem(
    driverItem: FeedItem.DriverProfileCarouselItem,
    modifier: Modifier = Modifier,
    onAction: (FeedItemInteractions) -> Unit
) {
    // The whole card area is the tap target. Each tap sends one OnDriverClicked that carries this
    // same item to the caller.
    Column(
        modifier = modifier.clickable { onAction(DriverProfileCardActions.OnDriverClicked(driverItem)) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DriverProfileCarouselItemContent(item = driverItem)
    }
}

@Composable
private fun DriverProfileCarouselItemContent(
    item: FeedItem.DriverProfileCarouselItem,
) {
    // Children are drawn in order, so later ones sit on top. clipToBounds keeps the cropped
    // background and the bottom-end cutout from drawing past the fixed card size.
    Box(
        modifier = Modifier
            .width(DRIVER_PROFILE_CARDS_WIDTH)
            .height(DRIVER_PROFILE_CARDS_HEIGHT)
            .clipToBounds(),
        contentAlignment = Alignment.TopStart
    ) {
        val fillColor = DSTheme.colors.blazeOrange

        // A null background image becomes a String through orEmpty. The solid orange painter
        // stands in as the placeholder.
        TCImage(
            url = item.driver.backgroundImage?.url.orEmpty(),
            modifier = Modifier.fillMaxSize(),
            placeholder = BrushPainter(SolidColor(fillColor)),
            contentScale = ContentScale.Crop,
        )

        // Only primary cards get the bust cutout. It is drawn after the background and before the
        // text column, so the name overlays it.
        if (item.isPrimary) {
            val (driverCutOutWidth, driverCutOutHeight) = getDriverCutoutSize(false)

            TCImage(
                url = item.driver.bustImage?.url.orEmpty(),
                modifier = Modifier
                    .size(driverCutOutWidth, driverCutOutHeight)
                    .align(Alignment.BottomEnd),
                placeholder = driverFallbackPainter(driverCutOutWidth),
                contentScale = ContentScale.Crop
            )
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = DSTheme.dimensions.contentSpacingLarger,
                    vertical = DSTheme.dimensions.contentSpacingMedium,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Non-primary cards push the driver info to the bottom
            if (item.isPrimary.not()) {
                // This is the only weighted child, so it takes all leftover height and pushes
                // DriverInfo to the bottom of the padded area.
                Spacer(modifier = Modifier.weight(1f))
            }
            DriverInfo(driverItem = item)
        }
    }
}
