/*
 * Renders a race-weekend feed item as a full-width padded column that holds the shared schedule
 * view. A fixed gap sits below the schedule, and link taps inside it are sent back through
 * `onLinkClick`.
 */
package com.alviren.mclaren.presentation.feed.raceweekend

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.shared.session.RaceWeekendScheduleView

/**
 * This is a top-level public constant, so code outside this file can use the same tag string that
 * the column applies.
 */
const val RACE_WEEKEND_SESSIONS_CARD_TAG = "race_weekend_sessions_card"

@Composable
fun RaceWeekendSessionsCard(
    raceWeekendSessions: FeedItem.RaceWeekendSessions,
    onLinkClick: (link: Link) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(DSTheme.dimensions.contentSpacingLarger)
            .testTag(RACE_WEEKEND_SESSIONS_CARD_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The feed item's own id is passed as the race weekend id, alongside the race weekend
        // data.
        RaceWeekendScheduleView(
            raceWeekendId = raceWeekendSessions.id,
            raceWeekend = raceWeekendSessions.raceWeekend,
            onLinkClick = onLinkClick,
        )
        // This trailing spacer adds extra-large empty space after the schedule, on top of the
        // column's own padding.
        Spacer(Modifier.size(DSTheme.dimensions.contentSpacingExtraLarge))
    }
}
