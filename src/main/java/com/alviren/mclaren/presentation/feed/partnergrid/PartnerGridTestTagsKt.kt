/*
 * String constants that name the partner grid's UI elements for tests. TierConfig takes the five
 * tier row tags below as the testTag of its tier objects, one tag per tier.
 */
package com.alviren.mclaren.presentation.feed.partnergrid

public const val PARTNER_LOGO_TAG: String = "feed_item_partner_cell_"

public const val PARTNER_STACK_CARD_TAG: String = "feed_item_partner_grid_card"

public const val PARTNER_STACK_CARD_SUBTITLE_TAG: String = "feed_item_partner_grid_card_subtitle"

public const val PARTNER_STACK_CARD_TITLE_TAG: String = "feed_item_partner_grid_card_title"

/**
 * Tier0Config through Tier4Config each use the matching tag of these five.
 */
public const val PARTNER_STACK_TIER_0_TAG: String = "feed_item_partner_grid_tier_0_row"

public const val PARTNER_STACK_TIER_1_TAG: String = "feed_item_partner_grid_tier_1_row"

public const val PARTNER_STACK_TIER_2_TAG: String = "feed_item_partner_grid_tier_2_row"

public const val PARTNER_STACK_TIER_3_TAG: String = "feed_item_partner_grid_tier_3_row"

public const val PARTNER_STACK_TIER_4_TAG: String = "feed_item_partner_grid_tier_4_row"
