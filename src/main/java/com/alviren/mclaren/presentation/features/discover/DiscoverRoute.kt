/*
 * Connects the Discover view model to the stateless screen by collecting its state and forwarding
 * screen actions to the model.
 */
package com.alviren.mclaren.presentation.features.discover

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun DiscoverRoute(
    modifier: Modifier = Modifier,
    model: DiscoverViewModel = koinViewModel(),
) {
    // Collection is tied to the lifecycle, pausing while the screen is not started.
    val state by model.state.collectAsStateWithLifecycle()

    DiscoverScreen(
        screenState = state,
        onAction = remember(model) { model::onAction },
        modifier = modifier,
    )
}
