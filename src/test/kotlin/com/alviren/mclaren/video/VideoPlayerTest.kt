/*
 * Drives VideoPlayerView through a full round trip: it loads and autoplays inline, goes full
 * screen from the control bar, returns with back, and pauses once the composable leaves
 * composition. State is read through the manager from the Koin graph, and Brightcove views are
 * found by walking the activity's view tree. Each step waits with a 10-second waitUntil, since
 * loading, playback and media requests progress asynchronously.
 */
package com.alviren.mclaren.video

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.toolkit.video.VideoPlayerManager
import com.alviren.mclaren.domain.toolkit.video.model.PlayerState
import com.alviren.mclaren.testing.AppTestRunner
import com.alviren.mclaren.testing.StandIns
import com.alviren.mclaren.toolkit.video.PlayerAction
import com.alviren.mclaren.toolkit.video.VideoFullscreenOverlay
import com.alviren.mclaren.toolkit.video.VideoPlayerView
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

/** The inline player as a card or an article shows it, with the app's Koin graph and the Brightcove stand-ins. */
@RunWith(AppTestRunner::class)
class VideoPlayerTest {

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val videoId = "6370000000001"

    @Before
    fun standIns() {
        // The value is unused; reading the property initialises it before any content is set.
        StandIns.brightcove
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Resolved on each use, so it always reads from the Koin context of the running test, which
     * tearDown stops.
     */
    private val manager: VideoPlayerManager get() = GlobalContext.get().get()

    /**
     * Blocks the calling thread for the flow's first value, which is null when the manager holds
     * no state for the id.
     */
    private fun state(): PlayerState? = runBlocking { manager.observeState(videoId).firstOrNull() }

    /**
     * Depth-first, parent before children; the test takes the last view found as the full-screen
     * one.
     */
    private fun playerViews(): List<BrightcoveExoPlayerVideoView> {
        val found = mutableListOf<BrightcoveExoPlayerVideoView>()
        fun walk(view: View) {
            if (view is BrightcoveExoPlayerVideoView) found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(compose.activity.window.decorView)
        return found
    }

    private fun BrightcoveExoPlayerVideoView.click(label: String) {
        val buttons = ArrayList<View>()
        // Collects the views whose text contains the label, ignoring case; single() below fails if
        // none or several match.
        findViewsWithText(buttons, label, View.FIND_VIEWS_WITH_TEXT)
        // performClick must run on the UI thread.
        compose.runOnUiThread { buttons.single().performClick() }
    }

    @Test
    fun `a video loads by id, plays inline, goes full screen and back, and pauses when it leaves`() {
        val actions = mutableListOf<PlayerAction>()
        var shown by mutableStateOf(true)
        compose.setContent {
            // Setting shown to false later removes the player, which tests the leave path; each
            // onExpand action is recorded.
            if (shown) VideoPlayerView(videoId, Modifier.size(320.dp, 180.dp), onExpand = { actions += it })
        }

        // Waits until both the manager's state and the actual view agree that playback has
        // started.
        compose.waitUntil(10_000) { state()?.isLoaded == true && playerViews().singleOrNull()?.isPlaying == true }
        val inline = playerViews().single()
        assertEquals(true, state()?.isPlaying)
        // The request log must include the clip's path, which shows that the player actually
        // fetched the media.
        compose.waitUntil(10_000) { "media/tone-2s.wav" in StandIns.brightcove.requests }

        // the control bar's full-screen button
        inline.click("Full screen")
        // Full screen adds a second player view; the inline one pauses while the new one plays.
        compose.waitUntil(10_000) { playerViews().size == 2 && playerViews().last().isPlaying }
        val activity = compose.activity
        assertTrue(VideoFullscreenOverlay.isShowing(activity))
        assertEquals(videoId, VideoFullscreenOverlay.getCurrentVideoId(activity))
        // Landscape is requested while the overlay shows, and the orientation goes back to
        // unspecified once it closes.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
        assertFalse(inline.isPlaying)
        assertTrue(actions.single() is PlayerAction.EnterFullscreen)

        // Back goes through the activity's dispatcher, and the assertions below show that the
        // overlay closes in answer.
        compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(10_000) { playerViews() == listOf(inline) && inline.isPlaying }
        assertFalse(VideoFullscreenOverlay.isShowing(activity))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
        // Exactly two actions in all: one to enter full screen, then one to exit.
        assertTrue(actions.last() is PlayerAction.ExitFullscreen && actions.size == 2)

        shown = false
        compose.waitForIdle()
        // waitForIdle applies the recomposition that drops the player; the view and the manager
        // state must then both stop playing.
        compose.waitUntil(10_000) { !inline.isPlaying && state()?.isPlaying == false }
    }
}
