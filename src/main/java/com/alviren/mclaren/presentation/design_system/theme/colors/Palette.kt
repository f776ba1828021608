/*
 * Declares the palette as internal ARGB constants. Every literal starts with FF, so each colour is
 * fully opaque. Translucency, such as the scrim, is derived later with copy(alpha). Being
 * internal, these constants stay inside this module.
 */
package com.alviren.mclaren.presentation.design_system.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * The raw palette. Screens read these through DSTheme.colors; the Material colour schemes are
 * built from the same values so Material components match the design system.
 */
internal val Black = Color(0xFF000000)
internal val White = Color(0xFFFFFFFF)
internal val Dark = Color(0xFF111111)
/**
 * Dark mode uses this colour both for the settings cards and as the secondary role colour.
 */
internal val OffBlackLight = Color(0xFF2B2B2B)
internal val Neutral800 = Color(0xFF262626)
internal val Anthracite = Color(0xFF293133)
internal val Charcoal = Color(0xFF36454F)
internal val DarkGray = Color(0xFF4D4D4D)
internal val MediumGray = Color(0xFF8C8C8C)
internal val LightGray = Color(0xFFE0E0E0)
/**
 * Light mode uses PaleGray in place of OffBlackLight for the settings cards, and as the secondary
 * role in both the theme colours and the Material surface variant.
 */
internal val PaleGray = Color(0xFFEEEEEE)
internal val OffWhiteLight = Color(0xFFF7F7F7)

// McLaren papaya, the app's accent (the same #FF8000 the notification colour uses).
internal val Papaya = Color(0xFFFF8000)
internal val BlazeOrange = Color(0xFFFF6600)
internal val FuzzyPeach = Color(0xFFFFCBA4)
internal val Yellow = Color(0xFFFFD500)
internal val Supernova = Color(0xFFFFC901)
internal val Limoncello = Color(0xFFF2E35C)
internal val Red = Color(0xFFE10600)
internal val Pink = Color(0xFFFF4F8B)
internal val Green = Color(0xFF00A651)
internal val Emerald = Color(0xFF50C878)
internal val SkyBlue = Color(0xFF87CEEB)
internal val RunningBlue = Color(0xFF1E88E5)
