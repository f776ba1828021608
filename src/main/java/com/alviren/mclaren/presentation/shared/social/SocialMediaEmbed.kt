/*
 * Shows a Twitter, Instagram or YouTube post inside a WebView and reports its load progress to the
 * caller. SocialMediaEmbed builds the platform's HTML and requests a holder from a provider
 * function read from a composition local. It reads two load states for the same content key and
 * turns them into `loaded` and `unavailable` flags. SocialEmbedContent uses those flags to show
 * either the unavailable placeholder or a shimmer stacked over the WebView, cross-faded by alpha.
 * SetLifeCycle pauses and resumes that WebView with the hosting lifecycle while it is shown.
 */
package com.alviren.mclaren.presentation.shared.social

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.alviren.mclaren.domain.common.model.SocialPlatform
import com.alviren.mclaren.domain.toolkit.video.AspectRatio
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.loading.shimmerLoading
import com.alviren.mclaren.toolkit.utils.empty
import com.alviren.mclaren.toolkit.webview.EmbedLoadState
import com.alviren.mclaren.toolkit.webview.InstagramEmbed
import com.alviren.mclaren.toolkit.webview.LocalEmbedLoadStateProvider
import com.alviren.mclaren.toolkit.webview.LocalWebViewHolderProvider
import com.alviren.mclaren.toolkit.webview.LocalWebViewLoadedProvider
import com.alviren.mclaren.toolkit.webview.TwitterEmbed
import com.alviren.mclaren.toolkit.webview.WebViewHolder
import com.alviren.mclaren.toolkit.webview.WebViewLoadState
import com.alviren.mclaren.toolkit.webview.YouTubeEmbed

/**
 * Calls onLoadStateChanged on first composition and again each time either underlying load state
 * changes.
 */
@Composable
fun SocialMediaEmbed(
    platform: SocialPlatform,
    modifier: Modifier = Modifier,
    socialId: String = String.empty,
    onLoadStateChanged: (SocialLoadState) -> Unit = {},
) {
    // These three are functions taken from composition locals. The holder, the page load state and
    // the embed load state are all looked up by the same content key.
    val webViewHolderProvider = LocalWebViewHolderProvider.current
    val webViewStateGetter = LocalWebViewLoadedProvider.current
    val embedStateGetter = LocalEmbedLoadStateProvider.current

    // Only YouTube also passes a video id to its HTML builder.
    val html =
        when (platform) {
            is SocialPlatform.Twitter -> TwitterEmbed.contentSpecificHtml(platform.url)
            is SocialPlatform.Instagram -> InstagramEmbed.contentSpecificHtml(platform.url)
            is SocialPlatform.YouTube ->
                YouTubeEmbed.contentSpecificHtml(
                    url = platform.url,
                    contentVideoId = platform.videoId,
                )
        }

    // Concatenating the URL and the id gives the same post a separate holder and load state for
    // each id. With an empty socialId the key is just the URL.
    val contentKey = "${platform.url}$socialId"

    // The provider is called again only when contentKey changes. The HTML and class name captured
    // on that call stay with the holder even if the platform value later changes under the same
    // key.
    val holder =
        remember(contentKey) {
            webViewHolderProvider(
                contentKey,
                html,
                platform::class.java.simpleName,
            )
        }

    val webViewState = webViewStateGetter(contentKey)
    val embedState = embedStateGetter(contentKey)

    // YouTube counts as loaded as soon as the page loads. Twitter and Instagram also need the
    // embed to report READY, so a Twitter page that is LOADED while its embed is still pending
    // counts as not loaded.
    val loaded =
        when (platform) {
            is SocialPlatform.YouTube -> webViewState.value == WebViewLoadState.LOADED
            is SocialPlatform.Twitter, is SocialPlatform.Instagram ->
                embedState.value == EmbedLoadState.READY
        }

    // Either failure signal is enough, whatever the platform.
    val unavailable =
        webViewState.value == WebViewLoadState.ERROR ||
            embedState.value == EmbedLoadState.UNAVAILABLE

    // Keyed on both state values, so the effect restarts and reports again whenever either one
    // changes.
    LaunchedEffect(webViewState.value, embedState.value) {
        val loadState =
            when {
                // Loaded is checked before the failure states, so a loaded post reports Loaded
                // even if the other state signals failure.
                loaded -> SocialLoadState.Loaded
                webViewState.value == WebViewLoadState.ERROR ||
                    embedState.value == EmbedLoadState.UNAVAILABLE -> SocialLoadState.EmbedUnavailable
                else -> SocialLoadState.Loading
            }
        onLoadStateChanged(loadState)
    }

    SocialEmbedContent(unavailable, loaded, platform, holder, modifier)
}

@Composable
private fun SetLifeCycle(holder: WebViewHolder) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val webView = holder.webView
    // The observer is re-registered whenever the lifecycle owner or the WebView instance changes.
    DisposableEffect(lifecycleOwner, webView) {
        val lifecycle = lifecycleOwner.lifecycle
        // Pause and resume the WebView together with the hosting lifecycle.
        val observer =
            LifecycleEventObserver { _, event ->
                when (event) {
                    // holder.webView is read when the event arrives, not when the observer was
                    // created.
                    Lifecycle.Event.ON_RESUME -> holder.webView.onResume()
                    Lifecycle.Event.ON_PAUSE -> holder.webView.onPause()
                    else -> Unit
                }
            }
        lifecycle.addObserver(observer)
        // Also runs when SocialEmbedContent switches to the unavailable view, because this
        // composable then leaves the composition.
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

@Composable
private fun SocialEmbedContent(
    unavailable: Boolean,
    loaded: Boolean,
    platform: SocialPlatform,
    holder: WebViewHolder,
    modifier: Modifier
) {
    if (unavailable) {
        SocialUnavailablePostView(modifier)
    } else {
        // Fades between 0 and 1 over 300 ms whenever loaded flips, in either direction.
        val alpha by animateFloatAsState(
            label = "WebViewAlpha",
            targetValue = if (loaded) 1f else 0f,
            animationSpec = tween(300),
        )

        // YouTube is always 16:9. The other platforms hold a square box while loading, then fall
        // back to the caller's modifier so the container can size to the post.
        val containerModifier =

                when {
                    platform is SocialPlatform.YouTube -> {
                        modifier.aspectRatio(AspectRatio.SixteenByNine.ratio)
                    }

                    !loaded -> {
                        modifier.aspectRatio(AspectRatio.OneByOne.ratio)
                    }

                    else -> modifier
                }



        // Keep the WebView in the hierarchy and control its visibility via alpha.
        Box(modifier = containerModifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // The shimmer uses the inverse alpha, so it fades out as the WebView fades in.
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .alpha(1f - alpha)
                        .background(DSTheme.colors.surfaceBase)
                        .shimmerLoading(
                            durationMillis = 1300,
                            backgroundColor = DSTheme.colors.surfaceBase,
                        ),
            )

            // The factory returns the holder's existing container with its WebView rather than a
            // new one, so page state survives recomposition.
            key(holder) {
                // With the factory keyed on the holder, a different holder produces a new view,
                // while the same holder reuses its container.
                AndroidView(
                    factory = { holder.container },
                    modifier = Modifier
                        .fillMaxSize()
                        .alpha(alpha),
                )
            }
        }
        // Called only in the available branch, so the WebView follows the lifecycle only while it
        // is on screen.
        SetLifeCycle(holder)

    }
}
