package com.alviren.mclaren.presentation.features.onboarding.guestuserconfirmation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.gestures.ComposeLambdaDispatcher
import com.alviren.mclaren.presentation.shared.button.StickyBottomButtonLayout
import com.alviren.mclaren.presentation.shared.button.StickyButtonConfig

@Composable
fun GuestUserConfirmationScreen(
    stickyButtonConfig: StickyButtonConfig,
    onPrimaryButtonClicked: () -> Unit,
    onSecondaryButtonClicked: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the list scroll position survives recomposition.
    val listState = rememberLazyListState()
    // The body ignores its parameter; the close action reaches onBackPressed through the
    // dispatcher.
    StickyBottomButtonLayout(
        modifier = modifier.fillMaxSize(),
        stickyButtonConfig = stickyButtonConfig,
        onPrimaryButtonClicked = onPrimaryButtonClicked,
        onSecondaryButtonClicked = onSecondaryButtonClicked,
        delayButtonInterpolator = true,
        glowConfig = true
    ) { _ ->
        ComposeLambdaDispatcher(
            state = listState,
            onCloseClicked = onBackPressed
        ) {
        }
    }
}
