package app.dynamicpage

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import callbacks.ActionCallback
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.error.AppErrorScreen
import com.alviren.mclaren.toolkit.ui_state.UiState

/**
 * Renders the error state, with variant choosing between the plain retry screen and the
 * error-specific screen.
 */
class ErrorContentLambda(val modifier: Modifier, val onAction: (UiAction) -> Unit, val variant: Int) {
    @Composable
    operator fun invoke(uiState: UiState.Error) {
        // variant 0 shows a plain retry screen, any other one the screen for the given error
        if (variant == 0) {
            // remembered per onAction so the callback keeps its identity across recompositions
            val onRetry = remember(onAction) { ActionCallback(onAction, 6) }
            // The plain screen takes no uiState, so the error details are not shown here.
            AppErrorScreen(
                modifier = modifier.fillMaxSize(),
                retryButtonText = R.string.home_screen_button_retry_text,
                onRetry = onRetry
            )
        } else {
            // Retry and close get separate callbacks, and both are rebuilt when onAction changes.
            val onRetry = remember(onAction) { ActionCallback(onAction, 9) }
            val onClose = remember(onAction) { ActionCallback(onAction, 10) }
            AppErrorScreen(
                uiState,
                modifier.fillMaxSize(),
                onRetry = onRetry,
                onClose = onClose
            )
        }
    }
}
