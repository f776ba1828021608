package com.alviren.mclaren.toolkit.webview

import android.webkit.WebView
import android.widget.FrameLayout

/**
 * Holds a WebView together with its container layout.
 */
data class WebViewHolder(
    val container: FrameLayout,
    val webView: WebView
)
