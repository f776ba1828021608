/*
 * Renders the shared VideoPlayer for a YouTube source inside the design-system theme and the
 * web-view environment, then walks the activity's Android view tree to find the WebView it hosts.
 * The first test checks the HTML handed to that WebView, then calls the WebView's own client with
 * a main-frame load failure and expects the unavailable-post text in place of the WebView. The
 * second test changes the video id through Compose state and expects the single WebView to carry
 * the new embed.
 */
package com.alviren.mclaren.video

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.common.model.VideoSource
import com.alviren.mclaren.presentation.design_system.theme.DesignSystemTheme
import com.alviren.mclaren.presentation.shared.video.VideoPlayer
import com.alviren.mclaren.testing.AppTestRunner
import com.alviren.mclaren.toolkit.webview.ProvideWebViewEnvironment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/** The shared video player of cards, heroes and articles: a YouTube embed. */
@RunWith(AppTestRunner::class)
class SharedVideoPlayerTest {

    /**
     * A real ComponentActivity backs the content, so compose.activity has a window whose decor
     * view the helpers below can walk.
     */
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Clears the global Koin context the test application started, since Koin refuses to start a
     * second one while one is running.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Filters every view under the decor view by type; an empty list means the player has taken
     * its WebView out of the hierarchy.
     */
    private inline fun <reified T : View> views(): List<T> = allViews(compose.activity.window.decorView).filterIsInstance<T>()

    /**
     * Pre-order recursion: a view comes before its children, so a group holding two leaf views
     * yields three views.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    @Test
    fun `a YouTube video shows its embed, and a page that fails shows the unavailable post`() {
        compose.setContent {
            DesignSystemTheme {
                ProvideWebViewEnvironment {
                    VideoPlayer(VideoSource.YouTube("https://youtu.be/yt-a1-onboard", "yt-a1-onboard"), Modifier.size(320.dp, 180.dp))
                }
            }
        }
        // Lets composition and posted work settle first; single() then fails if the player made no
        // WebView or more than one.
        compose.waitForIdle()
        val webView = views<WebView>().single()
        // Robolectric's shadow records the last loadDataWithBaseURL call, so this checks that the
        // generated HTML carries the id as a data attribute.
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("data-video-id=\"yt-a1-onboard\""))
        compose.onNodeWithText("This post is not available.").assertDoesNotExist()

        // Marked as the main frame, so the failure counts against the page itself rather than one
        // of its sub-resources.
        val page = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("https://www.team-site.example/")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val offline = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription(): CharSequence = "net::ERR_NAME_NOT_RESOLVED"
        }
        // Calls the client the player installed, on the UI thread, as WebView would on a failed
        // host lookup.
        compose.runOnUiThread { webView.webViewClient.onReceivedError(webView, page, offline) }
        compose.onNodeWithText("This post is not available.").assertExists()
        assertTrue(views<WebView>().isEmpty())
    }

    @Test
    fun `a YouTube video put in another's place shows its own embed`() {
        // Snapshot state read inside setContent, so assigning it later recomposes VideoPlayer with
        // a new source.
        var videoId by mutableStateOf("yt-a1-onboard")
        compose.setContent {
            DesignSystemTheme {
                ProvideWebViewEnvironment {
                    VideoPlayer(VideoSource.YouTube("https://youtu.be/$videoId", videoId), Modifier.size(320.dp, 180.dp))
                }
            }
        }
        compose.waitForIdle()
        videoId = "yt-a1-highlights"
        compose.waitForIdle()
        // single() also requires that the swap leaves exactly one WebView, whose last loaded HTML
        // must name the new id.
        assertTrue(shadowOf(views<WebView>().single()).lastLoadDataWithBaseURL.data.contains("data-video-id=\"yt-a1-highlights\""))
    }
}
