package com.alviren.mclaren.presentation.design_system.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The design system's vector icons, taken from the Material icon set.
 */
object AppIcons {
    /**
     * Auto-mirrored, so it points towards the end edge.
     */
    val RightArrow: ImageVector
        get() = Icons.AutoMirrored.Filled.ArrowForward
}
