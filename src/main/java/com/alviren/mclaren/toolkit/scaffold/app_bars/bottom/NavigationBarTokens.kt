/*
 * Holds the alpha applied to disabled bottom-bar item colours.
 */
package com.alviren.mclaren.toolkit.scaffold.app_bars.bottom

object NavigationBarTokens {
    const val DISABLED_ALPHA: Float = 0.38f
}
