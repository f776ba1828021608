package com.alviren.mclaren.presentation.features.privacy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun PrivacyRoute(
    modifier: Modifier = Modifier,
    model: PrivacyViewModel = koinViewModel(),
) {
    // Collection stops while the lifecycle is below STARTED.
    val state by model.state.collectAsStateWithLifecycle()

    PrivacyScreen(
        state = state,
        modifier = modifier,
        onAction = { action ->
            model.onAction(action)
        },
    )
}
