/*
 * Runs after each page finishes loading. It evaluates a small script that sends the body's height
 * to the page's AndroidHeightListener bridge through the same onHeightChanged(Int) method that
 * HeightUpdateInterface exposes.
 */
package com.alviren.mclaren.toolkit.webview.internal

import android.webkit.WebView
import com.alviren.mclaren.toolkit.webview.WebViewInterceptor

/**
 * Once a page has finished, reports its content height (CSS pixels) to AndroidHeightListener, and again whenever
 * the body resizes.
 */
internal class HeightTrackingInterceptor : WebViewInterceptor {
    override val name = "HeightTrackingInterceptor"

    override fun onPageFinished(view: WebView?, url: String?) {
        // No result callback is passed, so nothing comes back to Kotlin here. Every height arrives
        // only through the bridge method.
        view?.evaluateJavascript(SCRIPT, null)
    }

    private companion object {
        /**
         * The script returns without reporting if the bridge or the body is absent. Math.ceil
         * rounds a fractional height up, so 812.4 becomes 813. Without ResizeObserver, only the
         * first height is sent.
         */
        val SCRIPT = """
            (function() {
              if (!window.AndroidHeightListener || !document.body) return;
              function report() {
                window.AndroidHeightListener.onHeightChanged(Math.ceil(document.body.scrollHeight));
              }
              report();
              if (window.ResizeObserver) new ResizeObserver(report).observe(document.body);
            })();
        """.trimIndent()
    }
}
