/*
 * Draws the hero card's backdrop as layers stacked in a black box. The layers are an optional
 * cropped background image, a darkening overlay when an avatar is shown, then top and bottom
 * gradients. A Box paints its children in declaration order, so each later layer covers the
 * earlier ones. The avatar flag also chooses what replaces the image when loading fails.
 */
package com.alviren.mclaren.presentation.feed.herocard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.BrushPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.image.TCImage
import com.alviren.mclaren.toolkit.image.rememberDefaultFallbackPainter

/**
 * Width-to-height ratio for the background image. A value below 1 makes the image taller than it
 * is wide, so a 360dp width gives a height of about 440dp.
 */
const val HERO_CARD_IMAGE_ASPECT_RATIO = 0.8174603f

@Composable
fun HeroCardBackground(
    heroCard: FeedItem.HeroCard,
    withAvatar: Boolean,
    modifier: Modifier = Modifier,
) {
    // With an avatar, a failed load shows plain black, which matches the box background. Without
    // an avatar, the default fallback painter is used instead.
    val fallbackPainter =
        if (withAvatar) {
            BrushPainter(SolidColor(DSTheme.colors.black))
        } else {
            rememberDefaultFallbackPainter()
        }
    // The black fill shows wherever the image does not reach.
    Box(
        modifier =
            modifier
                .fillMaxSize()
                .background(DSTheme.colors.black),
        contentAlignment = Alignment.TopStart,
    ) {
        // A null URL skips the image, leaving only the black fill under the overlay and gradients.
        // Otherwise the image spans the full width at the fixed ratio and is centred, so any extra
        // height stays black.
        heroCard.backgroundImageUrl?.let { backgroundImageUrl ->
            TCImage(
                url = backgroundImageUrl,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                        .aspectRatio(HERO_CARD_IMAGE_ASPECT_RATIO)
                        .testTag("hero_background_image"),
                errorPainter = fallbackPainter,
                contentScale = ContentScale.Crop,
            )
        }
        // The overlay is a radial gradient with the default centre and radius, fading from black
        // at 40% alpha to transparent.
        if (withAvatar) {
            // Darkening radial overlay behind the avatar
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(
                            brush =
                                Brush.radialGradient(
                                    listOf(
                                        DSTheme.colors.black.copy(alpha = 0.4f),
                                        Color.Transparent,
                                    ),
                                ),
                        ),
            )
        }
        // Declared last, so both gradients draw over the image and the overlay, pinned to the top
        // and bottom edges.
        HeroTopGradient(modifier = Modifier.align(Alignment.TopCenter))
        HeroBottomGradient(modifier = Modifier.align(Alignment.BottomCenter))
    }
}
