/*
 * Describes how an image is sized and scaled: an optional fixed aspect ratio, a ContentScale and
 * an optional minimum height, with ready-made presets. A null ratio makes ContentImage use the
 * loaded image's own ratio.
 */
package com.alviren.mclaren.presentation.shared.image

import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp

data class ImageRenderConfig(
    val aspectRatio: Float?,
    val contentScale: ContentScale,
    val minHeight: Dp? = null
) {
    companion object {
        val banner = ImageRenderConfig(
            aspectRatio = 16f / 9f,
            contentScale = ContentScale.Crop
        )

        val square = ImageRenderConfig(
            aspectRatio = 1f,
            contentScale = ContentScale.Crop
        )

        /**
         * Has no fixed ratio, so the height follows the image, which is drawn whole without
         * cropping.
         */
        val fit = ImageRenderConfig(
            aspectRatio = null,
            contentScale = ContentScale.Fit
        )

        /**
         * Any argument left out falls back to no ratio, Crop and no minimum height.
         */
        fun custom(
            aspectRatio: Float? = null,
            contentScale: ContentScale = ContentScale.Crop,
            minHeight: Dp? = null
        ): ImageRenderConfig {
            return ImageRenderConfig(
                aspectRatio = aspectRatio,
                contentScale = contentScale,
                minHeight = minHeight
            )
        }
        /**
         * FillWidth scales the image to the available width, with no fixed ratio.
         */
        fun fullWidth(minHeight: Dp): ImageRenderConfig = ImageRenderConfig(null, ContentScale.FillWidth, minHeight)
    }
}
