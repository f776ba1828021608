/*
 * Wraps TrackLayerImage in a box with a gradient from the theme's supernova colour to blazeOrange,
 * tagged track_map_image for tests. The layers and both toggle flags pass straight through.
 */
package com.alviren.mclaren.presentation.shared.trackmap

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import com.alviren.mclaren.domain.common.model.content.TrackLayers
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

/**
 * Track layer image on a gradient background.
 */
@Composable
internal fun TrackMapImageContainer(
    trackLayers: TrackLayers,
    showSectors: Boolean,
    showDrs: Boolean,
    modifier: Modifier = Modifier
) {
    // With no start or end given, Brush.linearGradient runs from the top-left corner to the
    // bottom-right. The box uses the same ratio as TrackLayerImage, so the full-width child fills
    // exactly the box's height.
    Box(
        modifier = modifier
            .aspectRatio(1.7272727f)
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        DSTheme.colors.supernova,
                        DSTheme.colors.blazeOrange,
                    )
                )
            )
            .testTag("track_map_image"),
        contentAlignment = Alignment.TopStart
    ) {
        TrackLayerImage(
            layers = trackLayers,
            showSectors = showSectors,
            showDrs = showDrs,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
