/*
 * Root theme composable: it picks a Material color scheme and a design-system palette from two
 * flags, provides colors, typography, dimensions and shapes as composition locals, forces
 * left-to-right layout and wraps content in MaterialTheme. DSTheme values are available only below
 * this call.
 */
package com.alviren.mclaren.presentation.design_system.theme

import android.os.Build

import androidx.annotation.ChecksSdkIntAtLeast
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

import com.alviren.mclaren.presentation.design_system.theme.colors.DesignSystemColors
import com.alviren.mclaren.presentation.design_system.theme.colors.darkColorScheme
import com.alviren.mclaren.presentation.design_system.theme.colors.lightColorScheme
import com.alviren.mclaren.presentation.design_system.theme.colors.localColors
import com.alviren.mclaren.presentation.design_system.theme.dimens.DesignSystemDimensions
import com.alviren.mclaren.presentation.design_system.theme.dimens.LocalDimensions
import com.alviren.mclaren.presentation.design_system.theme.shapes.DesignSystemShapes
import com.alviren.mclaren.presentation.design_system.theme.shapes.localShapes
import com.alviren.mclaren.presentation.design_system.theme.typography.DesignSystemTypography
import com.alviren.mclaren.presentation.design_system.theme.typography.localTypography

@Composable
fun DesignSystemTheme(
    darkTheme: Boolean = false,
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit,
) {

    // Dynamic color applies only when requested and the device is on API 31 (S) or newer;
    // otherwise it falls back to the fixed schemes, so dynamicColor = true with darkTheme = true
    // on API 30 yields darkColorScheme.
    val colorScheme: ColorScheme = when {

        dynamicColor && supportsDynamicTheming() -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context)
            else dynamicLightColorScheme(context)
        }

        darkTheme -> darkColorScheme

        else -> lightColorScheme

    }

    // Chosen by darkTheme alone, so the design-system palette does not follow dynamic color even
    // when the Material scheme does.
    val colors =
        if (darkTheme) DesignSystemColors.darkMode() else DesignSystemColors.lightMode()

    // Layout direction is fixed to Ltr for the whole subtree, overriding the locale's direction.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr,
        localColors provides colors,
        localTypography provides DesignSystemTypography.typography,
        LocalDimensions provides DesignSystemDimensions.dimensions,
        localShapes provides DesignSystemShapes.shapes,
    ) {
        MaterialTheme(
            colorScheme = colorScheme,
            content = content,
        )
    }
}

/**
 * The annotation tells lint that a true result guarantees API S, so the dynamic scheme calls above
 * need no separate version check.
 */
@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.S)
fun supportsDynamicTheming() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
