/*
 * Defines two Compose font families backed by bundled font resources, so text styles can choose a
 * face by weight and style alone. When a style asks for a weight or style, Compose picks the
 * matching entry listed here, or the closest one if none matches exactly.
 */
package com.alviren.mclaren.presentation.design_system.theme.fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.alviren.mclaren.presentation.resources.R

object DesignSystemFonts {
    /**
     * Four faces: regular and bold, each in upright and italic, so both W400 and W700 text can be
     * shown in real italics.
     */
    val notoSans = FontFamily(
        Font(
            R.font.noto_sans_regular,
            weight = FontWeight.W400,
            style = FontStyle.Normal
        ),
        Font(
            R.font.noto_sans_italic,
            weight = FontWeight.W400,
            style = FontStyle.Italic
        ),
        Font(
            R.font.noto_sans_bold,
            weight = FontWeight.W700,
            style = FontStyle.Normal
        ),
        Font(
            R.font.noto_sans_bold_italic,
            weight = FontWeight.W700,
            style = FontStyle.Italic
        )
    )

    /**
     * Only upright faces at W300, W400, W500 and W700 are listed, so an italic request has no
     * matching entry in this family.
     */
    val mclaren = FontFamily(
        Font(
            R.font.mcl_standard_light,
            weight = FontWeight.W300,
            style = FontStyle.Normal
        ),
        Font(
            R.font.mcl_standard_regular,
            weight = FontWeight.W400,
            style = FontStyle.Normal
        ),
        Font(
            R.font.mcl_standard_medium,
            weight = FontWeight.W500,
            style = FontStyle.Normal
        ),
        Font(
            R.font.mcl_standard_bold,
            weight = FontWeight.W700,
            style = FontStyle.Normal
        )
    )
}
