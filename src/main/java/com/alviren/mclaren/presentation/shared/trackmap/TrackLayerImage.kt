/*
 * Draws a track map by stacking up to four remote images in one box of fixed proportions. Base and
 * corners are drawn whenever their layers exist, and sectors and DRS only when the matching flag
 * is also true. A Box draws later children over earlier ones, so the paint order is base, corners,
 * sectors, DRS.
 */
package com.alviren.mclaren.presentation.shared.trackmap

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.domain.common.model.content.TrackLayers
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.image.TCImage

/**
 * Track layer images stacked on top of each other, sized by a fixed aspect ratio.
 */
@Composable
internal fun TrackLayerImage(
    layers: TrackLayers,
    showSectors: Boolean,
    showDrs: Boolean,
    modifier: Modifier = Modifier
) {
    // aspectRatio sets the height from the width, so a box 380 dp wide is 220 dp tall. Every layer
    // fills that width with ContentScale.Fit and sits at the top-start corner, so images with the
    // same proportions line up over each other.
    Box(
        modifier = modifier.aspectRatio(1.7272727f),
        contentAlignment = Alignment.TopStart
    ) {
        // Base layer (not toggle based)
        layers.baseLayer?.let { base ->
            TCImage(
                url = base.url,
                contentDescription = stringResource(R.string.track_map_image_content_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("track_map_base"),
                contentScale = ContentScale.Fit,
            )
        }

        // Corners layer (not toggle based)
        layers.cornersLayer?.let { corners ->
            TCImage(
                url = corners.url,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("track_map_corners"),
                contentScale = ContentScale.Fit,
            )
        }

        // Sectors layer (toggle based)
        if (showSectors) {
            // This layer needs both the flag and a non-null layer. If showSectors is true but
            // sectorsLayer is null, nothing is drawn and no space is reserved.
            layers.sectorsLayer?.let { sectors ->
                TCImage(
                    url = sectors.url,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("track_map_sectors"),
                    contentScale = ContentScale.Fit,
                )
            }
        }

        // DRS layer (toggle based)
        if (showDrs) {
            // This layer comes last, so DRS markings cover every layer beneath them.
            layers.drsLayer?.let { drs ->
                TCImage(
                    url = drs.url,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("track_map_drs"),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}
