/*
 * Defines optional hooks that mirror the WebViewClient and WebChromeClient callbacks.
 */
package com.alviren.mclaren.toolkit.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * A hook into a WebView's client callbacks. Every callback does nothing unless overridden; a URL load is taken
 * over by the first interceptor whose [shouldOverrideUrlLoading] returns true.
 */
interface WebViewInterceptor {
    /**
     * Every implementation must supply a name; it has no default.
     */
    val name: String

    /**
     * Returning true claims the URL, so later interceptors are not asked about it.
     */
    fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = false

    fun onPageStarted(view: WebView?, url: String?) {}

    fun onPageFinished(view: WebView?, url: String?) {}

    fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {}

    fun onReceivedTitle(view: WebView?, title: String?) {}

    /**
     * newProgress is the WebChromeClient value, from 0 to 100.
     */
    fun onProgressChanged(view: WebView?, newProgress: Int) {}
}
