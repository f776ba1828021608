/*
 * Keeps at most one inline and one fullscreen Brightcove view per video id, in two separate
 * concurrent maps, and the fullscreen flag picks the map on each call. put overwrites without
 * stopping the old view, while remove stops the removed view's playback and does nothing for an
 * unknown id.
 */
package com.alviren.mclaren.data.toolkit.video

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.alviren.mclaren.domain.toolkit.video.PlayerRegistry
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.annotation.Single

@Single
class BrightcovePlayerRegistry : PlayerRegistry<BrightcoveExoPlayerVideoView> {

    private val inlinePlayers = ConcurrentHashMap<String, BrightcoveExoPlayerVideoView>()
    private val fullscreenPlayers = ConcurrentHashMap<String, BrightcoveExoPlayerVideoView>()

    override fun get(videoId: String, fullscreen: Boolean): BrightcoveExoPlayerVideoView? =
        if (fullscreen) fullscreenPlayers[videoId] else inlinePlayers[videoId]

    override fun put(videoId: String, player: BrightcoveExoPlayerVideoView, fullscreen: Boolean) {
        if (fullscreen) fullscreenPlayers[videoId] = player else inlinePlayers[videoId] = player
    }

    override fun remove(videoId: String, fullscreen: Boolean) {
        val view = if (fullscreen) fullscreenPlayers.remove(videoId) else inlinePlayers.remove(videoId)
        view?.stopPlayback()
    }

    /**
     * True only when the id is in neither map.
     */
    override fun allReleased(videoId: String): Boolean =
        !inlinePlayers.containsKey(videoId) && !fullscreenPlayers.containsKey(videoId)
}
