/*
 * Brightcove listener that reports a fullscreen change for one video, together with the playback
 * position at that moment. On each event, it reads the current position from the captured video
 * view, builds either FullscreenRequested (variant 0) or FullscreenExited (any other value) with
 * the id and that position, and passes it to BrightcovePlayerManagerImpl.applyAndEmit.
 */
package app.video;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.alviren.mclaren.data.toolkit.video.BrightcovePlayerManagerImpl;
import com.alviren.mclaren.domain.toolkit.video.model.VideoEvent;

public final class FullscreenEventListener implements EventListener {
    // Selects whether a fullscreen request or exit is emitted.
    public final int variant;

    /**
     * Receives the built event along with the video id.
     */
    public final BrightcovePlayerManagerImpl playerManager;
    public final String videoId;
    /**
     * Queried for the position each time an event arrives, not when the listener is built.
     */
    public final BrightcoveExoPlayerVideoView videoView;

    public FullscreenEventListener(BrightcovePlayerManagerImpl playerManager, String videoId, BrightcoveExoPlayerVideoView videoView, int variant) {
        this.variant = variant;
        this.playerManager = playerManager;
        this.videoId = videoId;
        this.videoView = videoView;
    }

    @Override
    public final void processEvent(Event event) {
        switch (this.variant) {
            case 0: {
                // Read first, so the event carries the position at the moment of the request.
                long currentPositionLong = this.videoView.getCurrentPositionLong();
                String videoId = this.videoId;
                VideoEvent.FullscreenRequested fullscreenRequested = new VideoEvent.FullscreenRequested(videoId, currentPositionLong);
                playerManager.applyAndEmit(videoId, fullscreenRequested);
                return;
            }
            default: {
                // Same approach as the request case, so the reported position is the one at exit.
                long currentPositionLong = this.videoView.getCurrentPositionLong();
                String videoId = this.videoId;
                VideoEvent.FullscreenExited fullscreenExited = new VideoEvent.FullscreenExited(videoId, currentPositionLong);
                // Keyed by the same video id as the request, so both fullscreen events go to the
                // same id.
                playerManager.applyAndEmit(videoId, fullscreenExited);
                return;
            }
        }
    }
}
