/*
 * Keeps a bounded pool of pre-configured, hidden WebViews so a screen can take one without waiting
 * for it to be built. acquire takes a pooled view or builds one on the spot, counts it as active
 * and, if the pool is now empty, schedules a replacement on a main-thread scope. release resets a
 * view and puts it back in the channel, or destroys it when enough views exist. warmPool fills the
 * pool once, clearPool drains it, and the lifecycle onDestroy drains it and drops the singleton.
 * initialize must run before getInstance.
 */
package com.alviren.mclaren.toolkit.webview.internal

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alviren.mclaren.domain.logger.Logger
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal class WebViewPoolManager private constructor(
    private val logger: Logger?,
) : DefaultLifecycleObserver {

    /**
     * SupervisorJob stops one failed creation coroutine from cancelling the others, and
     * Main.immediate runs a launched body at once when already on the main thread, where WebViews
     * must be created.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Buffers at most POOL_SIZE (5) views: trySend fails once five are buffered, while send
     * suspends until a slot frees.
     */
    private val pool = Channel<WebView>(capacity = POOL_SIZE)

    /**
     * Views handed out by acquire minus views given back through release; release compares it with
     * POOL_SIZE.
     */
    private val activeCount = AtomicInteger(0)

    /**
     * Only warmPool reads or sets this, so the fill runs at most once per manager.
     */
    private var warmed = false

    @SuppressLint("SetJavaScriptEnabled")
    private fun createWebView(context: Context): WebView {
        return WebView(context).apply {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                loadWithOverviewMode = true
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                // Lets a pooled view render content while it is hidden, before it is handed out.
                offscreenPreRaster = true
                loadsImagesAutomatically = true
                mediaPlaybackRequiresUserGesture = false
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                setSupportZoom(false)
                builtInZoomControls = false
                displayZoomControls = false

                // Security
                allowFileAccess = false
                allowContentAccess = false

                setRenderPriority(WebSettings.RenderPriority.HIGH)
            }

            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            // Pooled views stay hidden until acquire makes them VISIBLE.
            visibility = View.GONE
        }
    }

    /**
     * Full teardown: clears the disk cache too, detaches the view from its parent, then destroys
     * it, after which the view must not be used.
     */
    private fun destroyWebView(webView: WebView) {
        webView.apply {
            stopLoading()
            loadUrl(ABOUT_BLANK)
            clearHistory()
            clearCache(true)

            (parent as? ViewGroup)?.removeView(this)

            destroy()
        }
    }

    fun acquire(context: Context): WebView {
        // tryReceive never suspends, so acquire returns at once; on an empty pool it builds a view
        // with the caller's context instead.
        val webView = pool.tryReceive().getOrNull() ?: run {
            logger?.d("WebViewPool empty, creating new instance")
            createWebView(context)
        }
        activeCount.incrementAndGet()

        // Example: taking the last of one pooled view leaves the pool empty, so a replacement is
        // built later using the same context.
        if (pool.isEmpty) {
            scope.launch {
                val newWebView = createWebView(context)
                pool.send(newWebView) // suspends if full
            }
        }

        return webView.apply { visibility = View.VISIBLE }
    }

    fun release(webView: WebView) {
        activeCount.decrementAndGet()

        // Example: with two views pooled and activeCount at 5 after the decrement, the view is
        // destroyed; with an empty pool it is always recycled.
        if (!pool.isEmpty && activeCount.get() >= POOL_SIZE) {
            // Enough WebViews pooled and in use, destroy instead
            destroyWebView(webView)
            return
        }

        webView.apply {
            stopLoading()
            loadUrl(ABOUT_BLANK)
            clearHistory()
            // Passing false clears only the in-memory cache and keeps disk files, unlike
            // destroyWebView.
            clearCache(false)
            visibility = View.GONE
            (parent as? ViewGroup)?.removeView(this)
        }

        // trySend fails when five views are already buffered, and the extra view is then
        // destroyed.
        if (pool.trySend(webView).isFailure) {
            destroyWebView(webView)
        }
    }

    fun warmPool(context: Context) {
        if (warmed) {
            logger?.d("WebViewPool already warmed, skipping")
            return
        }
        // Set before the fill starts, so a repeat call returns even while the first fill is still
        // running.
        warmed = true
        scope.launch {
            repeat(POOL_SIZE) {
                val webView = createWebView(context)
                pool.send(webView)
                logger?.d("WebView warmed (${it + 1}/$POOL_SIZE)")
            }
        }
    }

    fun clearPool() {
        scope.launch {
            repeat(POOL_SIZE) {
                // Removes at most five buffered views without waiting; views still held by callers
                // are untouched.
                pool.tryReceive().getOrNull()?.let(::destroyWebView)
            }
            logger?.d("WebViewPool cleared")
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        clearPool()
        // A later initialize call then builds a new manager with a new pool.
        instance = null
    }

    companion object {
        private const val POOL_SIZE = 5
        private const val ABOUT_BLANK = "about:blank"

        @Volatile
        private var instance: WebViewPoolManager? = null

        fun initialize(logger: Logger? = null): WebViewPoolManager {
            // Double-checked locking on the volatile field; once an instance exists, the logger of
            // later calls is ignored.
            return instance ?: synchronized(this) {
                instance ?: WebViewPoolManager(logger).also {
                    instance = it
                    logger?.d("WebViewPoolManager initialized")
                }
            }
        }

        fun getInstance(): WebViewPoolManager {
            // Throws IllegalArgumentException if initialize has not run, or after onDestroy
            // cleared the instance.
            return requireNotNull(instance) {
                "WebViewPoolManager must be initialized before use. " +
                    "Ensure WebViewPoolManagerInitializer is registered in AndroidManifest.xml"
            }
        }
    }
}
