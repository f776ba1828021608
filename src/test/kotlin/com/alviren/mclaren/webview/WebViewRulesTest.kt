/*
 * Tests the web-view parts directly, without Compose. It covers ExternalUrlInterceptor, the order
 * in which InterceptorDelegatingWebViewClient asks its interceptors, LoadStateTrackingInterceptor
 * fed through the client's callbacks, EmbedBridgeInterface's state changes and
 * WebViewPoolManager's limits. A small request factory and a host-lookup error let the tests call
 * the client callbacks as WebView would. Work posted to the main looper runs only when idle()
 * drains it, so assertions on started activities or bridge state follow an idle().
 */
package com.alviren.mclaren.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import com.alviren.mclaren.testing.AppTestRunner
import com.alviren.mclaren.toolkit.webview.EmbedBridgeInterface
import com.alviren.mclaren.toolkit.webview.EmbedLoadState
import com.alviren.mclaren.toolkit.webview.ExternalUrlInterceptor
import com.alviren.mclaren.toolkit.webview.WebViewInterceptor
import com.alviren.mclaren.toolkit.webview.WebViewLoadState
import com.alviren.mclaren.toolkit.webview.internal.InterceptorDelegatingWebViewClient
import com.alviren.mclaren.toolkit.webview.internal.LoadStateTrackingInterceptor
import com.alviren.mclaren.toolkit.webview.internal.WebViewPoolManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Which URLs a web view keeps and which it hands on, what its page reports, and when the pool lets a view go. */
@RunWith(AppTestRunner::class)
class WebViewRulesTest {

    /**
     * The Application is used so that shadowOf gives a shadow that records the activities started
     * from it.
     */
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun tearDown() = stopKoin()

    /**
     * Only the URL and the main-frame flag vary; a null url makes getUrl return null, for the
     * interceptor's case of a request with no URL.
     */
    private fun request(url: String?, mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl(): Uri? = url?.let(Uri::parse)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private val notFound = object : WebResourceError() {
        override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription(): CharSequence = "net::ERR_NAME_NOT_RESOLVED"
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `links outside the app's scheme open in another app, the first interceptor to claim a URL wins`() {
        val webView = WebView(context)
        // the page's WebView sits in a window, where its posts run
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(webView)
        val external = ExternalUrlInterceptor(context)
        val shadowApp = shadowOf(context)
        idle()
        shadowApp.clearNextStartedActivities() // what the app started on its own, e.g. the consent banner

        // The app's own scheme is not claimed, so the WebView keeps it; a request with no URL is
        // not claimed either.
        assertFalse(external.shouldOverrideUrlLoading(webView, request("mclaren://deeplink/article/1")))
        assertFalse(external.shouldOverrideUrlLoading(webView, request(null)))
        idle()
        // Drains every recorded start; none of them may be a VIEW intent.
        assertTrue(generateSequence { shadowApp.nextStartedActivity }.none { it.action == Intent.ACTION_VIEW })

        // An https link outside the app is claimed, and a VIEW intent with that URL is started
        // once the looper is idled.
        assertTrue(external.shouldOverrideUrlLoading(webView, request("https://www.instagram.com/p/abc/")))
        idle()
        // the app may start its own screens meanwhile, e.g. the consent banner
        val started = generateSequence { shadowApp.nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("https://www.instagram.com/p/abc/", started.dataString)

        val asked = mutableListOf<String>()
        // Records each interceptor that is asked, in order, and answers with claims.
        fun recorder(name: String, claims: Boolean) = object : WebViewInterceptor {
            override val name = name
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                asked += name
                return claims
            }
        }
        // The client asks interceptors in list order and stops at the first true: a declines, b
        // claims, and c is never asked.
        val client = InterceptorDelegatingWebViewClient(listOf(recorder("a", false), recorder("b", true), recorder("c", true)))
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://example.com")))
        assertEquals(listOf("a", "b"), asked)
    }

    @Test
    fun `a page is loaded unless its own load failed, and the embed reports whether its post is there`() {
        val webView = WebView(context)
        val loadState = mutableStateOf(WebViewLoadState.LOADING)
        val client = InterceptorDelegatingWebViewClient(listOf(LoadStateTrackingInterceptor(loadState)))

        // A failed sub-resource (mainFrame false) does not count against the page, so the finish
        // still gives LOADED.
        client.onPageStarted(webView, "https://www.team-site.example/", null)
        client.onReceivedError(webView, request("https://cdn.example/img.png", mainFrame = false), notFound)
        client.onPageFinished(webView, "https://www.team-site.example/")
        assertEquals(WebViewLoadState.LOADED, loadState.value)

        client.onPageStarted(webView, "https://www.team-site.example/", null)
        // A new page start resets the state to LOADING, clearing the previous result.
        assertEquals(WebViewLoadState.LOADING, loadState.value)
        // A main-frame error makes the following onPageFinished end in ERROR instead of LOADED.
        client.onReceivedError(webView, request("https://www.team-site.example/"), notFound)
        client.onPageFinished(webView, "https://www.team-site.example/")
        assertEquals(WebViewLoadState.ERROR, loadState.value)

        val embedState = mutableStateOf(EmbedLoadState.PENDING)
        val bridge = EmbedBridgeInterface(embedState)
        // The state is read only after idle(), since the bridge's change does not show before the
        // looper runs.
        bridge.embedReady()
        idle()
        assertEquals(EmbedLoadState.READY, embedState.value)
        // A later unavailable call replaces ready; the state keeps whichever call came last.
        bridge.embedUnavailable()
        idle()
        assertEquals(EmbedLoadState.UNAVAILABLE, embedState.value)
    }

    @Test
    fun `a view released while the pool has views and five are still in use, or while five are pooled, is destroyed, the others are reset`() {
        // the pool is one per process: start from a new one, not from the views that earlier tests left in use
        WebViewPoolManager.getInstance().onDestroy(ProcessLifecycleOwner.get())
        // A new pool, started after the old instance was shut down through onDestroy.
        val pool = WebViewPoolManager.initialize()
        // All six are acquired before any is released, so six views are in use at once.
        val views = List(6) { pool.acquire(context) }
        views.forEach(pool::release)
        // Releasing the first leaves five in use while the pool already holds a view, so this view
        // is destroyed instead of pooled.
        assertTrue(shadowOf(views.first()).wasDestroyCalled())
        // one view was pooled in the background and four came back: the last finds the pool full
        assertTrue(shadowOf(views.last()).wasDestroyCalled())
        // The four in between return to the pool: they are loaded with about:blank and not
        // destroyed.
        views.drop(1).dropLast(1).forEach { view ->
            assertFalse(shadowOf(view).wasDestroyCalled())
            assertEquals("about:blank", shadowOf(view).lastLoadedUrl)
        }
    }
}
