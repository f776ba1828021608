package com.alviren.mclaren.toolkit.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import androidx.core.view.WindowCompat

import app.webview.WebViewHolderFactory

import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.toolkit.video.GlobalVideoPlaybackCoordinator
import com.alviren.mclaren.toolkit.webview.internal.WebViewPoolManager

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

import org.koin.compose.koinInject

/**
 * Provides the WebView environment: pooled WebView holders and per-key state
 * accessors through composition locals, plus pool warm-up and cleanup.
 */
@SuppressLint("SetJavaScriptEnabled", "ComposeModifierMissing", "ComposeRememberMissing")
@Composable
fun ProvideWebViewEnvironment(
    context: Context = LocalContext.current,
    logger: Logger = koinInject(),
    interceptors: ImmutableList<WebViewInterceptor> = persistentListOf(),
    content: @Composable () -> Unit
) {
    // One pool instance per composition of this provider, kept across recompositions.
    val webViewPoolManager = remember { WebViewPoolManager.getInstance() }

    // Remember mutable state maps for userId-specific stores
    val heightStates = remember { mutableMapOf<String, androidx.compose.runtime.MutableState<Int>>() }
    // Every map is keyed by userId alone, so one userId shares a height, load state and WebView
    // across all columns and URLs.
    val loadingStates = remember { mutableMapOf<String, androidx.compose.runtime.MutableState<WebViewLoadState>>() }
    val embedLoadStates = remember { mutableMapOf<String, androidx.compose.runtime.MutableState<EmbedLoadState>>() }
    val webViewHolders = remember { mutableMapOf<String, WebViewHolder>() }

    // Create WebView holder provider with key-specific stores. Only the first request for a key
    // takes a WebView from the pool and loads the html; later requests return the same holder,
    // even when the interceptors have changed.
    val webViewHolderProvider = remember(interceptors) {
        WebViewHolderFactory(
            heightStates, loadingStates, embedLoadStates, webViewHolders,
            context, webViewPoolManager, logger, interceptors,
        )
    }

    // Runs once when this provider enters composition.
    LaunchedEffect(Unit) {
        webViewPoolManager.warmPool(context)
    }

    // Create userId-specific state accessors
    val heightProvider = remember(heightStates) {
        { userId: String -> heightStates.getOrPut(userId) { mutableStateOf(0) } }
    }

    // The map instance never changes, so this lambda is created only once.
    val loadedProvider = remember(loadingStates) {
        { userId: String -> loadingStates.getOrPut(userId) { mutableStateOf(WebViewLoadState.LOADING) } }
    }

    val embedLoadStateProvider = remember(embedLoadStates) {
        { userId: String -> embedLoadStates.getOrPut(userId) { mutableStateOf(EmbedLoadState.PENDING) } }
    }

    // Release cached WebViews when the composable leaves composition
    DisposableEffect(Unit) {
        // Each WebView is dropped from the video coordinator before it goes back to the pool, so a
        // reused WebView starts untracked.
        onDispose {
            // Release all cached WebViews back to the pool
            webViewHolders.values.forEach { holder ->
                GlobalVideoPlaybackCoordinator.unregisterWebView(holder.webView)
                webViewPoolManager.release(holder.webView)
            }
            // After clearing, the next request for a userId acquires a new WebView instead of
            // returning one already released.
            webViewHolders.clear()
            // Note: heightStates, loadingStates and embedLoadStates are not cleared here
        }
    }

    CompositionLocalProvider(
        LocalWebViewHolderProvider provides webViewHolderProvider,
        localWebViewHeightProvider provides heightProvider,
        LocalWebViewLoadedProvider provides loadedProvider,
        LocalEmbedLoadStateProvider provides embedLoadStateProvider,
        content = content
    )
}

/**
 * Chrome client for WebViews with interceptor support.
 * Handles console messages, title changes, progress changes, and custom views.
 */
internal fun createWebChromeClient(
    interceptors: List<WebViewInterceptor>,
    context: Context,
    logger: Logger,
    consoleLabel: String
): WebChromeClient = object : WebChromeClient() {

    /** Current fullscreen custom view and its callback */
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    /** Stored for restoring system bar appearance */
    private var savedStatusBarAppearanceLight: Boolean? = null
    private var savedNavBarAppearanceLight: Boolean? = null

    // Returning true marks the message as handled, so the WebView's own console output is
    // suppressed.
    override fun onConsoleMessage(message: ConsoleMessage): Boolean {
        logger.d(
            "WebViewConsole($consoleLabel), [${message.sourceId()}]: ${message.message()}" +
                " (line ${message.lineNumber()})"
        )
        return true
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // Interceptors run after the default handling, in list order.
        interceptors.forEach { it.onReceivedTitle(view, title) }
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        interceptors.forEach { it.onProgressChanged(view, newProgress) }
    }

    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        // Only one custom view at a time. A second request is dismissed at once through its own
        // callback.
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }

        customView = view
        customViewCallback = callback

        // Notify the playback coordinator that a WebView video started
        GlobalVideoPlaybackCoordinator.onWebViewVideoStarted()

        (context as? Activity)?.apply {
            // If context is not an Activity, the view is stored but never attached, and later show
            // requests are refused until it is hidden.
            val decorView = window.decorView
            val controller = WindowCompat.getInsetsController(window, decorView)

            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            addContentView(view, params)

            // Returning the insets unchanged keeps the view from applying system-bar padding, so
            // it fills the window.
            view?.setOnApplyWindowInsetsListener { _, insets -> insets }

            // Black background for video area
            view?.setBackgroundColor(Color.BLACK)

            // Save bar appearance and switch to light bar icons
            savedStatusBarAppearanceLight = controller.isAppearanceLightStatusBars
            savedNavBarAppearanceLight = controller.isAppearanceLightNavigationBars
            // False gives light bar icons, which stay readable over the black video background.
            controller.isAppearanceLightStatusBars = false
            controller.isAppearanceLightNavigationBars = false
        }
    }

    override fun onHideCustomView() {
        (context as? Activity)?.apply {
            val decorView = window.decorView
            val controller = WindowCompat.getInsetsController(window, decorView)

            (customView?.parent as? ViewGroup)?.removeView(customView)

            // Restore system bars appearance
            savedStatusBarAppearanceLight?.let { controller.isAppearanceLightStatusBars = it }
            // A null saved value means nothing was saved, so the bar appearance is left as it is.
            savedNavBarAppearanceLight?.let { controller.isAppearanceLightNavigationBars = it }
            // Clearing this lets the next onShowCustomView go ahead.
            customView = null

            // Tells the WebView the custom view is gone so it can leave fullscreen.
            customViewCallback?.onCustomViewHidden()
        }
    }
}
