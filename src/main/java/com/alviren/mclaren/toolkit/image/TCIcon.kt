/*
 * Draws an IconResource through Material 3's Icon.
 */
package com.alviren.mclaren.toolkit.image

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The tint defaults to the surrounding LocalContentColor, so the icon follows its container's
 * content colour unless a tint is given.
 */
@Composable
fun TCIcon(
    icon: IconResource,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
    contentDescription: String? = null,
) {
    Icon(
        painter = icon.asPainterResource(),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint,
    )
}
