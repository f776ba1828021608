/*
 * Builds or reuses a WebView holder per key. It creates per-key Compose states for content height,
 * page load and embed load. On the first call for a key, it takes a WebView from the pool or
 * builds one, wires JavaScript bridges and interceptor clients to those states, loads the HTML and
 * wraps the WebView in a FrameLayout. Later calls with the same key return the stored holder and
 * ignore their html and provider arguments. Before returning, the container is detached from any
 * parent so the caller can attach it.
 */
package app.webview

import android.content.Context
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.toolkit.video.GlobalVideoPlaybackCoordinator
import com.alviren.mclaren.toolkit.webview.EmbedBridgeInterface
import com.alviren.mclaren.toolkit.webview.EmbedLoadState
import com.alviren.mclaren.toolkit.webview.WebViewHolder
import com.alviren.mclaren.toolkit.webview.WebViewInterceptor
import com.alviren.mclaren.toolkit.webview.WebViewLoadState
import com.alviren.mclaren.toolkit.webview.createWebChromeClient
import com.alviren.mclaren.toolkit.webview.internal.HeightTrackingInterceptor
import com.alviren.mclaren.toolkit.webview.internal.HeightUpdateInterface
import com.alviren.mclaren.toolkit.webview.internal.InterceptorDelegatingWebViewClient
import com.alviren.mclaren.toolkit.webview.internal.LoadStateTrackingInterceptor
import com.alviren.mclaren.toolkit.webview.internal.WebViewPoolManager
import kotlinx.collections.immutable.ImmutableList

internal class WebViewHolderFactory(
    private val heightStates: MutableMap<String, MutableState<Int>>,
    private val loadStates: MutableMap<String, MutableState<WebViewLoadState>>,
    private val embedStates: MutableMap<String, MutableState<EmbedLoadState>>,
    private val holders: MutableMap<String, WebViewHolder>,
    private val context: Context,
    private val poolManager: WebViewPoolManager,
    private val logger: Logger,
    private val interceptors: ImmutableList<WebViewInterceptor>
) :
    Function3<String, String, String, WebViewHolder> {
    override fun invoke(
        key: String,
        html: String,
        provider: String
    ): WebViewHolder {
        // Per-key state holders
        val heightState =
            heightStates.getOrPut(key, { mutableIntStateOf(1) })
        val loadState =
            loadStates.getOrPut(key, { mutableStateOf(WebViewLoadState.LOADING) })
        val embedState =
            embedStates.getOrPut(key, { mutableStateOf(EmbedLoadState.PENDING) })

        // getOrPut runs the builder only for a new key. The apply after it removes the container
        // from its current parent in both cases, since adding a view that already has a parent
        // throws IllegalStateException.
        return holders.getOrPut(key, {
            // Take a WebView from the pool (or build one) and set up callbacks
            val webView =
                try {
                    // Any Throwable from the pool, not just exceptions, triggers the fallback
                    // below.
                    poolManager.acquire(context)
                } catch (e: Throwable) {
                    logger.i("Pool manager couldn't supply web view : ${e.message}")
                    // The fallback WebView gets only the settings configured here, with JavaScript
                    // and DOM storage on and media playback allowed without a user gesture.
                    WebView(context).also {
                        it.settings.apply {
                            javaScriptEnabled = true
                            domStorageEnabled = true
                            loadWithOverviewMode = true
                            offscreenPreRaster = true
                            cacheMode = WebSettings.LOAD_DEFAULT
                            loadsImagesAutomatically = true
                            mediaPlaybackRequiresUserGesture = false
                        }
                        it.isVerticalScrollBarEnabled = false
                        it.isHorizontalScrollBarEnabled = false
                    }
                }
            // Cookie acceptance is a process-wide CookieManager setting; third-party cookies are
            // enabled only for this WebView.
            CookieManager.getInstance().setAcceptCookie(true)
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

            // Page scripts reach these bridges as the globals AndroidHeightListener and Android,
            // which write into this key's height and embed states.
            webView.addJavascriptInterface(HeightUpdateInterface(heightState), "AndroidHeightListener")
            webView.addJavascriptInterface(EmbedBridgeInterface(embedState), "Android")

            val heightTrackerInterceptor = HeightTrackingInterceptor()
            val loadStateInterceptor = LoadStateTrackingInterceptor(loadState)
            // Caller interceptors first, then the height and load-state trackers
            val webViewInterceptors = interceptors + heightTrackerInterceptor + loadStateInterceptor

            // One-time setup: WebViewClient, WebChromeClient, HTML load
            webView.webViewClient =
                InterceptorDelegatingWebViewClient(webViewInterceptors)

            // The chrome client receives only the caller's interceptors, not the height and
            // load-state trackers.
            webView.webChromeClient = createWebChromeClient(interceptors, context, logger, provider)
            // Load the HTML
            webView.loadDataWithBaseURL("https://www.team-site.example/", html, "text/html", "UTF-8", null)

            // Register with video playback coordinator
            GlobalVideoPlaybackCoordinator.registerWebView(webView)

            // Wrap in a FrameLayout with MATCH_PARENT width and WRAP_CONTENT height
            val container = FrameLayout(context).apply {
                // Width follows the parent, while height wraps the WebView's measured height.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                addView(webView)
            }

            WebViewHolder(container, webView)
        })
            .apply {
                (container.parent as? ViewGroup)?.removeView(container)
            }
    }
}
