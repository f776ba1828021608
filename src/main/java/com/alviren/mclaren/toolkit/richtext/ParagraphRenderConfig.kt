/*
 * Bundles a hyperlink color and an optional secondary color for paragraph rendering. Both
 * factories are composable because their defaults read DSTheme colors.
 */
package com.alviren.mclaren.toolkit.richtext

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

data class ParagraphRenderConfig(
    val hyperlinkColor: Color,
    val secondaryColor: Color?
) {
    companion object {
        @Composable
        fun default(): ParagraphRenderConfig = custom()

        /**
         * With no arguments, this gives blazeOrange links and a dark secondary color. Passing null
         * leaves no secondary color.
         */
        @Composable
        fun custom(
            hyperlinkColor: Color = DSTheme.colors.blazeOrange,
            secondaryColor: Color? = DSTheme.colors.dark,
        ): ParagraphRenderConfig =
            ParagraphRenderConfig(hyperlinkColor, secondaryColor)
    }
}
