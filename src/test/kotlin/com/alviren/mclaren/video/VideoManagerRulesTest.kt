/*
 * Exercises the VideoPlayerManager from the app's Koin graph and the Brightcove views it builds,
 * under Robolectric's main looper. setUp resolves the manager and starts collecting its event flow
 * on the main dispatcher into a list. Queued work only runs when idle() drains the looper, so each
 * test idles before it reads events. The tests cover loading without views, an id the catalog
 * lacks, loading twice into the same inline view, and release.
 */
package com.alviren.mclaren.video

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.alviren.mclaren.domain.toolkit.video.VideoPlayerManager
import com.alviren.mclaren.domain.toolkit.video.model.VideoConfig
import com.alviren.mclaren.domain.toolkit.video.model.VideoEvent
import com.alviren.mclaren.domain.toolkit.video.model.VideoPlayerResult
import com.alviren.mclaren.testing.AppTestRunner
import com.alviren.mclaren.testing.StandIns
import com.alviren.mclaren.testing.onMain
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/** The player manager's rules for missing views, failed look-ups and release, through the app's Koin graph. */
@RunWith(AppTestRunner::class)
class VideoManagerRulesTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val main = CoroutineScope(Dispatchers.Main)
    /**
     * Copy-on-write, so the collector's appends and the test's reads and clear() never touch the
     * same array.
     */
    private val events = CopyOnWriteArrayList<VideoEvent>()
    private lateinit var manager: VideoPlayerManager

    @Before
    fun setUp() {
        // The value is unused; the property is read only so that it is initialised before the
        // manager is resolved.
        StandIns.brightcove
        manager = GlobalContext.get().get()
        // Collection starts before any test action, so no event is missed; the following idle()
        // runs the launched coroutine.
        main.launch { manager.observeEvents().collect { events += it } }
        idle()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Runs everything queued on the main looper; without it, posted callbacks and coroutines would
     * not run while the test thread holds the looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `a video the catalog lacks is reported as an error event, and operations need their views`() {
        // No view has been created for this id, so loadVideo fails at once with a result naming
        // the id, and no event is emitted.
        assertEquals(
            VideoPlayerResult.Error("Player not initialized: 6370000000002"),
            onMain { manager.loadVideo(VideoConfig("6370000000002")) },
        )

        // Creating the inline view lets loadVideo accept the id; the failed catalog lookup then
        // arrives later as an error event, after idle().
        manager.getInlinePlayerView("no-such-video", context)
        assertEquals(VideoPlayerResult.Success, onMain { manager.loadVideo(VideoConfig("no-such-video", autoPlay = true)) })
        idle()
        assertEquals(listOf(VideoEvent.Error("no-such-video", "The designated resource was not found.")), events)
        // No state is kept for the failed video, so the state flow gives null.
        assertNull(onMain { manager.observeState("no-such-video").firstOrNull() })

        // full screen needs both views; without the full-screen one nothing changes
        assertEquals(
            VideoPlayerResult.Error("Player not initialized: no-such-video"),
            onMain { manager.enterFullscreen("no-such-video", 0L, true) },
        )
    }

    @Test
    fun `a video loaded again into its inline view reports each event of that view once`() {
        val id = "6370000000003"
        // The cast checks that the manager returns a BrightcoveExoPlayerVideoView, so the test can
        // pause that view directly.
        val inline = manager.getInlinePlayerView(id, context) as BrightcoveExoPlayerVideoView
        // leaving full screen loads the video again into the same inline view
        repeat(2) { onMain { manager.loadVideo(VideoConfig(id)) } }
        idle()
        // Drops the load events, so the list holds only what pause() reports; exactly one Paused
        // event is required after two loads.
        events.clear()

        inline.pause()
        idle()
        assertEquals(listOf(VideoEvent.Paused(id)), events)
    }

    @Test
    fun `release stops both views and forgets the video`() {
        val id = "6370000000003"
        val inline = manager.getInlinePlayerView(id, context) as BrightcoveExoPlayerVideoView
        // The inline view is cached per id, so a second call returns the same instance until
        // release.
        assertSame(inline, manager.getInlinePlayerView(id, context))
        val full = manager.createFullscreenPlayerView(id, context) as BrightcoveExoPlayerVideoView
        onMain { manager.loadVideo(VideoConfig(id, autoPlay = true)) }
        // With autoPlay, the state already reports playing by the time loadVideo has returned on
        // the main thread.
        assertEquals(true, onMain { manager.observeState(id).firstOrNull() }?.isPlaying)

        assertEquals(VideoPlayerResult.Success, onMain { manager.release(id) })
        assertFalse(inline.isPlaying)
        assertFalse(full.isPlaying)
        assertNull(onMain { manager.observeState(id).firstOrNull() })
        // After release, reading the full-screen position gives 0 rather than failing.
        assertEquals(0L, manager.getCurrentPosition(id, fullscreen = true))
        // A fresh instance shows that release dropped the cached inline view.
        assertNotSame(inline, manager.getInlinePlayerView(id, context))
    }
}
