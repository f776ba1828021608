/*
 * Provides the default typography to composables through a static composition local.
 */
package com.alviren.mclaren.presentation.design_system.theme.typography

import androidx.compose.runtime.staticCompositionLocalOf

internal val localTypography = staticCompositionLocalOf { DesignSystemTypography.typography }
