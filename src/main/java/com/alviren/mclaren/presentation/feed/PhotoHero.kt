/*
 * Renders a feed hero image at its ImageStyle's aspect ratio, clipped to the given shape, with a
 * small frosted badge showing the style's icon in the bottom-start corner. The image is the haze
 * source and the badge applies the haze effect over it, so both share one remembered HazeState. A
 * failed image load hides the badge.
 */
package com.alviren.mclaren.presentation.feed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.feed.model.ImageStyle
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.utils.icon
import com.alviren.mclaren.presentation.shared.image.ContentImage
import com.alviren.mclaren.presentation.shared.image.ImageRenderConfig
import com.alviren.mclaren.toolkit.image.IconResource
import com.alviren.mclaren.toolkit.image.TCIcon
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.materials.HazeMaterials

/**
 * Set on the image and on the badge icon below, so UI tests can find each one.
 */
const val FEED_ITEM_ARTICLE_IMAGE_TAG = "feed_item_article_image"
const val FEED_ITEM_TYPE_IMAGE_TAG = "feed_item_type_image"

@Composable
fun PhotoHero(
  style: ImageStyle,
  imageUrl: String,
  modifier: Modifier = Modifier,
  shape: Shape = RoundedCornerShape(0.dp),
) {
  // Remembered so the image's hazeSource and the badge's hazeEffect keep one shared state across
  // recompositions.
  val hazeState = remember { HazeState(true) }
  // Starts true, so the badge shows while the image loads. Only onError sets it to false and
  // nothing sets it back, so one failure hides the badge while this call stays in composition.
  val isImageLoaded = remember { mutableStateOf(true) }
  // Height follows width: a 360dp width with an aspectRatio of 1.5 gives 240dp. The clip trims
  // both the image and the badge.
  Box(
    modifier = modifier
      .fillMaxWidth()
      .aspectRatio(style.aspectRatio)
      .clip(shape = shape),
    contentAlignment = Alignment.BottomStart,
  ) {
    ContentImage(
      imageUrl = imageUrl,
      modifier = Modifier
        .fillMaxSize()
        .testTag(FEED_ITEM_ARTICLE_IMAGE_TAG)
        .hazeSource(hazeState),
      config = when (style) {
        // Article and Competition share the banner config. Photo builds a custom config from its
        // own ratio with Crop scaling.
        ImageStyle.Article, ImageStyle.Competition -> ImageRenderConfig.banner
        ImageStyle.Photo -> ImageRenderConfig.custom(style.aspectRatio, ContentScale.Crop)
      },
      onError = { isImageLoaded.value = false },
    )
    if (isImageLoaded.value) {
      // The 52x48dp badge has only its top-end corner cut. Its haze blurs the image behind it with
      // a 45% black tint.
      Box(
        modifier = Modifier
          .width(52.dp)
          .height(48.dp)
          .clip(
            CutCornerShape(
              topEnd = DSTheme.dimensions.contentSpacingSmall,
            ),
          )
          .hazeEffect(hazeState, style = HazeMaterials.ultraThin(Color.Black.copy(0.45f))),
        contentAlignment = Alignment.Center,
      ) {
        TCIcon(
          icon = IconResource.fromImageVector(ImageVector.vectorResource(style.icon)),
          modifier = Modifier.testTag(FEED_ITEM_TYPE_IMAGE_TAG),
          tint = Color.White,
          contentDescription = null,
        )
      }
    }
  }
}
