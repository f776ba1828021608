/*
 * Keeps the WebView on URLs in the app's own scheme and hands any other URL to an external app
 * through an ACTION_VIEW intent.
 */
package com.alviren.mclaren.toolkit.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.alviren.mclaren.deeplink.AppDeepLinks
import org.koin.core.annotation.Factory

@Factory
class ExternalUrlInterceptor(
    private val context: Context,
    private val internalScheme: String = defaultScheme,
) : WebViewInterceptor {
    override val name = "ExternalUrlInterceptor"

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // A missing request or URL returns false, so the WebView loads normally.
        val url = request?.url?.toString() ?: return false
        // Plain prefix match on the raw URL string; false means the WebView loads it itself.
        if (url.startsWith(internalScheme)) return false
        // Anything outside the app's own scheme is handed to an external app.
        view?.post {
            // Start failures, such as no app handling the URL, are swallowed so the WebView keeps
            // working.
            runCatching {
                // NEW_TASK lets the start work from a non-Activity context.
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            }
        }
        // Returned at once, before the posted launch runs, so the WebView itself never loads the
        // external URL.
        return true
    }

    companion object {
        private val defaultScheme = AppDeepLinks.SCHEME
    }
}
