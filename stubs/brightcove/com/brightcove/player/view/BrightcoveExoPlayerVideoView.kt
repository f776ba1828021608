// Stand-in for the Brightcove player SDK (com.brightcove.player), which isn't served: the player view. It plays its
// videos' sources through media3's ExoPlayer (served) and reports over its EventEmitter.
package com.brightcove.player.view

import android.content.Context
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventType
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.model.Video

/**
 * A video surface and its player. [add] appends a video to the play list, [start] and [pause] emit
 * [EventType.PLAY] and [EventType.PAUSE], which the view acts on; the end of the list emits [EventType.COMPLETED]
 * and a playback failure [EventType.ERROR]. [EventType.ENTER_FULL_SCREEN] and [EventType.EXIT_FULL_SCREEN] switch
 * [isFullScreen] and are answered with the matching DID_ event. The view is used on the main thread.
 */
class BrightcoveExoPlayerVideoView(context: Context) : FrameLayout(context) {

    val eventEmitter = EventEmitter()

    private val surface = SurfaceView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    private var player: ExoPlayer? = null
    private var initialized = false
    private var controller: BrightcoveMediaController? = null

    var isFullScreen = false
        private set

    /** True while the player plays (or is about to, once buffered). */
    val isPlaying: Boolean get() = player?.playWhenReady == true

    val currentPositionLong: Long get() = player?.currentPosition ?: 0L

    /** Hooks the view's own handling onto its emitter; called once after construction. */
    fun finishInitialization() {
        if (initialized) return
        initialized = true
        eventEmitter.on(EventType.PLAY) { playerOrNew().apply { if (playbackState == Player.STATE_IDLE) prepare() }.play() }
        eventEmitter.on(EventType.PAUSE) { player?.pause() }
        eventEmitter.on(EventType.ENTER_FULL_SCREEN) {
            // Only the flag and the answering event change here; the Brightcove view also resizes
            // itself to fill the screen.
            isFullScreen = true
            eventEmitter.emit(EventType.DID_ENTER_FULL_SCREEN)
        }
        eventEmitter.on(EventType.EXIT_FULL_SCREEN) {
            isFullScreen = false
            eventEmitter.emit(EventType.DID_EXIT_FULL_SCREEN)
        }
    }

    fun setMediaController(controller: BrightcoveMediaController) {
        this.controller?.let { removeView(it.view) }
        this.controller = controller
        addView(controller.view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM))
    }

    fun add(video: Video) {
        val source = video.sourceUrls.firstOrNull() ?: return eventEmitter.emit(
            EventType.ERROR, mapOf("errorMessage" to "Video ${video.id} has no source"),
        )
        playerOrNew().addMediaItem(MediaItem.Builder().setMediaId(video.id).setUri(source).build())
    }

    fun start() = eventEmitter.emit(EventType.PLAY)

    fun pause() = eventEmitter.emit(EventType.PAUSE)

    fun seekTo(positionMs: Long) {
        // Seeks the player directly without emitting an event. The Brightcove view emits SEEK_TO,
        // which listeners here never receive.
        player?.seekTo(positionMs)
    }

    /** Stops playback and frees the player; a later [add] builds a new one. */
    fun stopPlayback() {
        player?.release()
        player = null
    }

    private fun playerOrNew(): ExoPlayer = player ?: ExoPlayer.Builder(context).build().also { exo ->
        exo.setVideoSurfaceView(surface)
        exo.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) eventEmitter.emit(EventType.COMPLETED)
            }

            override fun onPlayerError(error: PlaybackException) {
                eventEmitter.emit(EventType.ERROR, mapOf("errorMessage" to (error.message ?: error.errorCodeName)))
            }
        })
        player = exo
    }
}
