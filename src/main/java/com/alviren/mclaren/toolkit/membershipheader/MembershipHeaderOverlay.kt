/*
 * Layers two vertical gradients that fade the top and bottom edges of whatever lies beneath into
 * the theme's white. The top band fades from white at the top edge down to transparent. The bottom
 * band fades from transparent up to white at the bottom edge.
 */
package com.alviren.mclaren.toolkit.membershipheader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

/**
 * Draws only the two bands, so content beneath stays visible through the uncovered middle and
 * through the transparent end of each gradient.
 */
@Composable
fun MembershipHeaderOverlay(
    modifier: Modifier = Modifier
) {
    // The outer box fills its constraints, so both height fractions are taken from the full
    // available height. In a 1000px-tall box the top band is 300px and the bottom band is 600px,
    // which leaves 100px in the middle untouched. If the two fractions sum to more than 1.0, the
    // bands overlap.
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Top gradient
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(fraction = 0.3f)
                .align(Alignment.TopCenter)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            DSTheme.colors.white,
                            Color.Transparent
                        )
                    )
                )
        )
        // Bottom gradient
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(fraction = 0.6f)
                .align(Alignment.BottomCenter)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            DSTheme.colors.white
                        )
                    )
                )
        )
    }
}
