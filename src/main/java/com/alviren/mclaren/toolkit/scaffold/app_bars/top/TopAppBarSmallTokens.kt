/*
 * Height presets in dp, used as defaults by LogoTopAppBarDefaults.Size; profile is the shortest.
 */
package com.alviren.mclaren.toolkit.scaffold.app_bars.top

import androidx.compose.ui.unit.dp

internal object TopAppBarSmallTokens {

    val defaultSmallHeight = 52.dp
    val defaultMediumHeight = 72.dp
    val defaultLargeHeight = 108.dp
    val defaultProfileHeight = 50.dp
}
