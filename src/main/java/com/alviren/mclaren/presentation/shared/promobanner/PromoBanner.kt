/*
 * Draws a promotional banner whose height follows its width: a cropped image, a tinted overlay, a
 * header with optional rich text at the top-left, and optional stripes and call-to-action at the
 * bottom. PromoBannerConfig decides which optional parts appear and how the overlay and size look,
 * while the caller supplies the header and rich-text lambdas and both click handlers.
 */
package com.alviren.mclaren.presentation.shared.promobanner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.shared.background.DiagonalStripesBackground
import com.alviren.mclaren.toolkit.image.TCImage

/**
 * Height is width divided by config.aspectRatio, e.g. 1.5 on a 360dp-wide slot gives a 240dp-tall
 * banner.
 */
@Composable
fun PromoBanner(
    config: PromoBannerConfig,
    imageUrl: String,
    contentDescription: String?,
    ctaText: String?,
    onCtaClick: () -> Unit,
    onImageClick: () -> Unit,
    header: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    richTextContent: @Composable ColumnScope.() -> Unit = {}
) {
    // Children of this Box stack in declaration order, so image, overlay, text column and bottom
    // row each draw above the one before; taps on the banner area run onImageClick.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(config.aspectRatio)
            .clickable { onImageClick() }
    ) {
        // Crop scaling is requested so the image fills the whole banner, cutting its edges when
        // its ratio differs from config.aspectRatio.
        TCImage(
            url = imageUrl,
            modifier = Modifier.fillMaxSize(),
            contentDescription = contentDescription,
            contentScale = ContentScale.Crop
        )

        // copy(alpha) replaces the colour's own alpha, so opaque black with overlayOpacity 0.4
        // gives a 40% black tint whatever alpha overlayColor carried.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(config.overlayColor.copy(alpha = config.overlayOpacity))
        )

        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(DSTheme.dimensions.contentSpacingLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            header()

            // richTextContent is emitted only when this flag is set; otherwise a passed lambda is
            // ignored and the extra top spacing is skipped.
            if (config.hasRichTextContent) {
                Column(
                    modifier = Modifier.padding(top = DSTheme.dimensions.contentSpacingLarge),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = richTextContent
                )
            }
        }

        // Full-width bottom row shared by stripes and button; the stripes are declared first so
        // the button draws over them.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
        ) {
            if (config.showDiagonalStripes) {
                DiagonalStripesBackground(
                    null,
                    Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth(),
                    fillColor = Color.Transparent,
                    height = PROMO_BANNER_STRIPES_HEIGHT
                )
            }

            // With a null ctaText no button is drawn and onCtaClick is never invoked.
            ctaText?.let { text ->
                PromoBannerCtaButton(
                    label = text,
                    onClick = onCtaClick,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = DSTheme.dimensions.contentSpacingLarge)
                )
            }
        }
    }
}
