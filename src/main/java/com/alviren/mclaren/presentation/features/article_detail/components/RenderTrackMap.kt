/*
 * Passes a TrackCard's title, subtitle, layers and track table to the shared track map view. It
 * gives null for onExpandClick, so this article view supplies no expand handler.
 */
package com.alviren.mclaren.presentation.features.article_detail.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.alviren.mclaren.domain.common.model.content.TrackCard
import com.alviren.mclaren.presentation.shared.trackmap.TrackMapView

@Composable
fun RenderTrackMap(
    trackCard: TrackCard,
    modifier: Modifier = Modifier
) {
    TrackMapView(
        title = trackCard.title,
        subtitle = trackCard.subtitle,
        trackLayers = trackCard.trackLayers,
        structuredContent = trackCard.trackTable,
        onExpandClick = null,
        modifier = modifier
    )
}
