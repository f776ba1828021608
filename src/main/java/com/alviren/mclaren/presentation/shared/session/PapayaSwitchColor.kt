/*
 * Holds the two colours PapayaSwitch paints: the track background and the knob.
 */
package com.alviren.mclaren.presentation.shared.session

import androidx.compose.ui.graphics.Color

data class PapayaSwitchColor(
    val backgroundColor: Color,
    val knobColor: Color
)
