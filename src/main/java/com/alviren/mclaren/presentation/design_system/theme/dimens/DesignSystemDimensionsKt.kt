/*
 * Exposes the default dimension set as a static composition local, used wherever no provider
 * supplies another.
 */
@file:JvmName("DesignSystemDimensionsKt")

package com.alviren.mclaren.presentation.design_system.theme.dimens

import androidx.compose.runtime.staticCompositionLocalOf

val LocalDimensions = staticCompositionLocalOf {
    DesignSystemDimensions.dimensions
}
