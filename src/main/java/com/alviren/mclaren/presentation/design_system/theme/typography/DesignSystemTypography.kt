/*
 * Defines the app's text style catalogue as an immutable data class of Compose TextStyle values,
 * plus one prebuilt instance in the companion object that fills every required style. Display,
 * heading, button, chip and tag styles use the DesignSystemFonts.mclaren family, while the link
 * and body styles use notoSans. Three styles are never passed by that instance and come from
 * constructor defaults instead: two are derived by copying an earlier style and one is fixed.
 */
package com.alviren.mclaren.presentation.design_system.theme.typography

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.alviren.mclaren.presentation.design_system.theme.fonts.DesignSystemFonts

@Immutable
data class DesignSystemTypography(
    val display: TextStyle,
    val display2: TextStyle,
    val appHeading: TextStyle,
    val heading1: TextStyle,
    val heading2: TextStyle,
    val heading3Bold: TextStyle,
    val heading3Medium: TextStyle,
    val heading3Regular: TextStyle,
    val heading4Medium: TextStyle,
    val heading4Bold: TextStyle,
    val heading5Bold: TextStyle,
    val heading5Medium: TextStyle,
    val heading6: TextStyle,
    val heading7: TextStyle,
    val buttonLarge: TextStyle,
    val buttonSmall: TextStyle,
    val filterChip: TextStyle,
    val tag: TextStyle,
    val textLink: TextStyle,
    val bodyLarge: TextStyle,
    val body: TextStyle,
    val bodySmall: TextStyle,
    val bodySmallBold: TextStyle = bodySmall.copy(fontWeight = FontWeight.Bold),
    val smallTag: TextStyle = tag.copy(fontSize = 10.sp, lineHeight = 12.sp),
    val display3Bold: TextStyle = TextStyle(
        fontSize = 40.sp,
        fontWeight = FontWeight.W700,
        fontFamily = DesignSystemFonts.mclaren,
        lineHeight = 44.sp
    ),
) {
    /**
     * Holds the one shared instance, so callers read DesignSystemTypography.typography instead of
     * building their own; it is created once, when the class is initialized.
     */
    companion object {
        /**
         * Passes only the required styles, so bodySmallBold, smallTag and display3Bold take their
         * constructor defaults. Line heights here mostly sit 4 to 8sp above the font size, for
         * example heading1 at 34sp on 40sp and bodyLarge at 20sp on 28sp. Two styles differ:
         * appHeading sets a 45.5sp line under a 50sp size, and heading7 gives both 12sp. Weights
         * are given as W400 to W700, except body and bodySmall, which use FontWeight.Normal, the
         * same as W400.
         */
        val typography = DesignSystemTypography(
            display = TextStyle(
                fontSize = 90.sp,
                fontWeight = FontWeight.W500,
                fontFamily = DesignSystemFonts.mclaren,
                lineHeight = 96.sp
            ),
            display2 = TextStyle(
                fontSize = 44.sp,
                fontWeight = FontWeight.W700,
                fontFamily = DesignSystemFonts.mclaren,
                lineHeight = 50.sp
            ),
            appHeading = TextStyle(
                fontSize = 50.sp,
                fontWeight = FontWeight.W700,
                fontFamily = DesignSystemFonts.mclaren,
                lineHeight = 45.5.sp
            ),
            heading1 = TextStyle(
                fontSize = 34.sp,
                fontWeight = FontWeight.W700,
                fontFamily = DesignSystemFonts.mclaren,
                lineHeight = 40.sp
            ),
            heading2 = TextStyle(
                fontSize = 28.sp,
                fontWeight = FontWeight.W700,
                fontFamily = DesignSystemFonts.mclaren,
                lineHeight = 34.sp
            ),
            heading3Bold = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.W700,
                fontFamily = DesignSystemFonts.mclaren,
                lineHeight = 30.sp
            ),
            heading3Medium = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.W500,
                fontFamily = DesignSystemFonts.mclaren,
                lineHeight = 30.sp
            ),
            heading3Regular = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.W400,
                fontFamily = DesignSystemFonts.mclaren,
                lineHeight = 30.sp
            ),
            heading4Medium = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.W500,
                fontFamily = DesignSystemFonts.mclaren,
                lineHeight = 26.sp
            ),
            heading4Bold = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.W700,
                fontFamily = DesignSystemFonts.mclaren,
                lineHeight = 26.sp
            ),
            heading5Bold = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.W700,
                fontFamily = DesignSystemFonts.mclaren,
                lineHeight = 20.sp
            ),
            heading5Medium = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                fontFamily = DesignSystemFonts.mclaren,
                lineHeight = 20.sp
            ),
            heading6 = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
                fontFamily = DesignSystemFonts.mclaren,
                lineHeight = 18.sp
            ),
            heading7 = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                fontFamily = DesignSystemFonts.mclaren,
                lineHeight = 12.sp
            ),
            buttonLarge = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.W500,
                fontFamily = DesignSystemFonts.mclaren,
                lineHeight = 26.sp
            ),
            buttonSmall = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                fontFamily = DesignSystemFonts.mclaren,
                lineHeight = 20.sp
            ),
            filterChip = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                fontFamily = DesignSystemFonts.mclaren,
                lineHeight = 20.sp
            ),
            tag = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
                fontFamily = DesignSystemFonts.mclaren,
                lineHeight = 18.sp
            ),
            textLink = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
                fontFamily = DesignSystemFonts.notoSans,
                lineHeight = 18.sp
            ),
            bodyLarge = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.W500,
                fontFamily = DesignSystemFonts.notoSans,
                lineHeight = 28.sp
            ),
            body = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = DesignSystemFonts.notoSans,
                lineHeight = 20.sp
            ),
            bodySmall = TextStyle(
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = DesignSystemFonts.notoSans,
                lineHeight = 19.sp
            )
        )
    }
}
