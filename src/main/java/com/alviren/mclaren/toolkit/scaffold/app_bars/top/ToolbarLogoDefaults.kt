/*
 * Fixed logo dimensions of 148 by 42 dp, applied by Logo.
 */
package com.alviren.mclaren.toolkit.scaffold.app_bars.top

import androidx.compose.ui.unit.dp

internal object ToolbarLogoDefaults {

    val width = 148.dp
    val height = 42.dp
}
