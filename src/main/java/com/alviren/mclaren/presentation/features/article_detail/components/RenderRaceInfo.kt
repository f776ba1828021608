/*
 * Shows a track or race info card as a track map, giving the card's title as the eyebrow and its
 * subtitle as the title.
 */
package com.alviren.mclaren.presentation.features.article_detail.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alviren.mclaren.domain.common.model.content.TrackCard
import com.alviren.mclaren.presentation.shared.trackmap.TrackMapView

/** Renders the Track / Race Info block. */
@Composable
internal fun RenderRaceInfo(
    trackCard: TrackCard,
    modifier: Modifier = Modifier,
) {
    // The fifth argument is a positional null, so nothing is supplied for that slot.
    TrackMapView(
        eyebrow = trackCard.title,
        title = trackCard.subtitle,
        trackLayers = trackCard.trackLayers,
        trackTable = trackCard.trackTable,
        null,
        modifier = modifier,
    )
}
