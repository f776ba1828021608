/*
 * Receives heights from page script and writes them into a Compose MutableState.
 */
package com.alviren.mclaren.toolkit.webview.internal

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.compose.runtime.MutableState

/**
 * The page's height bridge ("AndroidHeightListener"). Bridge calls arrive on a WebView thread, so the state is
 * written on the main thread.
 */
internal class HeightUpdateInterface(
    private val heightState: MutableState<Int>,
) {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The annotation makes the method callable from page JavaScript.
     */
    @JavascriptInterface
    fun onHeightChanged(height: Int) {
        // Each value is queued on the main looper in call order, so the last reported height ends
        // up in the state.
        handler.post { heightState.value = height }
    }
}
