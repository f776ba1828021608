/*
 * Fills its space with black, draws the hero image across the full width at the top with a fixed
 * portrait aspect ratio, and overlays a gradient along the bottom edge. When no URL is given, only
 * the black fill and the gradient show.
 */
package com.alviren.mclaren.presentation.feed.racing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag

import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.herocard.HeroBottomGradient
import com.alviren.mclaren.toolkit.image.TCImage

@Composable
fun RacingHeroBackground(
    imageUrl: String?,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize().background(color = DSTheme.colors.black),
        contentAlignment = Alignment.TopStart,
    ) {
        if (imageUrl != null) {
            TCImage(
                url = imageUrl,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                        .aspectRatio(.8174603f)
                        .testTag("hero_background_image"),
                contentScale = ContentScale.Crop,
            )
        }
        // Declared after the image, so it draws on top of it, anchored to the bottom of the Box.
        HeroBottomGradient(modifier = Modifier.align(Alignment.BottomCenter))
    }
}
