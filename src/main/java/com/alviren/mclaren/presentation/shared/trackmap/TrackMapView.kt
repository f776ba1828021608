/*
 * Builds a track map card as a Compose column: a title with an optional subtitle, filter chips,
 * the map image followed by rich text, and an optional call-to-action button. TrackMapView owns
 * two toggle flags, one for sectors and one for DRS. It passes both flags to the chips and to the
 * image, so the two always show the same state. Tapping a chip flips its flag, which recomposes
 * both the filters and the body. The button is added only when an expand callback is supplied.
 */
package com.alviren.mclaren.presentation.shared.trackmap

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.alviren.mclaren.domain.common.model.content.ContentBlock
import com.alviren.mclaren.domain.common.model.content.TrackLayers
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.button.text.ActionButton
import com.alviren.mclaren.toolkit.richtext.RenderContentNode

/**
 * The height and width pair gives a 19:11 width-to-height ratio for the map.
 */
internal const val TRACK_MAP_ASPECT_RATIO_HEIGHT = 11f

internal const val TRACK_MAP_ASPECT_RATIO_WIDTH = 19f

/**
 * These four strings name the map's layers: the base track, corners, DRS zones and sectors.
 */
internal const val TRACK_MAP_BASE_LAYER = "track_map_base"

internal const val TRACK_MAP_CORNERS_LAYER = "track_map_corners"

internal const val TRACK_MAP_DRS_LAYER = "track_map_drs"

internal const val TRACK_MAP_SECTORS_LAYER = "track_map_sectors"

/**
 * Tags for the image and the two chips, so tests can find them.
 */
internal const val TRACK_MAP_IMAGE_TAG = "track_map_image"

internal const val TRACK_MAP_DRS_CHIP_TAG = "track_map_drs_checkbox"

internal const val TRACK_MAP_SECTORS_CHIP_TAG = "track_map_sectors_checkbox"

internal const val TRACK_MAP_TITLE_TAG = "feed_item_trackMap_title"

internal const val TRACK_MAP_SUBTITLE_TAG = "feed_item_trackMap_subtitle"

internal const val TRACK_MAP_CARD_TAG = "track_map_card"

@Composable
fun TrackMapView(
    title: String,
    subtitle: String?,
    trackLayers: TrackLayers,
    structuredContent: ContentBlock.RichText?,
    onExpandClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Both layers start hidden. remember keeps the flags across recompositions, but they reset
    // when the card leaves composition.
    var showSectors by remember { mutableStateOf(false) }
    var showDrs by remember { mutableStateOf(false) }

    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = DSTheme.dimensions.contentSpacingLarger)
                .testTag(TRACK_MAP_CARD_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TrackMapHeader(title = title, subtitle = subtitle)

        TrackMapFilters(
            trackLayers = trackLayers,
            showSectors = showSectors,
            showDrs = showDrs,
            onSectorsToggle = { showSectors = !showSectors },
            onDrsToggle = { showDrs = !showDrs },
        )

        // The body gets the same flags as the filters, so the image follows the chip selection.
        TrackMapBody(
            trackLayers = trackLayers,
            showSectors = showSectors,
            showDrs = showDrs,
            structuredContent = structuredContent,
        )

        TrackMapCta(
            onClick = onExpandClick,
        )
    }
}

@Composable
private fun TrackMapHeader(
    title: String,
    subtitle: String?,
) {
    // The title is capped at two lines and ends with an ellipsis when longer.
    Text(
        text = title,
        modifier = Modifier.testTag(TRACK_MAP_TITLE_TAG),
        color = DSTheme.colors.onSecondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = DSTheme.typography.heading2,
    )
    // With a null subtitle, the whole Text and its top padding are skipped, so the chips sit
    // directly under the title.
    if (subtitle != null) {
        Text(
            text = subtitle,
            modifier =
                Modifier
                    .padding(top = DSTheme.dimensions.contentSpacingLarge)
                    .testTag(TRACK_MAP_SUBTITLE_TAG),
            color = DSTheme.colors.onSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = DSTheme.typography.heading3Medium,
        )
    }
}

@Composable
private fun TrackMapFilters(
    trackLayers: TrackLayers,
    showSectors: Boolean,
    showDrs: Boolean,
    onSectorsToggle: () -> Unit,
    onDrsToggle: () -> Unit,
) {
    // The extra-large top padding separates the chips from the header.
    TrackMapFilterChips(
        trackLayers = trackLayers,
        showSectors = showSectors,
        showDrs = showDrs,
        onSectorsToggle = onSectorsToggle,
        onDRSToggle = onDrsToggle,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = DSTheme.dimensions.contentSpacingExtraLarge),
    )
}

@Composable
private fun TrackMapBody(
    trackLayers: TrackLayers,
    showSectors: Boolean,
    showDrs: Boolean,
    structuredContent: ContentBlock.RichText?,
) {
    // Top padding spaces the image from the chips, and bottom padding spaces it from the rich text
    // below.
    TrackMapImageContainer(
        trackLayers = trackLayers,
        showSectors = showSectors,
        showDrs = showDrs,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    top = DSTheme.dimensions.contentSpacingExtraLarge,
                    bottom = DSTheme.dimensions.contentSpacingLarge,
                ),
    )

    // If either structuredContent or its content list is null, nothing renders here. Otherwise
    // each node is drawn full width, in list order, with a no-op link handler.
    structuredContent?.content?.forEach { node ->
        RenderContentNode(
            node = node,
            modifier = Modifier.fillMaxWidth(),
            onLinkClick = {},
        )
    }
}

/**
 * The default label is read from a string resource during composition, so it follows the device
 * locale.
 */
@Composable
private fun TrackMapCta(
    label: String = stringResource(R.string.track_map_see_more),
    onClick: (() -> Unit)?,
) {
    // A null callback drops the Box and its padding entirely, so no space is reserved for the
    // button.
    if (onClick != null) {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = DSTheme.dimensions.contentSpacingLarge),
            contentAlignment = Alignment.Center,
        ) {
            ActionButton(
                text = label,
                onClick = onClick,
                modifier = Modifier.testTag(TRACK_MAP_CTA_TAG),
            )
        }
    }
}

/**
 * Test tag for the action button, matching the feed item naming used by the title and subtitle
 * tags.
 */
internal const val TRACK_MAP_CTA_TAG = "feed_item_trackMap_cta"
