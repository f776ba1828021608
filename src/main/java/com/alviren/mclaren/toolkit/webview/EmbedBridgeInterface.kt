/*
 * Lets page scripts calling window.Android report whether an embed loaded, by writing the result
 * into shared Compose state.
 */
package com.alviren.mclaren.toolkit.webview

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.compose.runtime.MutableState

class EmbedBridgeInterface(
    private val embedState: MutableState<EmbedLoadState>,
) {
    private val handler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun embedReady() {
        // JavascriptInterface methods run on a WebView background thread, so state writes are
        // posted to the main looper.
        handler.post {
            embedState.value = EmbedLoadState.READY
        }
    }

    @JavascriptInterface
    fun embedUnavailable() {
        handler.post {
            embedState.value = EmbedLoadState.UNAVAILABLE
        }
    }

    companion object {
        /**
         * Must match the window.Android name the embed page script calls.
         */
        const val INTERFACE_NAME = "Android"
    }
}
