package com.alviren.mclaren.presentation.features.race_centre.components.tabs

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecTab
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.tabs.TabNavigation
import kotlinx.collections.immutable.persistentSetOf

val TabRowHeight = 48.dp

@Composable
fun ZalbeTecTabRow(
    selectedTab: ZalbeTecTab,
    onTabSelected: (ZalbeTecTab) -> Unit,
    modifier: Modifier = Modifier,
    spacing: Float = selectedTab.ordinal.toFloat(),
) {
    // Order must match ZalbeTecTab.entries, because indices map back through entries[index] and
    // the active index is the ordinal. As a set, two identical strings would merge into one tab
    // and shift the indices.
    val tabs =
        persistentSetOf(
            stringResource(R.string.race_centre_commentary_tab),
            stringResource(R.string.race_centre_live_timing_tab),
        )

    TabNavigation(
        tabs = tabs,
        onTabSelected = { index -> onTabSelected(ZalbeTecTab.entries[index]) },
        selectedIndex = selectedTab.ordinal,
        modifier = modifier.height(TabRowHeight),
        position = spacing,
    )
}
