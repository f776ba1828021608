/*
 * Shows a chip for each optional track layer that exists, so the user can toggle sectors and DRS
 * on the map. The chips keep no flag of their own: selected comes from showSectors and showDrs,
 * and a tap only calls the caller's callback. The caller must update the flag and recompose for
 * the chip to change.
 */
package com.alviren.mclaren.presentation.shared.trackmap

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.domain.common.model.content.TrackLayers
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.chip.SquareFilterChip

/**
 * Filter chips for Sectors and DRS visibility toggles.
 */
@Composable
internal fun TrackMapFilterChips(
    trackLayers: TrackLayers,
    showSectors: Boolean,
    showDrs: Boolean,
    onSectorsToggle: () -> Unit,
    onDRSToggle: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            DSTheme.dimensions.contentSpacingLarger
        ),
        verticalAlignment = Alignment.Top
    ) {
        // A chip appears only when its layer exists, so no toggle is offered for a layer the map
        // cannot draw. If neither layer exists, the Row stays empty.
        if (trackLayers.sectorsLayer != null) {
            SquareFilterChip(
                label = stringResource(R.string.track_map_filters_sectors),
                selected = showSectors,
                onClick = onSectorsToggle,
                modifier = Modifier.testTag("track_map_sectors_checkbox")
            )
        }

        if (trackLayers.drsLayer != null) {
            SquareFilterChip(
                label = stringResource(R.string.track_map_filters_drs),
                selected = showDrs,
                onClick = onDRSToggle,
                modifier = Modifier.testTag("track_map_drs_checkbox")
            )
        }
    }
}
