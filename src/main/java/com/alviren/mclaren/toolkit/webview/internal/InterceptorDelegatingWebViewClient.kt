/*
 * Acts as the one WebViewClient that carries every feature, which is a list of WebViewInterceptor
 * objects. Page-lifecycle callbacks run the base implementation first and then reach every
 * interceptor. URL loading instead stops at the first claim.
 */
package com.alviren.mclaren.toolkit.webview.internal

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alviren.mclaren.toolkit.webview.WebViewInterceptor

/**
 * Hands each client callback to the interceptors in list order. A URL load is taken over by the first interceptor
 * that claims it; the ones after it aren't asked.
 */
internal class InterceptorDelegatingWebViewClient(
    private val interceptors: List<WebViewInterceptor>,
) : WebViewClient() {

    /**
     * `any` stops at the first true. With an empty list it returns false, and the WebView loads
     * the URL itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        interceptors.any { it.shouldOverrideUrlLoading(view, request) }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        interceptors.forEach { it.onPageStarted(view, url) }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Interceptors see the finish in list order, so one that reads state another sets here
        // depends on its place in the list.
        interceptors.forEach { it.onPageFinished(view, url) }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Every error is passed on, sub-resource errors included. Each interceptor decides for
        // itself which requests matter.
        interceptors.forEach { it.onReceivedError(view, request, error) }
    }
}
