package com.alviren.mclaren.presentation.feed.partnergrid

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Upper bound on Tier0 item width.
 */
public val MAX_WIDTH: Dp = 480.dp

// Marker width: the tier shows one full-width item per row.
public val FULL_WIDTH_ITEM_WIDTH: Dp = (-1).dp
