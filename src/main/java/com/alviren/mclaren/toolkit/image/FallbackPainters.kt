/*
 * Supplies painters drawn in place of remote images. One is a flat theme-coloured tile for images
 * that are loading or failed; the other is a scaled vector mark for missing driver photos.
 */
package com.alviren.mclaren.toolkit.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.BrushPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.RenderVectorGroup
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R

/**
 * Plain tile shown while an image loads or when it cannot be loaded.
 */
@Composable
fun rememberDefaultFallbackPainter(): Painter {
    val color = DSTheme.colors.lightGray
    // Keyed on the colour, so the painter is rebuilt only when the theme colour changes.
    return remember(color) { BrushPainter(SolidColor(color)) }
}

/**
 * Stand-in for a missing driver image: the speed mark, sized to [width] with its own aspect ratio.
 */
@Composable
fun driverFallbackPainter(width: Dp): Painter {
    val mark = ImageVector.vectorResource(R.drawable.ic_speed_mark_small)
    // The vector is rendered again at a new default size. With a 24×12 dp mark and a width of 48
    // dp, the height is 48 × (12 / 24) = 24 dp; viewport, tint and mirroring are copied unchanged.
    return rememberVectorPainter(
        defaultWidth = width,
        defaultHeight = width * (mark.defaultHeight / mark.defaultWidth),
        viewportWidth = mark.viewportWidth,
        viewportHeight = mark.viewportHeight,
        name = mark.name,
        tintColor = mark.tintColor,
        tintBlendMode = mark.tintBlendMode,
        autoMirror = mark.autoMirror,
    ) { _, _ ->
        RenderVectorGroup(group = mark.root)
    }
}
