/*
 * Maps a UiStateHolder to one composable slot per status, with a centred spinner as the default
 * loading slot.
 */
package com.alviren.mclaren.toolkit.ui_state

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Shows exactly one slot for [state]: [onLoading] while loading, [onError] with the error, and
 * otherwise [onSuccess] with the content, or [onEmpty] when there is no content to show.
 */
@Composable
fun <T> RenderContent(
    state: UiStateHolder<T>,
    onEmpty: @Composable () -> Unit = {},
    onLoading: @Composable () -> Unit = { DefaultLoading() },
    onError: @Composable (UiState.Error) -> Unit = {},
    onSuccess: @Composable (T) -> Unit,
) {
    // Held content is not passed on for errors: an error draws only onError, even when older
    // content is present.
    when (val value = state.value) {
        UiState.Loading -> onLoading()
        is UiState.Error -> onError(value)
        UiState.Idle, UiState.Success -> {
            // Copied to a local so the null check can smart-cast it; payload has a custom getter
            // and cannot be smart-cast itself.
            val content = state.payload
            // For example, Success with null content draws onEmpty, while Idle with content draws
            // onSuccess.
            if (content != null) onSuccess(content) else onEmpty()
        }
    }
}

/**
 * Receiver form of [RenderContent], where a holder without content shows nothing.
 */
@Composable
fun <T> UiStateHolder<T>.RenderContent(
    shimmer: @Composable () -> Unit,
    error: @Composable (UiState.Error) -> Unit,
    success: @Composable (T) -> Unit,
) {
    // onEmpty keeps its empty default and the shimmer replaces the spinner, so DefaultLoading is
    // never used on this path.
    RenderContent(
        state = this,
        onLoading = shimmer,
        onError = error,
        onSuccess = success,
    )
}

/**
 * Used when the caller gives no loading slot: a spinner centred in the available space.
 */
@Composable
private fun DefaultLoading() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}
