/*
 * Renders a compact, yellow, rounded card for one live driver, built only from the ZalbeTecDriver
 * and flag passed in, with no state of its own. LiveDriverCard stacks a header above a stats row.
 * The header holds the uppercased first word of the name and a headshot. The stats row shows the
 * position with an ordinal suffix on the left. On the right, showTyreStats picks either the tyre
 * compound with the pit count, or the fastest lap. Colours, type and spacing all come from
 * DSTheme.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.header.live

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecDriver
import com.alviren.mclaren.domain.zalbetec.model.TyreCompound
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.image.TCImage
import com.alviren.mclaren.toolkit.utils.toOrdinal
import java.util.Locale

/**
 * Compact driver card.
 * Displays position + driver name + headshot + stats (pits/tyres or fastest lap)
 */
@Composable
fun LiveDriverCard(
    driver: ZalbeTecDriver,
    showTyreStats: Boolean,
    modifier: Modifier = Modifier,
) {


    // The clip comes before the background, so the yellow fill is drawn inside the rounded shape
    // and does not spill into square corners.
    Box(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    corner = DSTheme.dimensions.cornerSizeSmall
                )
            )
            .background(
                color = DSTheme.colors.yellow
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            // The header is emitted before the stats row, so the name and headshot always sit
            // above the position and stats.
            LiveDriverCardHeader(driver)
            LiveDriverStatsRow(driver,showTyreStats)
        }

    }
}

@Composable
fun FastestLapStats(fastestLap: String?, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.race_centre_fastest_lap),
            color = DSTheme.colors.offWhiteLight,
            style = DSTheme.typography.tag
        )
        // A null lap time falls back to the localized no-lap-time string, so the slot keeps its
        // height and layout either way.
        Text(
            text = fastestLap ?: stringResource(R.string.race_centre_no_lap_time),
            color = DSTheme.colors.black,
            style = DSTheme.typography.heading5Medium
        )
    }
}

@Composable
fun LiveDriverCardHeader(driver: ZalbeTecDriver) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Only the first word of the name is shown here; the full name is still passed to the
        // image as its content description.
        LiveDriverName(driver.driverName)
        // The weighted spacer takes all width left over, which pins the headshot to the right edge
        // whatever the name's length.
        Spacer(modifier = Modifier.weight(1f))

        LiveDriverImage(
            headshotUrl = driver.headshotUrl,
            driverName = driver.driverName
        )
    }
}

@Composable
fun LiveDriverImage(
    headshotUrl: String?,
    driverName: String
) {    // Headshot image
    // The headshot is a fixed 39dp square. Only its top-end and bottom-start corners are rounded,
    // which matches the card's small corner radius in the top-right.
    TCImage(
        url = headshotUrl,
        modifier = Modifier
            .size(DriverImageSize)
            .clip(
                shape = RoundedCornerShape(
                    topStart = DSTheme.dimensions.cornerSizeZero,
                    topEnd = DSTheme.dimensions.cornerSizeSmall,
                    bottomEnd = DSTheme.dimensions.cornerSizeZero,
                    bottomStart = DSTheme.dimensions.cornerSizeSmall
                )
            ),
        contentDescription = driverName,
    )
}

@Composable
fun LiveDriverName(driverName: String) {
    // split always returns at least one element, so the first word is taken. A name without spaces
    // is shown whole and uppercased, and an empty name gives empty text. Locale.ROOT keeps the
    // uppercasing the same under any device locale.
    val firstName = driverName.split(" ").firstOrNull()?.uppercase(Locale.ROOT)
    val displayName = firstName ?: driverName.uppercase(Locale.ROOT)
    Text(
        text = displayName,
        modifier = Modifier
            .padding(
                DSTheme.dimensions.contentSpacingMedium
            ),
        color = DSTheme.colors.black,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = DSTheme.typography.heading4Medium
    )
}

@Composable
fun LiveDriverPosition(position: Int) {
    // The number and its suffix are two spans of one annotated string, so they share a single
    // baseline: the number in heading2 style, the suffix in the smaller tag style.
    val positionText = buildAnnotatedString {
        withStyle(
            SpanStyle(
                fontSize = DSTheme.typography.heading2.fontSize,
                fontWeight = DSTheme.typography.heading2.fontWeight,
                fontFamily = DSTheme.typography.heading2.fontFamily
            )
        ) {
            append(position.toString())
        }
        withStyle(
            SpanStyle(
                fontSize = DSTheme.typography.tag.fontSize,
                fontWeight = DSTheme.typography.tag.fontWeight,
                fontFamily = DSTheme.typography.tag.fontFamily,
                baselineShift = BaselineShift.None
            )
        ) {
            // The suffix comes from toOrdinal on the same position value and is appended right
            // after the digits with no space.
            append(position.toOrdinal())
        }
    }
    Text(
        text = positionText,
        modifier = Modifier
            .padding(bottom = 6.dp),
        color = DSTheme.colors.black
    )
}


@Suppress("MagicNumber")
@Composable
fun LiveDriverStatsRow(
    driver: ZalbeTecDriver,
    showTyreStats: Boolean
) {
    // This padded modifier is handed to whichever stats block is chosen below, so both variants
    // get the same insets.
    val modifier = Modifier
        .padding(
            horizontal = DSTheme.dimensions.contentSpacingMedium,
            vertical =
                DSTheme.dimensions.contentSpacingSmall,
        )


    Column(
        modifier = Modifier
            .padding(
                horizontal = DSTheme.dimensions.contentSpacingMedium,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) { // Left stats: Position (position + ordinal suffix)
        // Bottom alignment lines up the large position text with the bottom of the two-line stats
        // block, and SpaceBetween pushes the stats to the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            LiveDriverPosition(driver.position)
            // Exactly one of the two stats blocks is composed for a given flag value; switching
            // the flag swaps them on recomposition.
            if (showTyreStats) {
                TyrePitStats(
                    compound = driver.tyreCompound,
                    pitStops = driver.pitStops,
                    modifier = modifier
                )
            } else {
                FastestLapStats(
                    fastestLap = driver.fastestLap,
                    modifier = modifier
                )
            }
        }
    }
}


@Composable
fun PitInfo(pitStops: Int) {
    // Label and count are centred horizontally so the digit sits under the label, matching
    // TyreInfo beside it.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.race_centre_pit_label),
            color = DSTheme.colors.offWhiteLight,
            style = DSTheme.typography.tag
        )
        Text(
            text = pitStops.toString(),
            color = DSTheme.colors.black,
            style = DSTheme.typography.heading5Medium
        )
    }
}

@Composable
fun TyreInfo(compound: TyreCompound) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.race_centre_tyre_label),
            color = DSTheme.colors.offWhiteLight,
            style = DSTheme.typography.tag
        )
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingSmallest),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tyre icon
            Image(
                painter = painterResource(R.drawable.ic_tyre),
                contentDescription = null,
                modifier = Modifier.size(TyreIconSize)

            )
            // The when has no else branch, so each TyreCompound constant must be listed. A
            // constant added to the enum without a case here stops compilation. UNKNOWN is shown
            // as a dash.
            val tyreLetter = when (compound) {
                TyreCompound.SOFT -> "S"
                TyreCompound.MEDIUM -> "M"
                TyreCompound.HARD -> "H"
                TyreCompound.INTERMEDIATE -> "I"
                TyreCompound.WET -> "W"
                TyreCompound.UNKNOWN -> "-"
            }
            Text(
                text = tyreLetter,
                color = DSTheme.colors.black,
                style = DSTheme.typography.heading5Medium
            )
        }
    }
}

@Composable
fun TyrePitStats(
    compound: TyreCompound,
    pitStops: Int,
    modifier: Modifier
) {
    // Tyre info comes first and pit info second, spaced by the medium content spacing and
    // bottom-aligned so their values line up.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingMedium),
        verticalAlignment = Alignment.Bottom
    ) {
        TyreInfo(compound)
        PitInfo(pitStops)
    }
}

/**
 * Fixed sizes used by LiveDriverImage and the tyre icon in TyreInfo.
 */
val DriverImageSize = 39.dp
val TyreIconSize = 12.dp
