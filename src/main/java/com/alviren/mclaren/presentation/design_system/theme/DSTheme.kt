/*
 * Single access point for design-system tokens: each property reads a composition local, so values
 * reflect whatever DesignSystemTheme or another provider has supplied above the caller, and they
 * can be read only from composable code.
 */
package com.alviren.mclaren.presentation.design_system.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

import com.alviren.mclaren.presentation.design_system.theme.colors.DesignSystemColors
import com.alviren.mclaren.presentation.design_system.theme.colors.localColors
import com.alviren.mclaren.presentation.design_system.theme.dimens.DesignSystemDimensions
import com.alviren.mclaren.presentation.design_system.theme.dimens.LocalDimensions
import com.alviren.mclaren.presentation.design_system.theme.shapes.DesignSystemShapes
import com.alviren.mclaren.presentation.design_system.theme.shapes.localShapes
import com.alviren.mclaren.presentation.design_system.theme.typography.DesignSystemTypography
import com.alviren.mclaren.presentation.design_system.theme.typography.localTypography

object DSTheme {

    val colors: DesignSystemColors
        @Composable
        @ReadOnlyComposable
        get() = localColors.current

    val dimensions: DesignSystemDimensions
        @Composable
        @ReadOnlyComposable
        get() = LocalDimensions.current

    /**
     * Not held in its own local; a new DesignSystemArrangement is built from the current
     * dimensions on every read, so it always matches them.
     */
    val arrangement: DesignSystemArrangement
        @Composable
        @ReadOnlyComposable
        get() = DesignSystemArrangement(LocalDimensions.current)

    /**
     * Internal, so only this module can read the shapes.
     */
    internal val shapes: DesignSystemShapes
        @Composable
        @ReadOnlyComposable
        get() = localShapes.current

    val typography: DesignSystemTypography
        @Composable
        get() = localTypography.current
}
