/*
 * Defines one set of theme colours per mode. lightMode lists every value, and darkMode copies it
 * and overrides only the role colours and offBlackLight. A colour added to lightMode therefore
 * appears unchanged in dark mode unless darkMode overrides it. Each factory call builds a new
 * instance, and equality is structural, so two lightMode() results compare equal.
 */
package com.alviren.mclaren.presentation.design_system.theme.colors

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Marked immutable so Compose can skip readers that receive the same instance. The named colours
 * (black, papaya, lightGray ...) are the same in both modes, except offBlackLight (the settings
 * cards), which is light in light mode, where the cards' titles and links take the screen's dark
 * content colour. The role colours (primary, surfaceBase ...) swap between light and dark.
 */
@Immutable
data class DesignSystemColors(
    val primary: Color,
    val onPrimary: Color,
    val secondary: Color,
    val onSecondary: Color,
    val surfaceBase: Color,
    val surfaceSecondary: Color,
    val disabled: Color,
    val scrimColor: Color,
    val carouselIndicatorActive: Color,
    val carouselIndicatorInactive: Color,
    val black: Color,
    val white: Color,
    val dark: Color,
    val offBlackLight: Color,
    val neutral800: Color,
    val anthracite: Color,
    val charcoal: Color,
    val darkGray: Color,
    val mediumGray: Color,
    val lightGray: Color,
    val offWhiteLight: Color,
    val papaya: Color,
    val blazeOrange: Color,
    val fuzzyPeach: Color,
    val yellow: Color,
    val supernova: Color,
    val limoncello: Color,
    val red: Color,
    val pink: Color,
    val green: Color,
    val emerald: Color,
    val skyBlue: Color,
    val running: Color
) {
    /**
     * A worked case: darkMode().papaya equals lightMode().papaya because the copy leaves papaya
     * alone. primary changes from Black to White, and the scrim alpha changes from 0.6 to 0.8
     * black. carouselIndicatorActive stays Papaya in both modes; only the inactive dot changes,
     * from LightGray to DarkGray. offBlackLight maps to PaleGray in light mode and to
     * OffBlackLight in dark mode.
     */
    companion object {
        /**
         * Black on white: dark text and icons on light surfaces, papaya as the accent.
         */
        fun lightMode() = DesignSystemColors(
            primary = Black,
            onPrimary = White,
            secondary = PaleGray,
            onSecondary = Black,
            // Light, as the screens on it ask: Notifications, the feed cards, articles and dialogs
            // draw black or dark text on it.
            surfaceBase = White,
            surfaceSecondary = OffWhiteLight,
            disabled = MediumGray,
            scrimColor = Black.copy(alpha = 0.6f),
            carouselIndicatorActive = Papaya,
            carouselIndicatorInactive = LightGray,
            black = Black,
            white = White,
            dark = Dark,
            offBlackLight = PaleGray,
            neutral800 = Neutral800,
            anthracite = Anthracite,
            charcoal = Charcoal,
            darkGray = DarkGray,
            mediumGray = MediumGray,
            lightGray = LightGray,
            offWhiteLight = OffWhiteLight,
            papaya = Papaya,
            blazeOrange = BlazeOrange,
            fuzzyPeach = FuzzyPeach,
            yellow = Yellow,
            supernova = Supernova,
            limoncello = Limoncello,
            red = Red,
            pink = Pink,
            green = Green,
            emerald = Emerald,
            skyBlue = SkyBlue,
            running = RunningBlue
        )

        /**
         * White on black: the role colours are inverted, the named colours stay as in light mode.
         */
        fun darkMode() = lightMode().copy(
            primary = White,
            onPrimary = Black,
            secondary = OffBlackLight,
            onSecondary = White,
            surfaceBase = Black,
            surfaceSecondary = Neutral800,
            disabled = DarkGray,
            scrimColor = Black.copy(alpha = 0.8f),
            carouselIndicatorInactive = DarkGray,
            offBlackLight = OffBlackLight
        )
    }
}
