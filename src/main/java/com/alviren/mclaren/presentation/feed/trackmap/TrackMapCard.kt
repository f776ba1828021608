/*
 * Renders a track map feed item through the shared TrackMapView and turns its expand tap into a
 * TrackMapActions.OnSeeMoreClicked interaction for the feed's onAction callback.
 */
package com.alviren.mclaren.presentation.feed.trackmap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.navigation.interaction.TrackMapActions
import com.alviren.mclaren.presentation.shared.trackmap.TrackMapView

@Composable
fun TrackMapCard(trackMap: FeedItem.TrackMap, modifier: Modifier = Modifier, onAction: (FeedItemInteractions) -> Unit) {
    // The card is only clickable when it has a primary attribute link
    TrackMapView(trackMap.title, trackMap.subtitle, trackMap.trackLayers, trackMap.trackTable, onExpandClick = if (trackMap.base.attributeLinks?.primary != null) {
        // Keyed on onAction and trackMap, so the same click lambda is reused across recompositions
        // until either of them changes.
        remember(onAction, trackMap) { { onAction(TrackMapActions.OnSeeMoreClicked(trackMap)) } }
    } else null, modifier = modifier)
}
