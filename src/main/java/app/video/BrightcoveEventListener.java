/*
 * Brightcove player listener that turns an incoming player event into one VideoEvent for a single
 * video id. The kind of event is fixed when the listener is built, by variant: 0 Playing, 1
 * Paused, 2 Ended, 3 FullScreenExitCompleted, and anything else Error. Each branch passes the
 * video id together with the VideoEvent it built.
 */
package app.video;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.alviren.mclaren.data.toolkit.video.BrightcovePlayerManagerImpl;
import com.alviren.mclaren.domain.toolkit.video.model.VideoEvent;

/** Forwards each lifecycle signal to [BrightcovePlayerManagerImpl.applyAndEmit(videoId,…)]. */
public final class BrightcoveEventListener implements EventListener {
    // Selects which video event is emitted.
    public final int variant;

    /**
     * Receiver of every emitted event.
     */
    public final BrightcovePlayerManagerImpl playerManager;
    /**
     * Key passed to applyAndEmit, and put into every event kind except FullScreenExitCompleted.
     */
    public final String videoId;

    public BrightcoveEventListener(BrightcovePlayerManagerImpl playerManager, String videoId, int variant) {
        this.variant = variant;
        this.playerManager = playerManager;
        this.videoId = videoId;
    }

    @Override
    public final void processEvent(Event event) {
        switch (this.variant) {
            case 0: {
                String videoId = this.videoId;
                // A new Playing object is created on each call.
                VideoEvent.Playing playing = new VideoEvent.Playing(videoId);
                playerManager.applyAndEmit(videoId, playing);
                return;
            }
            case 1: {
                String videoId = this.videoId;
                VideoEvent.Paused paused = new VideoEvent.Paused(videoId);
                playerManager.applyAndEmit(videoId, paused);
                return;
            }
            case 2: {
                String videoId = this.videoId;
                VideoEvent.Ended ended = new VideoEvent.Ended(videoId);
                playerManager.applyAndEmit(videoId, ended);
                return;
            }
            case 3: {
                String videoId = this.videoId;
                // Uses the shared singleton, which does not carry the id, although applyAndEmit
                // still receives the id.
                VideoEvent.FullScreenExitCompleted fullScreenExitCompleted = VideoEvent.FullScreenExitCompleted.INSTANCE;
                playerManager.applyAndEmit(videoId, fullScreenExitCompleted);
                return;
            }
            // Any variant outside 0 to 3 emits an Error.
            default: {
                String videoId = this.videoId;
                // The message is always the fixed text "Brightcove player error", whatever the
                // event carries.
                VideoEvent.Error error = new VideoEvent.Error(videoId, "Brightcove player error");
                playerManager.applyAndEmit(videoId, error);
                return;
            }
        }
    }
}
