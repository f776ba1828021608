/*
 * Draws a feed card for a driver: a fixed-height box with a background image, an optional bust
 * cutout and driver text laid over them, followed by a stats view on primary cards.
 * HeroDriverProfileCard makes the whole column clickable and passes the content box the same card.
 * HeroDriverProfileCardContent stacks its layers in a Box and then hands the text to
 * DriverMetadata. The card's isPrimary flag selects the height, cutout, stats, championship badge
 * and tag image, so primary and reserve cards differ only through that flag.
 */
package com.alviren.mclaren.presentation.feed.racing.driver

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.BrushPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.common.DriverTagImage
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.standings.FLAG_WIDTH
import com.alviren.mclaren.presentation.shared.standings.FLAG_HEIGHT
import com.alviren.mclaren.toolkit.image.TCImage
import com.alviren.mclaren.toolkit.image.driverFallbackPainter
import com.alviren.mclaren.toolkit.statistics.StatsCardView

@Composable
fun HeroDriverProfileCard(
    heroCard: FeedItem.HeroDriverProfileCard,
    modifier: Modifier = Modifier,
    onAction: (FeedItemInteractions) -> Unit,
) {
    // The click area covers the image box and the stats, and the event always carries the whole
    // card.
    Column(
        modifier = modifier.clickable(onClick = { onAction(FeedItemInteractions.OnFeedItemClicked(heroCard)) }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HeroDriverProfileCardContent(
            card = heroCard
        )
        // Reserve cards end after the image box and get no stats.
        if (heroCard.isPrimary) StatsCardView(statistics = heroCard.stats)
    }
}


@Composable
private fun HeroDriverProfileCardContent(
    card: FeedItem.HeroDriverProfileCard,
) {
    // The height comes from isPrimary. clipToBounds keeps the cropped images inside the box.
    Box(
        Modifier
            .fillMaxWidth()
            .height(height = if (card.isPrimary) PRIMARY_CARD_ITEM_HEIGHT else RESERVE_CARD_ITEM_HEIGHT)
            .clipToBounds()
    ) {
        // Children of a Box draw in order, so this background sits under everything else. A
        // missing URL becomes an empty string, and then only the orange placeholder can show.
        TCImage(
            url = card.driver.backgroundImage?.url ?: "",
            modifier = Modifier.fillMaxSize(),
            placeholder = BrushPainter(SolidColor(DSTheme.colors.blazeOrange)),
            contentScale = ContentScale.Crop
        )
        if (card.isPrimary) {
            // The pair's first value is used as width and second as height. The first also sizes
            // the fallback painter.
            val cutoutSize = getDriverCutoutSize(true)
            TCImage(
                url = card.driver.bustImage?.url ?: "",
                modifier = Modifier
                    .size(cutoutSize.first, cutoutSize.second)
                    .align(Alignment.BottomEnd),
                placeholder = driverFallbackPainter(cutoutSize.first),
                contentScale = ContentScale.Crop
            )
        }
        // This column fills the box on top of the images, so the padding insets the text from the
        // card's edges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = DSTheme.dimensions.contentSpacingLarger,
                    vertical = DSTheme.dimensions.contentSpacingMedium
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DriverMetadata(heroCard = card)
        }
    }
}


@Composable
fun DriverMetadata(
    heroCard: FeedItem.HeroDriverProfileCard,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // Weighted spacers split the leftover height. On primary cards this spacer and the later
        // 3f one share it 1:3, so the names start about a quarter of the way down the free space.
        // On reserve cards this spacer takes all of it, pushing the text to the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // The first style is used for both name lines and the second for the country code.
        val textSize = driverInfoTextSize(true)
        Text(
            text = heroCard.driver.firstName,
            color = DSTheme.colors.white,
            style = textSize.first
        )

        Text(
            text = heroCard.driver.lastName,
            color = DSTheme.colors.white,
            style = textSize.first
        )

        Row(
            modifier = Modifier.padding(
                top = DSTheme.dimensions.contentSpacingSmall,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Without a flag the country code starts at the row's edge. The padding follows size,
            // so it eats into the fixed flag width.
            heroCard.driver.flagImage?.let {
                TCImage(
                    url = it.url,
                    modifier = Modifier
                        .size(
                            width = FLAG_WIDTH,
                            height = FLAG_HEIGHT
                        )
                        .padding(
                            end = DSTheme.dimensions.contentSpacingSmaller,
                        )
                )

            }
            // uppercase() ignores the device locale, so the code reads the same everywhere.
            Text(
                text = heroCard.driver.countryCode.uppercase(),
                color = DSTheme.colors.white,
                style = textSize.second
            )
        }
        if (heroCard.isPrimary) {
            // Only the list's first entry is shown, so its order decides the badge. An empty list
            // shows none.
            if (heroCard.driver.championships.isNotEmpty())
                TCImage(
                    url = heroCard.driver.championships.first().image.url,
                    modifier = Modifier
                        .padding(
                            top = DSTheme.dimensions.contentSpacingExtraLarge,
                        )
                        .size(DSTheme.dimensions.imageSizeMedium),
                    placeholder = painterResource(id = R.drawable.championship_logo)
                )

            Spacer(modifier = Modifier.weight(3f))
            // The tag URL may be null; the names are passed alongside it.
            DriverTagImage(
                modifier = Modifier
                    .padding(
                        vertical = DSTheme.dimensions.contentSpacingLargest,
                    )
                    .size(
                        width = DRIVER_TAG_WIDTH,
                        height = DRIVER_TAG_HEIGHT
                    ),
                imageUrl = heroCard.driver.driverTagImage?.url,
                firstName = heroCard.driver.firstName,
                lastName = heroCard.driver.lastName,
            )
        }
    }
}
