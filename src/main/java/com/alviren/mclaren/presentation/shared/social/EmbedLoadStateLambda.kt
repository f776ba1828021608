/*
 * Merges a web view load state, an embed state and a loaded flag into one SocialLoadState and
 * passes it to the callback.
 */
package com.alviren.mclaren.presentation.shared.social

import androidx.compose.runtime.State
import com.alviren.mclaren.toolkit.webview.EmbedLoadState
import com.alviren.mclaren.toolkit.webview.WebViewLoadState

fun EmbedLoadStateLambda(
    webViewState: State<WebViewLoadState>,
    embedState: State<EmbedLoadState>,
    loaded: Boolean,
    onStateChanged: (SocialLoadState) -> Unit
) {
    // The checks run in priority order, so a web view ERROR with loaded=true still reports
    // Error(null).
    val state = when {
        webViewState.value == WebViewLoadState.ERROR -> SocialLoadState.Error(null)
        embedState.value == EmbedLoadState.UNAVAILABLE -> SocialLoadState.EmbedUnavailable
        loaded -> SocialLoadState.Loaded
        else -> SocialLoadState.Loading
    }
    onStateChanged(state)
}
