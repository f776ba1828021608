/*
 * Turns color strings into Compose colors and classifies colors as light or dark by luminance.
 */
package com.alviren.mclaren.toolkit.color

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

val String.hexToColor: Color
    get() {
        return try {
            if (this.isNotEmpty()) {
                Color(android.graphics.Color.parseColor(this))
            } else {
                Color.Transparent
            }
        } catch (ex: IllegalArgumentException) {
            // Strings that parseColor rejects give Transparent instead of throwing.
            Color.Transparent
        }
    }

fun Color.isLight(): Boolean {
    // A luminance of exactly 0.5 counts as dark.
    return luminance() > 0.5
}

fun Color.isDark(): Boolean {
    return !isLight()
}
