/*
 * Draws a video thumbnail at a 16:9 ratio, with a frosted play badge in the bottom-start corner
 * and an optional duration label in the bottom-end corner. The image is registered as the haze
 * source, and both overlays blur from the same HazeState, so they must stay inside the same Box as
 * the image. A failed image load flips local state that hides both overlays; nothing in this file
 * sets it back.
 */
package com.alviren.mclaren.presentation.feed.video

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.image.IconResource
import com.alviren.mclaren.toolkit.image.TCIcon
import com.alviren.mclaren.toolkit.image.TCImage

import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.materials.HazeMaterials

@Composable
fun VideoThumbnailView(
    imageUrl: String,
    duration: String?,
    modifier: Modifier = Modifier
) {
    // Starts true so the overlays appear while the image is still loading; only onError changes
    // it.
    var imageLoaded by remember { mutableStateOf(true) }
    // This one state is shared by the image source and both overlay effects, which is what lets
    // the overlays blur the thumbnail behind them.
    val hazeState = remember { HazeState(true) }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(WIDE_VIDEO_PERCENTAGE),
        contentAlignment = Alignment.BottomStart
       ) {
        // The image is declared first so it draws beneath the overlays, and hazeSource marks it as
        // the content the overlays blur.
        TCImage(
            url = imageUrl,
            modifier = Modifier
                .fillMaxSize()
                .testTag(FEED_VIDEO_THUMBNAIL_TAG)
                .hazeSource(hazeState),
            null,
            onError = {
                imageLoaded = false
            }
        )
        // The play badge and duration are only shown over a loaded image
        if (imageLoaded) {
            // The 52x48 dp badge has only its top-end corner cut, by contentSpacingSmall; clip
            // comes before hazeEffect so the blur is bounded by that shape.
            Box(
                modifier = Modifier
                    .width(52.dp)
                    .height(48.dp)
                    .clip(CutCornerShape(topEnd = DSTheme.dimensions.contentSpacingSmall))
                    .hazeEffect(
                        state = hazeState,
                        style = HazeMaterials.ultraThin(Color.Black.copy(alpha = 0.45f))
                    ),
                contentAlignment = Alignment.Center
            ) {
                TCIcon(
                    icon = IconResource.fromImageVector(ImageVector.vectorResource(R.drawable.ic_play)),
                    modifier = Modifier.testTag(FEED_ITEM_TYPE_IMAGE_TAG),
                    tint = Color.White,
                    null
                )
            }
            // Null, empty and whitespace-only durations show no label; for example, " " is skipped
            // while "3:41" is shown.
            if(duration != null && duration.isNotBlank()) {
                Duration(hazeState, duration)
            }
        }
    }
}

/**
 * The BoxScope receiver lets the label align to the parent's BottomEnd, opposite the badge.
 */
@Composable
private fun BoxScope.Duration(hazeState: HazeState, duration: String) {
    // Padding follows hazeEffect, so the blur also covers the padded area around the text.
    Box(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .hazeEffect(
                state = hazeState,
                style = HazeMaterials.ultraThin(DSTheme.colors.mediumGray.copy(alpha = 0.5f))
            )
            .padding(
                horizontal = DSTheme.dimensions.contentSpacingLarger,
                vertical = DSTheme.dimensions.contentSpacingSmall
            )
            .testTag(FEED_VIDEO_DURATION_TAG),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = duration,
            color = Color.White,
            style = DSTheme.typography.tag
        )
    }
}

/**
 * These tags let tests find the play icon, duration label and image.
 */
internal const val FEED_ITEM_TYPE_IMAGE_TAG = "feed_item_type_image"
internal const val FEED_VIDEO_DURATION_TAG = "feed_video_duration"
internal const val FEED_VIDEO_THUMBNAIL_TAG = "feed_item_video_thumbnail_image"

/**
 * Width divided by height, so a 360 dp wide box gets 202.5 dp of height.
 */
const val WIDE_VIDEO_PERCENTAGE = 16f / 9f
