package com.alviren.mclaren.toolkit.webview

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf

/** Provides a WebView holder for (key, html, provider name) */
val LocalWebViewHolderProvider = staticCompositionLocalOf<(String, String, String) -> WebViewHolder> {
    { _, _, _ -> error("WebView holder provider not initialized. Use ProvideWebViewEnvironment wrapper.") }
}

/**
 * Outside ProvideWebViewEnvironment each call returns a new state holding 0, so nothing is shared
 * or updated.
 */
val localWebViewHeightProvider = staticCompositionLocalOf<(String) -> State<Int>> {
    { mutableStateOf(0) }
}

/**
 * The default returns a new LOADING state on each call. Nothing outside the provider ever changes it.
 */
val LocalWebViewLoadedProvider = staticCompositionLocalOf<(String) -> State<WebViewLoadState>> {
    { mutableStateOf(WebViewLoadState.LOADING) }
}

/** Embed load state per userId */
val LocalEmbedLoadStateProvider = staticCompositionLocalOf<(String) -> State<EmbedLoadState>> {
    { mutableStateOf(EmbedLoadState.PENDING) }
}
