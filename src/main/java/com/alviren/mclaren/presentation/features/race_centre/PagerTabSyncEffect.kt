package com.alviren.mclaren.presentation.features.race_centre

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Syncs the pager swipe state with the ViewModel tab selection.
 *
 * When the pager is not scrolling, this effect reads the current page and
 * updates the ViewModel's selected tab via [ZalbeTecActions.SelectTab] if it differs.
 */
@Composable
internal fun PagerTabSyncEffect(
    pagerState: PagerState,
    screenState: ZalbeTecScreenState,
    onAction: (ZalbeTecActions) -> Unit
) {
    // Keying on both values restarts the effect when the page changes and when a scroll starts or
    // stops.
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        if (!pagerState.isScrollInProgress) {
            // The page index is used to index ZalbeTecTab.entries, so pager page order must
            // match the enum declaration order. A page beyond the last entry would throw.
            val newTab = ZalbeTecTab.entries[pagerState.currentPage]
            // Dispatches only when the settled page differs from the selected tab, so a tab that
            // is already selected is not sent again.
            if (newTab != screenState.selectedTab) {
                onAction(ZalbeTecActions.SelectTab(newTab))
            }
        }
    }
}
