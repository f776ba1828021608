/*
 * Closed set of interactions a standings feed item can emit; because it is sealed, a when over it
 * can cover every case without an else.
 */
package com.alviren.mclaren.domain.navigation.interaction

import com.alviren.mclaren.domain.feed.model.DriverStanding
import com.alviren.mclaren.domain.feed.model.TeamStanding

sealed interface StandingsActions : FeedItemInteractions {
    data class OnTabSwitched(
        val standingsId: String,
        val tab: String,
    ) : StandingsActions

    data class OnDriverClicked(
        val standing: DriverStanding,
    ) : StandingsActions

    data class OnTeamClicked(
        val standing: TeamStanding,
    ) : StandingsActions

    /**
     * The url may be null, so a handler must cope with no link.
     */
    data class OnSeeFullStandingsClicked(
        val url: String?,
    ) : StandingsActions

    data class UpdateSelectedTabIndex(
        val currentIndex: Int,
    ) : StandingsActions
}
