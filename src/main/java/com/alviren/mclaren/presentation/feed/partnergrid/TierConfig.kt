/*
 * Fixed layout presets for the partner grid tiers. Each of the five data objects gives TierSection
 * one tier's logo cell size, row height, logos per row and row test tag. From tier 0 to tier 4,
 * cell sizes shrink or stay the same, and logos per row grow from one to five.
 */
package com.alviren.mclaren.presentation.feed.partnergrid

import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * itemModifier defaults to an empty Modifier, so only Tier0Config adds sizing to its cells.
 */
public sealed class TierConfig(
  public val itemWidth: Dp,
  public val itemHeight: Dp,
  public val rowHeight: Dp,
  public val itemsPerRow: Int,
  public val testTag: String,
  public val itemModifier: Modifier = Modifier
) {

  /**
   * Uses the FULL_WIDTH_ITEM_WIDTH marker instead of a real width, which makes TierSection skip
   * row padding; the 480 dp cap comes from itemModifier.
   */
  public data object Tier0Config : TierConfig(
    itemWidth = FULL_WIDTH_ITEM_WIDTH,
    itemHeight = 120.dp,
    rowHeight = 140.dp,
    itemsPerRow = 1,
    testTag = PARTNER_STACK_TIER_0_TAG,
    itemModifier = Modifier.widthIn(max = MAX_WIDTH)
  )

  public data object Tier1Config : TierConfig(
    itemWidth = 102.dp,
    itemHeight = 90.dp,
    rowHeight = 120.dp,
    itemsPerRow = 3,
    testTag = PARTNER_STACK_TIER_1_TAG
  )

  public data object Tier2Config : TierConfig(
    itemWidth = 72.dp,
    itemHeight = 90.dp,
    rowHeight = 120.dp,
    itemsPerRow = 4,
    testTag = PARTNER_STACK_TIER_2_TAG
  )

  public data object Tier3Config : TierConfig(
    itemWidth = 72.dp,
    itemHeight = 60.dp,
    rowHeight = 70.dp,
    itemsPerRow = 4,
    testTag = PARTNER_STACK_TIER_3_TAG
  )

  public data object Tier4Config : TierConfig(
    itemWidth = 52.dp,
    itemHeight = 44.dp,
    rowHeight = 60.dp,
    itemsPerRow = 5,
    testTag = PARTNER_STACK_TIER_4_TAG
  )
}
