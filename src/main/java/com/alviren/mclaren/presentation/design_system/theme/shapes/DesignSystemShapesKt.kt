/*
 * Provides the default shape set to composables through a static composition local.
 */
package com.alviren.mclaren.presentation.design_system.theme.shapes

import androidx.compose.runtime.staticCompositionLocalOf

internal val localShapes = staticCompositionLocalOf { DesignSystemShapes.shapes }
