/*
 * Renders a track statistics feed item as a padded column, with the item's title as a heading
 * above a bordered statistics card built from the item's stats.
 */
package com.alviren.mclaren.toolkit.statistics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.text.H2Text

@Composable
fun TrackStatsCard(
    item: FeedItem.TrackStats,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(DSTheme.dimensions.contentSpacingLarger),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bottom padding on the heading sets the gap between the title and the card, separate
        // from the outer padding applied to the whole column.
        H2Text(
            modifier = Modifier.padding(bottom = DSTheme.dimensions.contentSpacingExtraLarge),
            text = item.title
        )
        StatsCardView(item.stats)
    }
}
