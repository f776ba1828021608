/*
 * Tracks whether a pooled WebView's page is loading, loaded or failed.
 */
package com.alviren.mclaren.toolkit.webview

/**
 * Load state of the page in a pooled WebView.
 */
enum class WebViewLoadState {
    LOADING,
    LOADED,
    ERROR,
}
