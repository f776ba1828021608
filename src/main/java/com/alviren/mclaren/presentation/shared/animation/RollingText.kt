/*
 * Shows a string as a row with one AnimatedContent slot per character position, so a new value
 * animates only the positions whose character changed; each slot gives DirectionalSlideTransition
 * a digit flag and a delay that grows with its index.
 */
package com.alviren.mclaren.presentation.shared.animation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import app.animation2.DirectionalSlideTransition
import app.animation2.RollingCharText

@Composable
fun RollingText(
    targetValue: String,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier
) {
    // The string is split again only when targetValue changes; a longer value adds slots that
    // appear without a transition.
    val chars = remember(targetValue) { targetValue.toList() }

    Row(
        modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Slots are matched by index, so the fifth character (index 4) always waits 4 × 30 = 120
        // ms, whatever it is.
        chars.forEachIndexed { index, char ->
            val isNumber = char.isDigit()
            // Each character starts its animation 30 ms after the previous one
            val delay = index * 30

            AnimatedContent(
                targetState = char,
                transitionSpec = { DirectionalSlideTransition(isNumber, delay).invoke(this) },
                label = "RollingChar_$index"
            ) { char ->
                RollingCharText(color, style).invoke(this, char)
            }
        }
    }
}
