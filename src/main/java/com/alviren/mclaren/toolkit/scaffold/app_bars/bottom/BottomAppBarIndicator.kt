/*
 * Draws a full-width gray track with a papaya marker that glides horizontally to center under one
 * item. The caller passes the item's left edge in pixels as startOffset and the item's size as
 * containerSize. When either changes, the marker animates to the new position over the style's
 * duration.
 */
package com.alviren.mclaren.toolkit.scaffold.app_bars.bottom

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.zIndex
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

@Composable
internal fun BottomAppBarIndicator(
    startOffset: Float,
    containerSize: Size,
    modifier: Modifier = Modifier,
    style: BottomAppBarIndicatorStyle = BottomAppBarIndicatorDefaults.style()
) {
    val density = LocalDensity.current
    // Converted to pixels so it can be subtracted from containerSize.width, which is already in
    // pixels.
    val indicatorPixelWidth = density.run { style.indicatorSize.width.roundToPx() }
    // Centering example: startOffset 200, container width 120 and indicator width 72px give 200 +
    // (120 - 72) / 2 = 224.
    val indicatorXOffset by animateIntAsState(
        targetValue = Math.round(
            startOffset + (containerSize.width - indicatorPixelWidth) / 2
        ),
        animationSpec = tween(style.indicatorAnimationDuration),
        label = "indicatorXOffset"
    )

    // The track is only as tall as the indicator, and zIndex 1 draws it above its siblings.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .zIndex(1f)
            .height(style.indicatorSize.height)
            .background(DSTheme.colors.lightGray)
    ) {
        Box(
            modifier = Modifier
                .offset { IntOffset(indicatorXOffset, 0) }
                .size(style.indicatorSize)
                .background(DSTheme.colors.papaya, style.indicatorShape)
        )
    }
}
