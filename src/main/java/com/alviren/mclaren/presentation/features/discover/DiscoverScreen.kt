/*
 * Draws the Discover screen from its state as one heading centred in the space it is given, using
 * the design system's heading1 style.
 */
package com.alviren.mclaren.presentation.features.discover

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

@Composable
fun DiscoverScreen(
    screenState: DiscoverScreenState,
    modifier: Modifier = Modifier,
    onAction: (DiscoverActions) -> Unit = {},
) {
    // fillMaxSize is chained after the caller's modifier, so it fills whatever bounds that
    // modifier leaves.
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = screenState.name,
            style = DSTheme.typography.heading1,
        )
    }
}
