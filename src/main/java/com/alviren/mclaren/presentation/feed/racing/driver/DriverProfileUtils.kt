/*
 * Keeps the shared sizes and the tag constant for the driver profile cards in one place. Two
 * helpers pick hero or regular values: one gives a pair of text styles, the other a cutout size.
 */
package com.alviren.mclaren.presentation.feed.racing.driver

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

internal const val FEED_ITEM_DRIVER_PROFILE_CARD_TITLE_TAG =
    "feed_item_driver_profile_card_title"

internal const val TAG_SPACER = 3f

internal val DRIVER_PROFILE_CARDS_HEIGHT = 272.dp

internal val DRIVER_PROFILE_CARDS_WIDTH = 176.dp

internal val PRIMARY_CARD_ITEM_HEIGHT = 604.dp

internal val RESERVE_CARD_ITEM_HEIGHT = 463.dp

internal val DRIVER_PROFILE_ITEM_CUTOUT_WIDTH = 265.dp

internal val DRIVER_PROFILE_ITEM_CUTOUT_HEIGHT = 464.dp

internal val DRIVER_PROFILE_CUTOUT_WIDTH = 114.dp

internal val DRIVER_PROFILE_CUTOUT_HEIGHT = 195.dp

internal val DRIVER_TAG_WIDTH = 115.dp

internal val DRIVER_TAG_HEIGHT = 37.dp

@Composable
internal fun driverInfoTextSize(isHero: Boolean): Pair<TextStyle, TextStyle> = if (isHero) {
    Pair(
        first = DSTheme.typography.appHeading,
        second = DSTheme.typography.heading4Medium
    )
} else {
    Pair(
        first = DSTheme.typography.heading2,
        second = DSTheme.typography.heading6
    )
}

/**
 * Returns width first, then height: 265×464 dp for a hero card, otherwise 114×195 dp.
 */
internal fun getDriverCutoutSize(isHeroCard: Boolean): Pair<Dp, Dp> {
    return if (isHeroCard)
        Pair(DRIVER_PROFILE_ITEM_CUTOUT_WIDTH, DRIVER_PROFILE_ITEM_CUTOUT_HEIGHT)
    else
        Pair(DRIVER_PROFILE_CUTOUT_WIDTH, DRIVER_PROFILE_CUTOUT_HEIGHT)
}
