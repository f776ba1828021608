/*
 * Shows a race weekend block as a schedule view, passing the block's id and weekend data and
 * forwarding link clicks to the caller's onLinkClick handler without handling them here.
 */
package com.alviren.mclaren.presentation.features.article_detail.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.domain.common.model.content.RaceWeekendBlock
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.shared.session.RaceWeekendScheduleView

/** Renders the Race Weekend schedule block. */
@Composable
internal fun RenderRaceWeekend(
    raceWeekend: RaceWeekendBlock,
    onLinkClick: (Link) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Horizontal padding follows the caller's modifier, so it insets the schedule inside anything
    // the caller applies.
    RaceWeekendScheduleView(
        raceWeekendId = raceWeekend.id,
        raceWeekend = raceWeekend.raceWeekend,
        onLinkClick = onLinkClick,
        modifier = modifier.padding(horizontal = DSTheme.dimensions.contentSpacingLarger),
    )
}
