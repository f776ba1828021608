/*
 * Provides two black scrims that fade to transparent, one for the top of a card and one for the
 * bottom, each full width and coloured from the theme.
 */
package com.alviren.mclaren.presentation.feed.herocard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.presentation.design_system.theme.DSTheme

@Composable
fun HeroTopGradient(modifier: Modifier = Modifier) {
    // A fixed 192 dp band that is solid black for its first 37.5 percent (72 dp) and fades to
    // transparent at its bottom edge.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .height(192.dp)
                .background(
                    Brush.verticalGradient(
                        colorStops =
                            arrayOf(
                                0.0f to DSTheme.colors.black,
                                0.375f to DSTheme.colors.black,
                                1.0f to Color.Transparent,
                            )
                    )
                )
    )
}

@Composable
fun HeroBottomGradient(modifier: Modifier = Modifier) {
    // Takes half the parent's height. Padding comes before background, so the bottom
    // contentSpacingLarger strip stays unpainted and the fade runs only above it, turning solid
    // black from 62.5 percent down.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f)
                .padding(bottom = DSTheme.dimensions.contentSpacingLarger)
                .background(
                    Brush.verticalGradient(
                        colorStops =
                            arrayOf(
                                0.0f to Color.Transparent,
                                0.625f to DSTheme.colors.black,
                                1.0f to DSTheme.colors.black,
                            )
                    )
                )
    )
}
