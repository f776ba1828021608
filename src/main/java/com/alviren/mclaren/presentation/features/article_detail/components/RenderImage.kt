/*
 * Renders an article image block as a full-width column: a shimmer placeholder and the loaded
 * image stacked in one box, then an optional caption. The block's image type is mapped once to an
 * ImageRenderConfig, and both the placeholder's sizing and ContentImage use it, so the placeholder
 * takes the same aspect ratio or fixed height as the image slot. Each caption row draws a small
 * square marker before its text.
 */
package com.alviren.mclaren.presentation.features.article_detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.domain.articles.model.ImageBlock
import com.alviren.mclaren.domain.articles.model.ImageType
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.shared.image.ContentImage
import com.alviren.mclaren.presentation.shared.image.ImageRenderConfig
import com.alviren.mclaren.toolkit.loading.shimmerLoading

internal const val ARTICLE_IMAGE_TAG = "article_image"
/**
 * Height given to FULL_WIDTH images when toImageRenderConfig is called without an override.
 */
private val DEFAULT_FULL_WIDTH_MIN_HEIGHT = 180.dp

@Composable
internal fun RenderImage(
    image: ImageBlock,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(DSTheme.colors.surfaceBase),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Computed once so the placeholder and the image share the same render config.
        val config = image.type.toImageRenderConfig()

        // Aspect ratio takes precedence over minHeight; when the config has neither, the
        // placeholder gets no size from the config and an empty Box then takes no space.
        val mediaModifier = config.aspectRatio?.let { ratio ->
            Modifier.aspectRatio(ratio)
        } ?: config.minHeight?.let { minHeight ->
            Modifier
                .fillMaxWidth()
                .height(minHeight)
        } ?: Modifier

        // Children of a Box are drawn in order, so ContentImage, declared after the shimmer box,
        // paints over it.
        Box(modifier = Modifier) {
            // Shimmer placeholder sized like the image, shown beneath it while loading
            Box(
                modifier = Modifier
                    .then(mediaModifier)
                    .shimmerLoading(
                        durationMillis = 1300,
                        backgroundColor = DSTheme.colors.surfaceBase,
                    )
            )

            ContentImage(
                imageUrl = image.url,
                testTag = "${ARTICLE_IMAGE_TAG}_${image.id}",
                config = config
            )
        }

        // A null caption adds no caption row.
        image.caption?.let { caption ->
            ImageCaption(caption)
        }
    }
}

fun ImageType.toImageRenderConfig(
    fullWidthMinHeight: Dp = DEFAULT_FULL_WIDTH_MIN_HEIGHT,
): ImageRenderConfig {
    // The when is used as an expression, so it must stay exhaustive, and each new ImageType needs
    // a branch here; UNKNOWN falls back to the fit config.
    return when (this) {
        ImageType.BANNER -> ImageRenderConfig.banner
        ImageType.FULL_WIDTH -> ImageRenderConfig.fullWidth(fullWidthMinHeight)
        ImageType.SQUARE -> ImageRenderConfig.square
        ImageType.UNKNOWN -> ImageRenderConfig.fit
    }
}

@Composable
fun ImageCaption(
    caption: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(DSTheme.dimensions.contentSpacingMedium),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A 10dp papaya square marker, kept 8dp away from the caption text by its end padding.
        Box(
            modifier = Modifier
                .padding(end = 8.dp)
                .size(10.dp)
                .clip(shape = RectangleShape)
                .background(
                    color = DSTheme.colors.papaya
                )
        )

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = caption,
            style = DSTheme.typography.bodySmall,
            color = DSTheme.colors.anthracite
        )
    }
}
