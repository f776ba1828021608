/*
 * Checks the web-view environment from inside ProvideWebViewEnvironment. It asks
 * LocalWebViewHolderProvider for a holder for a YouTube URL twice and for a Twitter post once,
 * then inspects each holder's WebView through Robolectric shadows: placement, client, JavaScript
 * bridges and loaded HTML. The process is then sent to the background and back. Finally the
 * environment leaves composition, and the views must end up detached and reset but not destroyed.
 */
package com.alviren.mclaren.webview

import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.alviren.mclaren.testing.AppTestRunner
import com.alviren.mclaren.toolkit.webview.EmbedBridgeInterface
import com.alviren.mclaren.toolkit.webview.LocalWebViewHolderProvider
import com.alviren.mclaren.toolkit.webview.ProvideWebViewEnvironment
import com.alviren.mclaren.toolkit.webview.TwitterEmbed
import com.alviren.mclaren.toolkit.webview.WebViewHolder
import com.alviren.mclaren.toolkit.webview.YouTubeEmbed
import com.alviren.mclaren.toolkit.webview.internal.InterceptorDelegatingWebViewClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/** The web-view environment that screens with social embeds sit in: pooled views per embed, recycled when it goes. */
@RunWith(AppTestRunner::class)
class WebViewEnvironmentTest {

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `embeds get pooled web views with their page, kept across background and foreground, recycled on leaving`() {
        val video = "https://www.youtube.com/watch?v=abc123"
        val post = "https://twitter.com/TeamPapaya/status/1"
        val holders = mutableListOf<WebViewHolder>()
        var shown by mutableStateOf(true)
        compose.setContent {
            if (shown) ProvideWebViewEnvironment {
                val provider = LocalWebViewHolderProvider.current
                // remember calls the provider only on the first composition of each slot; the list
                // order follows the order of the three calls.
                holders += remember { provider(video, YouTubeEmbed.contentSpecificHtml(video, ""), "YouTube") }
                // Same URL with other HTML: the first holder must come back, so holders are keyed
                // by URL and this HTML is never loaded.
                holders += remember { provider(video, "<p>ignored</p>", "YouTube") }
                holders += remember { provider(post, TwitterEmbed.contentSpecificHtml(post), "Twitter") }
            }
        }
        compose.waitForIdle()

        val (youTube, sameKey, twitter) = holders
        assertSame(youTube, sameKey)
        assertNotSame(youTube.webView, twitter.webView)
        // Every holder's view is shown, sits inside its own container, uses the delegating client
        // and has all three JavaScript interfaces, whatever the embed.
        listOf(youTube, twitter).forEach { holder ->
            val view = shadowOf(holder.webView)
            assertEquals(View.VISIBLE, holder.webView.visibility)
            assertSame(holder.container, holder.webView.parent)
            assertTrue(holder.webView.webViewClient is InterceptorDelegatingWebViewClient)
            assertTrue(view.getJavascriptInterface(EmbedBridgeInterface.INTERFACE_NAME) is EmbedBridgeInterface)
            assertNotNull(view.getJavascriptInterface("AndroidHeightListener"))
            assertNotNull(view.getJavascriptInterface("YouTubePlaybackListener"))
        }
        // The YouTube page carries the id taken from the watch URL, and the post page links to the
        // post URL.
        assertTrue(shadowOf(youTube.webView).lastLoadDataWithBaseURL.data.contains("data-video-id=\"abc123\""))
        assertTrue(shadowOf(twitter.webView).lastLoadDataWithBaseURL.data.contains("href=\"$post\""))

        // The cast works because ProcessLifecycleOwner's lifecycle is a LifecycleRegistry, which
        // lets the test drive it to stopped and back to started.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        compose.waitForIdle()
        // A trip to the background leaves the view shown and keeps its page.
        assertEquals(View.VISIBLE, youTube.webView.visibility)
        assertTrue(shadowOf(youTube.webView).lastLoadDataWithBaseURL.data.contains("abc123"))

        shown = false
        compose.waitForIdle()
        // On leaving, each view is hidden, removed from its container, blanked with about:blank
        // and stripped of its playback listener, but not destroyed, so it can be reused.
        listOf(youTube, twitter).forEach { holder ->
            assertEquals(View.GONE, holder.webView.visibility)
            assertNull(holder.webView.parent)
            assertEquals("about:blank", shadowOf(holder.webView).lastLoadedUrl)
            assertFalse(shadowOf(holder.webView).wasDestroyCalled())
            assertNull(shadowOf(holder.webView).getJavascriptInterface("YouTubePlaybackListener"))
        }
    }
}
