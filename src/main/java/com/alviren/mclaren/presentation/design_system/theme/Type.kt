/*
 * Material 3 Typography built once, when this top-level value is initialized.
 */
package com.alviren.mclaren.presentation.design_system.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Only bodyLarge is replaced; every other text style keeps the Material 3 defaults.
 */
val typography = run {

    val defaultTextStyle = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.5.sp
    )

    Typography(
        bodyLarge = defaultTextStyle
    )

}
