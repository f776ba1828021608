/*
 * Wraps the manager's per-video player calls: builds the inline view, refreshes the fullscreen
 * collapse action, and creates a PauseOnDisposeEffect.
 */
package app.video.player

import android.content.Context
import android.view.View
import androidx.compose.runtime.DisposableEffectScope
import com.alviren.mclaren.domain.toolkit.video.VideoPlayerManager
import com.alviren.mclaren.toolkit.video.PauseOnDisposeEffect

class VideoPlayerBinding(
    private val manager: VideoPlayerManager,
    private val videoId: String,
) {
    /**
     * The cast throws if the manager returns a non-View; the transition name is unique per
     * videoId.
     */
    fun setupView(ctx: Context, ) = (manager.getInlinePlayerView(videoId, ctx) as View).apply {
        transitionName = "video_player_transition_$videoId"
    }

    fun refreshController(onCollapseClick: () -> Unit) =
        manager.refreshFullscreenMediaController(videoId, onCollapseClick)

    fun onDispose(scope: DisposableEffectScope) = PauseOnDisposeEffect(videoId, manager)
}
