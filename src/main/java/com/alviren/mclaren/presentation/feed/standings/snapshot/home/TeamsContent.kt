/*
 * Renders the team standings section: a header row with the team label, then either a placeholder
 * message or one TeamRow per team. Data flows one way from the FeedItem.Standings argument, and
 * this composable keeps no state of its own.
 */
package com.alviren.mclaren.presentation.feed.standings.snapshot.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.standings.StandingsHeaderRow

/**
 * Teams content displaying team standings.
 *
 * @param standings The FeedItem.Standings containing all data
 * @param modifier Optional modifier for the content
 */
@Composable
fun TeamsContent(
    standings: FeedItem.Standings,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is kept and the content tag is chained onto it, so both the outer
    // layout settings and the test tag apply.
    Column(
        modifier = modifier.testTag(TEAMS_CONTENT_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header row with TEAM label
        StandingsHeaderRow(
            middleLabel = stringResource(R.string.standings_team),
        )

        // The header row is drawn before this check, so an empty list still shows the column
        // labels, with the message below them.
        if (standings.teams.isEmpty()) {
            EmptyStateMessage(
                message = stringResource(R.string.standings_team_standings_coming_soon),
                modifier = Modifier.testTag(EMPTY_STATE_TAG),
            )
        } else {
            Column(
                verticalArrangement =
                    Arrangement.spacedBy(
                        DSTheme.dimensions.contentSpacingSmaller,
                    ),
                horizontalAlignment = Alignment.Start,
            ) {
                // Every team becomes a row, in list order. Nothing here limits the count, so the
                // length of the list sets the height of the section.
                standings.teams.forEach { team ->
                    TeamRow(
                        team = team,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}
