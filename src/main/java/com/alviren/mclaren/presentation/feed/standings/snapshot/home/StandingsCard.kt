/*
 * Lays out a standings feed card with a header, a two-tab toggle, a swipeable pager of driver and
 * team lists, and a button for the full standings link. The selected tab and the underline offset
 * live here and are shared by the tab row and the pager. A tap on a tab updates the index, and the
 * pager then scrolls to that page. A swipe reports the settled page back to the index, and the
 * fractional scroll position drives the underline.
 */
package com.alviren.mclaren.presentation.feed.standings.snapshot.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.navigation.interaction.StandingsActions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.standings.common.StandingsActionButton
import com.alviren.mclaren.presentation.feed.standings.common.StandingsHeader
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.tabs.TabNavigation

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableSet

/**
 * Composable function to display the standings card in the feed.
 *
 * @param standings The standings data to display.
 * @param modifier Modifier for customizing the layout.
 * @param initialTab The initially selected tab (0 for drivers, 1 for teams).
 * @param onAction Callback for handling user interactions with the feed item.
 */
@Composable
fun StandingsCard(
    standings: FeedItem.Standings,
    modifier: Modifier = Modifier,
    initialTab: Int = 0,
    onAction: (FeedItemInteractions) -> Unit
) {
    // The tab row writes this on tap, and the pager writes it once scrolling stops.
    // StandingsContent reads it as initialPage and animates to that page whenever it differs from
    // the current one.
    val selectedTabIndex = remember { mutableIntStateOf(initialTab) }
    // Holds the current page plus the scroll fraction. For example, halfway from drivers to teams
    // gives 0 + 0.5 = 0.5, which becomes the tab underline position.
    val underlineOffset = remember { mutableFloatStateOf(0f) }
    // Index order must match the pager pages, with 0 for drivers and 1 for teams, because the same
    // index selects both the tab and the page.
    val tabTitles = remember { persistentListOf(R.string.standings_drivers, R.string.standings_teams) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(DSTheme.dimensions.contentSpacingLarger)
            .testTag("standings_card"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StandingsHeader(title = standings.title)
        Spacer(modifier = Modifier.Companion.size(DSTheme.dimensions.contentSpacingExtraLarge))
        TabNavigation(
            tabs = tabTitles.map { stringResource(it) }.toImmutableSet(),
            selectedIndex = selectedTabIndex.intValue,
            position = underlineOffset.floatValue,
            onTabSelected = { index ->
                selectedTabIndex.intValue = index
            },
            modifier = Modifier
                .height(48.dp)
                .testTag("standings_tab_toggle")
        )
        Spacer(modifier = Modifier.Companion.size(DSTheme.dimensions.contentSpacingExtraLarge))
        // Pager height only grows to the tallest page measured, so switching tabs does not shrink
        // the card.
        StandingsContent(
            standings = standings,
            initialPage = selectedTabIndex.intValue,
            onPageChanged = { page ->
                selectedTabIndex.intValue = page
            },
            onOffsetChanged = { offset ->
                underlineOffset.floatValue = offset
            }
        )
        Spacer(modifier = Modifier.Companion.size(DSTheme.dimensions.contentSpacingExtraLarge))
        // When primaryLink is null, the button receives null text and a click sends no action.
        StandingsActionButton(
            buttonText = standings.primaryLink?.label,
            onAction = {
                standings.primaryLink?.let { link -> onAction(StandingsActions.OnSeeFullStandingsClicked(link.url)) }
            }
        )
    }
}
