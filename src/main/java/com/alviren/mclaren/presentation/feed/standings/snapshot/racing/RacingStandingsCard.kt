package com.alviren.mclaren.presentation.feed.standings.snapshot.racing

import androidx.compose.runtime.Composable

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.navigation.interaction.StandingsActions

/**
 * A card component showing driver standings with last race results.
 *
 * @param standings The FeedItem.Standings containing all data
 * @param onAction callback for actions dispatched from this screen
 */
@Composable
fun RacingStandingsCard(
    standings: FeedItem.Standings,
    onAction: (StandingsActions) -> Unit,
) {
    // This needs at least two drivers and one team; with fewer the card draws nothing. With no
    // primaryLink, both link values are null.
    RacingStandingsContent(
        title = standings.title,
        topDriver = standings.drivers.firstOrNull() ?: return,
        middleDriver = standings.drivers.getOrNull(1) ?: return,
        bottomTeam = standings.teams.firstOrNull() ?: return,
        seeFullStandingsLabel = standings.primaryLink?.label,
        seeAllLink = standings.primaryLink?.url,
        onAction = onAction,
    )
}
