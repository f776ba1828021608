package com.alviren.mclaren.presentation.feed.standings.snapshot.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

/**
 * Composable function to display the content of the standings card with paging.
 *
 * @param standings The standings data to display.
 * @param initialPage The initial page index.
 * @param onPageChanged Callback for when the page changes.
 * @param onOffsetChanged Callback for when the offset changes.
 * @param modifier Modifier for customizing the layout.
 */
@Composable
fun StandingsContent(
    standings: FeedItem.Standings,
    initialPage: Int,
    onPageChanged: (Int) -> Unit,
    onOffsetChanged: (Float) -> Unit,
    modifier: Modifier = Modifier
) {
    // Page count is fixed at 2 to match the two tab titles.
    val pagerState = rememberPagerState(pageCount = { 2 })
    val density = LocalDensity.current
    val pagerHeight = remember { mutableStateOf(0.dp) }

    // The pager always starts on page 0, so an initialPage of 1 animates on first composition. The
    // check skips scrolling when the pager itself reported this page.
    LaunchedEffect(initialPage) {
        if (pagerState.currentPage != initialPage) {
            pagerState.animateScrollToPage(initialPage)
        }
    }

    // Reports only after scrolling stops, so a drag passing through pages doesn't feed a page back
    // into initialPage mid-gesture.
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        if (!pagerState.isScrollInProgress) {
            onPageChanged(pagerState.currentPage)
        }
    }

    // Page 0 dragged 40% gives 0.4, and page 1 dragged back 30% gives 0.7.
    LaunchedEffect(pagerState.currentPage, pagerState.currentPageOffsetFraction) {
        onOffsetChanged(pagerState.currentPage + pagerState.currentPageOffsetFraction)
    }

    HorizontalPager(
        state = pagerState,
        pageSpacing = DSTheme.dimensions.contentSpacingLarge,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = pagerHeight.value),
        verticalAlignment = Alignment.Top,
        pageContent = { page ->
            StandingsPage(
                standings = standings,
                page = page,
                // Keeps the pager as tall as the tallest page measured so far
                modifier = Modifier.onSizeChanged { size ->
                    val height = with(density) { size.height.toDp() }
                    if (height > pagerHeight.value) {
                        pagerHeight.value = height
                    }
                }
            )
        }
    )
}

/**
 * One page of the standings pager: page 0 lists the drivers, page 1 the teams.
 */
@Composable
private fun StandingsPage(
    standings: FeedItem.Standings,
    page: Int,
    modifier: Modifier = Modifier,
) {
    when (page) {
        0 -> DriversContent(standings = standings, modifier = modifier)
        else -> TeamsContent(standings = standings, modifier = modifier)
    }
}
