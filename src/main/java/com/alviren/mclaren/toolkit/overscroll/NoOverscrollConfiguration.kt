/*
 * Wraps content so that composables inside it get a null LocalOverscrollFactory, which in Compose
 * turns off overscroll effects.
 */
package com.alviren.mclaren.toolkit.overscroll

import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun NoOverscrollConfiguration(
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(LocalOverscrollFactory provides null, content = content)
}
