/*
 * Sets a Compose load-state value from the lifecycle callbacks relayed by the delegating client.
 * Start resets the value, a main-frame error latches ERROR, and finish promotes to LOADED only
 * when no error is latched.
 */
package com.alviren.mclaren.toolkit.webview.internal

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.alviren.mclaren.toolkit.webview.WebViewInterceptor
import com.alviren.mclaren.toolkit.webview.WebViewLoadState

/**
 * Keeps [loadState] in step with the page: LOADING when it starts, ERROR when the page itself fails (a failing
 * sub-resource doesn't count), LOADED when it finishes without that error.
 */
internal class LoadStateTrackingInterceptor(
    private val loadState: MutableState<WebViewLoadState>,
) : WebViewInterceptor {
    override val name = "LoadStateTrackingInterceptor"

    override fun onPageStarted(view: WebView?, url: String?) {
        // Clears an earlier ERROR, so a reload after a failure can reach LOADED again.
        loadState.value = WebViewLoadState.LOADING
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // A null request fails the `== true` test. Sub-resource failures therefore leave the state
        // untouched.
        if (request?.isForMainFrame == true) loadState.value = WebViewLoadState.ERROR
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // The sequence start, main-frame error, finish ends at ERROR. The sequence start, finish
        // ends at LOADED.
        if (loadState.value != WebViewLoadState.ERROR) loadState.value = WebViewLoadState.LOADED
    }
}
