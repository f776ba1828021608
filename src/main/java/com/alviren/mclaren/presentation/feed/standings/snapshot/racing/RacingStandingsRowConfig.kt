package com.alviren.mclaren.presentation.feed.standings.snapshot.racing

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Internal configuration for the racing row composables ([RacingDriverRow], [RacingTeamRow]).
 *
 * @property rowHeight Fixed row height — shared across driver and team rows.
 * @property contentRegularPadding Regular content padding.
 * @property contentLargePadding Large content padding.
 * @property IMAGE_ASPECT_RATIO Aspect ratio (1:1) applied to image cards.
 */
internal object RacingStandingsRowConfig {
    /**
     * Shared by driver and team rows; the square image inherits this as its width.
     */
    val rowHeight: Dp               = 104.dp
    val contentRegularPadding: Dp   = 12.dp
    /**
     * Both paddings are 12dp.
     */
    val contentLargePadding: Dp     = 12.dp
    const val IMAGE_ASPECT_RATIO: Float = 1f
}
