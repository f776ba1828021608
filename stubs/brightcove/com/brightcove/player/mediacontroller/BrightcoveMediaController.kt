// Stand-in for the Brightcove player SDK (com.brightcove.player), which isn't served: the player's control bar.
package com.brightcove.player.mediacontroller

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.brightcove.player.event.EventType
import com.brightcove.player.view.BrightcoveExoPlayerVideoView

/**
 * A play/pause button and a full-screen button over the bottom of [videoView]. The full-screen button emits
 * [EventType.ENTER_FULL_SCREEN], or [EventType.EXIT_FULL_SCREEN] while the view is full screen.
 */
class BrightcoveMediaController(private val videoView: BrightcoveExoPlayerVideoView) {

    val playPauseButton = Button(videoView.context).apply {
        text = "Play / Pause"
        setOnClickListener { if (videoView.isPlaying) videoView.pause() else videoView.start() }
    }

    val fullScreenButton = Button(videoView.context).apply {
        text = "Full screen"
        setOnClickListener {
            videoView.eventEmitter.emit(
                if (videoView.isFullScreen) EventType.EXIT_FULL_SCREEN else EventType.ENTER_FULL_SCREEN,
            )
        }
    }

    val view: LinearLayout = LinearLayout(videoView.context).apply {
        orientation = LinearLayout.HORIZONTAL
        setBackgroundColor(Color.argb(0x99, 0, 0, 0))
        // Hidden until show() is called, and nothing hides it again. The Brightcove controller
        // hides itself after a timeout.
        visibility = View.GONE
        addView(playPauseButton)
        addView(fullScreenButton)
    }

    fun show() {
        view.visibility = View.VISIBLE
    }
}
