/*
 * Renders a standings feed item as three lazy-list entries, each keyed by the item id: a title
 * block, a sticky tab row and the standings content. The tabs and the content share a
 * NumericStateHolder, looked up by id in a file-level map. The content writes the page and scroll
 * offset into it, the tabs write the selected index, and the tabs read both. Whichever composes
 * first seeds the index, and the entry is dropped when the tabs leave composition.
 */
package com.alviren.mclaren.presentation.feed.standings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.blocks.NumericStateHolder
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemAction
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.navigation.interaction.StandingsActions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.FeedItemStickyComponents
import com.alviren.mclaren.presentation.feed.standings.common.StandingsActionButton
import com.alviren.mclaren.presentation.feed.standings.common.StandingsHeader
import com.alviren.mclaren.presentation.feed.standings.snapshot.home.StandingsContent
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.tabs.TabNavigation
import kotlinx.collections.immutable.persistentSetOf

internal object StandingsStickyComponentsRenderer : FeedItemStickyComponents {
    override fun LazyListScope.renderWithStickyComponents(
        feedItem: FeedItem,
        selectedTabIndex: Int,
        onAction: (FeedItemInteractions) -> Unit
    ) {
        // Any other feed item type throws IllegalArgumentException, so only standings items may be
        // routed here.
        require(feedItem is FeedItem.Standings)
        feedItem.also { standings ->
            item(key = "${standings.id}_header") { StandingsHeaderBlock(standings) }
            // The tabs stay pinned while the content scrolls beneath them. The suffixed keys keep
            // this item's three entries distinct from one another.
            stickyHeader(key = "${standings.id}_tabs") {
                StandingsStickyTabs(stateId = standings.id, currentTabIndex = selectedTabIndex)
            }
            // Link clicks become a StandingsActions event carrying the link's url.
            item(key = "${standings.id}_content") {
                StandingsContentSection(
                    standings = standings,
                    defaultMode = selectedTabIndex,
                    onPrimaryLinkClick = { onAction(StandingsActions.OnSeeFullStandingsClicked(it.url)) },
                )
            }
        }
    }
}

/**
 * The standings' title above the sticky tabs; a blank title leaves only the top gap.
 */
@Composable
private fun LazyItemScope.StandingsHeaderBlock(standings: FeedItem.Standings) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = DSTheme.dimensions.contentSpacingLarger),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.size(DSTheme.dimensions.contentSpacingLarger))
        // A title made only of whitespace counts as blank and skips both the header and its gap.
        if (standings.title.isNotBlank()) {
            StandingsHeader(title = standings.title)
            Spacer(modifier = Modifier.size(DSTheme.dimensions.contentSpacingExtraLarge))
        }
    }
}

// Tab state shared by id, so the sticky tabs and the content section below them stay in sync.
private val stateById = mutableMapOf<String, NumericStateHolder>()

/**
 * Standings content for the given feed item, followed by its primary link button when present.
 */
@Composable
internal fun StandingsContentSection(
    standings: FeedItem.Standings,
    defaultMode: Int,
    onPrimaryLinkClick: (FeedItemAction.DeepLink) -> Unit,
) {
    // defaultMode only seeds a new entry. If the tabs already created it, defaultMode is ignored.
    // For example, tabs created with index 1 and then content with defaultMode 0 start on page 1.
    val state = stateById.getOrPut(standings.id) {
        NumericStateHolder().apply { intState.intValue = defaultMode }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = DSTheme.dimensions.contentSpacingLarger,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The pager starts from the shared index and reports its page and offset back into the
        // same holder, which the tabs read.
        StandingsContent(
            standings = standings,
            initialPage = state.intState.intValue,
            onPageChanged = { state.intState.intValue = it },
            onOffsetChanged = { state.floatState.floatValue = it },
        )

        // The button and its gap appear only when primaryLink is non-null.
        standings.primaryLink?.let { action ->
            Spacer(Modifier.size(DSTheme.dimensions.contentSpacingExtraLarge))
            StandingsActionButton(
                buttonText = action.label,
                onAction = { onPrimaryLinkClick(action) },
            )
        }

        Spacer(Modifier.size(DSTheme.dimensions.contentSpacingLarger))
    }
}

/**
 * Sticky tab header switching between driver and team standings.
 */
@Composable
fun StandingsStickyTabs(
    stateId: String,
    currentTabIndex: Int,
) {
    val state = stateById.getOrPut(stateId) {
        NumericStateHolder().apply { intState.intValue = currentTabIndex }
    }

    // Keyed on Unit, this runs once per entry into composition. On disposal the shared holder is
    // removed, so the next composition recreates it from the current tab index.
    DisposableEffect(Unit) {
        onDispose { clearStateForId(stateId) }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = DSTheme.dimensions.contentSpacingLarger,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // position is the scroll offset reported by the content section.
        TabNavigation(
            tabs = persistentSetOf(
                stringResource(R.string.standings_drivers),
                stringResource(R.string.standings_teams),
            ),
            selectedIndex = state.intState.intValue,
            onTabSelected = { state.intState.intValue = it },
            modifier = Modifier
                .height(48.dp)
                .testTag("standings_tab_toggle"),
            position = state.floatState.floatValue,
        )

        Spacer(Modifier.size(DSTheme.dimensions.contentSpacingExtraLarge))
    }

}

/**
 * Removing an id that is absent does nothing.
 */
private fun clearStateForId(stateId: String) {
    stateById.remove(stateId)
}
