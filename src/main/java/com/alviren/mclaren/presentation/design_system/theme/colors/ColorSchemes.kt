/*
 * Builds the two Material colour schemes from the palette. Every slot not listed keeps the
 * Material default for its mode. Both schemes share the primary, tertiary and error colours. They
 * differ in background, surface, secondary and outline.
 */
package com.alviren.mclaren.presentation.design_system.theme.colors

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme as materialDarkColorScheme
import androidx.compose.material3.lightColorScheme as materialLightColorScheme

/**
 * Material schemes for the Material components (Surface, Scaffold, dialogs) that don't read
 * DSTheme.colors; papaya is the primary in both.
 */
val lightColorScheme: ColorScheme = materialLightColorScheme(
    primary = Papaya,
    onPrimary = Black,
    secondary = Anthracite,
    onSecondary = White,
    tertiary = BlazeOrange,
    background = White,
    onBackground = Black,
    surface = White,
    onSurface = Black,
    surfaceVariant = PaleGray,
    onSurfaceVariant = DarkGray,
    outline = LightGray,
    error = Red,
    onError = White
)

/**
 * Mirrors the light scheme's roles onto dark backgrounds: the secondary becomes light gray with
 * black content, and the surface variant uses the dark card grey OffBlackLight.
 */
val darkColorScheme: ColorScheme = materialDarkColorScheme(
    primary = Papaya,
    onPrimary = Black,
    secondary = LightGray,
    onSecondary = Black,
    tertiary = BlazeOrange,
    background = Black,
    onBackground = White,
    surface = Black,
    onSurface = White,
    surfaceVariant = OffBlackLight,
    onSurfaceVariant = LightGray,
    outline = DarkGray,
    error = Red,
    onError = White
)
