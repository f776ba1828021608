/*
 * Shows the shop screen for each view state: nothing when idle, a shimmer while loading, a retry
 * screen that sends ShopAction.Retry on error, and a WebView on success. ShopWebView reads a
 * holder and a load state through composition locals, both keyed by one component id. It loads the
 * url with extra headers whenever the url changes, fades the view in once the state is LOADED and
 * reports LOADED and ERROR to the caller. Render then picks between the holder's container view
 * and an error screen whose retry reloads the WebView itself.
 */
package com.alviren.mclaren.presentation.features.shop

import android.util.Base64
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.viewinterop.AndroidView
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.error.AppErrorScreen
import com.alviren.mclaren.toolkit.webview.ProvideWebViewEnvironment
import com.alviren.mclaren.toolkit.webview.LocalWebViewHolderProvider
import com.alviren.mclaren.toolkit.webview.LocalWebViewLoadedProvider
import com.alviren.mclaren.toolkit.webview.WebViewHolder
import com.alviren.mclaren.toolkit.webview.WebViewLoadState
import java.net.URI

@Composable
fun ShopScreen(
    viewState: ShopViewState,
    modifier: Modifier = Modifier,
    onAction: (ShopAction) -> Unit = {}
) {
    when (viewState) {
        is ShopViewState.Idle -> {}
        is ShopViewState.Loading -> ShopShimmerLoader(modifier = modifier.fillMaxSize())
        is ShopViewState.Error -> {
            AppErrorScreen(
                messageRes = R.string.shop_screen_button_retry_text,
                onRetry = { onAction(ShopAction.Retry) }
            )
        }
        is ShopViewState.Success -> {
            ProvideWebViewEnvironment {
                // ShopWebView gets its holder and load state from LocalWebViewHolderProvider and
                // LocalWebViewLoadedProvider, so it is wrapped here in ProvideWebViewEnvironment.
                ShopWebView(url = viewState.shopUrl, modifier = modifier, onAction = onAction)
            }
        }
    }
}

@Composable
fun ShopWebView(
    url: String,
    modifier: Modifier = Modifier,
    onAction: (ShopAction) -> Unit = {}
) {
    val holderProvider = LocalWebViewHolderProvider.current
    val loadedProvider = LocalWebViewLoadedProvider.current

    // The same id is passed to both providers, so the load state read below belongs to the holder
    // created below.
    val componentId = "shop_main"
    val namespace = "shop"

    // This is recomputed when the url changes, but only the first value reaches holderProvider,
    // because the holder is remembered without a key.
    val html = remember(url) { ShopSkeletonEmbed.contentSpecificHtml(url) }
    // One holder for the screen: asking the provider again detaches its container from the view
    // that shows it, so a new url is loaded into the same holder below.
    val holder = remember { holderProvider(componentId, html, namespace) }

    // Credentials embedded in the URL are sent as a Basic auth header
    val headers = remember(url) {
        buildMap {
            put("X-Client-Type", "mobile-app")
            val userInfo = URI(url).userInfo
            if (!userInfo.isNullOrBlank()) {
                // NO_WRAP keeps the encoded value on one line, as a header value cannot contain
                // line breaks.
                val basic = Base64.encodeToString(userInfo.toByteArray(), Base64.NO_WRAP)
                put("Authorization", "Basic $basic")
            }
        }
    }

    val shopViewState = loadedProvider(componentId)

    // The alpha goes from 0 to 1 over 300 ms once the state is LOADED, and falls back to 0 if the
    // state leaves LOADED.
    val alpha by animateFloatAsState(
        targetValue = if (shopViewState.value == WebViewLoadState.LOADED) 1f else 0f,
        animationSpec = tween(durationMillis = 300),
        label = "ShopWebViewAlpha"
    )

    // Because this and the headers are both keyed on url, each new url is loaded once, with
    // headers built from that same url.
    LaunchedEffect(url) {
        holder.webView.loadUrl(url, headers)
    }

    // Keyed on the state value, so each report is sent once per change and not on every
    // recomposition.
    LaunchedEffect(shopViewState.value) {
        when (shopViewState.value) {
            WebViewLoadState.LOADED -> onAction(ShopAction.TrackLoadSuccess)
            // The caller is told each time the state becomes LOADED or ERROR; on ERROR Render also
            // shows its own retry screen.
            WebViewLoadState.ERROR -> onAction(ShopAction.TrackLoadError)
            WebViewLoadState.LOADING -> {}
        }
    }

    Render(
        loadState = shopViewState.value,
        alpha = alpha,
        holder = holder,
        modifier = modifier
    )
}

@Composable
private fun Render(
    loadState: WebViewLoadState,
    alpha: Float,
    holder: WebViewHolder,
    modifier: Modifier
) {
    when (loadState) {
        WebViewLoadState.LOADING, WebViewLoadState.LOADED -> {
            Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                // The factory returns the holder's existing container each time the view enters
                // composition again, for example after an error and a reload.
                AndroidView(
                    factory = { holder.container },
                    modifier = Modifier.fillMaxSize().alpha(alpha)
                )
            }
        }
        WebViewLoadState.ERROR -> {
            // This retry reloads the WebView directly and does not call onAction, so the view
            // state stays Success.
            AppErrorScreen(
                messageRes = R.string.shop_screen_button_retry_text,
                onRetry = { holder.webView.reload() }
            )
        }
    }
}
