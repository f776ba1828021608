/*
 * Provides the composition local that holds the current theme colours. Because it is static,
 * providing a new value recomposes everything below the provider, not only the readers.
 */
@file:JvmName("DesignSystemColorsKt")

package com.alviren.mclaren.presentation.design_system.theme.colors

import androidx.compose.runtime.staticCompositionLocalOf

import com.alviren.mclaren.presentation.design_system.theme.helper.noLocalProvidedFor

/**
 * No default: the colours depend on light or dark mode, so reading them outside DesignSystemTheme
 * throws instead of silently picking one.
 */
internal val localColors = staticCompositionLocalOf<DesignSystemColors> {
    noLocalProvidedFor(DesignSystemColors::class.simpleName)
}
