package com.brightcove.player.mediacontroller.buttons;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.brightcove.player.R;
import com.brightcove.player.event.Default;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.ListensFor;
import com.brightcove.player.mediacontroller.BrightcoveControlBar;
import com.brightcove.player.model.VideoTrackInfo;
import com.brightcove.player.view.BaseVideoView;

import java.util.List;

/**
 * A button controller responsible for the video quality button.
 * <p>
 * <h4>List of Emitted Events</h4> This controller does not emit any events.
 * <p>
 * <h4>List of Listened Events</h4>
 * <ul>
 *     <li>{@link EventType#WILL_CHANGE_VIDEO}. Causes the button to be hidden.</li>
 *     <li>{@link EventType#VIDEO_TRACKS}. Updates the button using the number of tracks.</li>
 * </ul>
 */
@ListensFor(events = {"willChangeVideo", "videoTracks", "videoTracksDialogOk"})
public class QualityButtonController extends AbstractButtonController {
    private static final String TAG = QualityButtonController.class.getSimpleName();

    private boolean hasVideoTracks;

    /**
     * Constructor. Initializes the quality button and sets the initial button state.
     *
     * @param context           The context.
     * @param videoView         The video view the button will control.
     * @param controlBar        The container view.
     * @param roboto            The font presented by this button.
     * @param savedInstanceData Saved state data; restores whether video tracks are available.
     */
    public QualityButtonController(Context context, BaseVideoView videoView, BrightcoveControlBar controlBar, Typeface roboto, Bundle savedInstanceData) {
        super(context, videoView, controlBar, R.id.quality, roboto);
        VideoTracksDialogLauncher clickBehavior = new VideoTracksDialogLauncher();
        stateList.add(new ButtonState(
                context,
                R.string.brightcove_controls_quality,
                R.string.desc_quality,
                null,
                clickBehavior
        ));
        addListener("videoTracks", new EventListener() {

            @Override
            @Default
            public void processEvent(Event event) {
                try {
                    List<VideoTrackInfo> videoTrackInfos = (List<VideoTrackInfo>) event
                            .properties.get("videoTrackInfos");
                    // The button is shown only when there are at least two tracks, because a
                    // single track leaves nothing to choose. A null list counts as no tracks.
                    hasVideoTracks = videoTrackInfos != null && videoTrackInfos.size() > 1;
                    setVisibility(getVisibilityState());
                } catch (ClassCastException e) {
                    // This catch handles a property that is not a List. In that case visibility is
                    // left unchanged.
                    hasVideoTracks = false;
                    Log.w(TAG, "Wrong type of VIDEO_TRACK_INFOS in VideoTracks event", e);
                }
            }
        });

        // The saved flag is restored before syncStates so the first visibility matches the state
        // before recreation.
        hasVideoTracks = savedInstanceData != null
                && savedInstanceData.containsKey("videoTracksState")
                && savedInstanceData.getBoolean("videoTracksState");
        addListener("willChangeVideo", this::onWillChangeVideo);
        syncStates();
    }

    private void onWillChangeVideo(Event event) {
        // The flag is cleared so the button stays GONE until a videoTracks event for the next
        // video reports several tracks.
        hasVideoTracks = false;
        setVisibility(getVisibilityState());
    }

    @Override
    public int getVisibilityState() {
        return hasVideoTracks ? View.VISIBLE : View.GONE;
    }

    @Override
    public int getManagedState() {
        // There is only one ButtonState, so the managed state index is always 0.
        return 0;
    }

    /**
     * This class processes the click on the quality button.
     * <p>
     * It pauses playback while the video tracks dialog is shown, resumes it once the dialog is
     * confirmed, and asks the video tracks controller to show the dialog.
     */
    public class VideoTracksDialogLauncher implements View.OnClickListener {

        private VideoTracksDialogLauncher() {}

        private void resumePlayback(Event event) {
            videoView.start();
        }

        @Override
        public void onClick(View view) {
            Log.d(TAG, "Showing the video tracks dialog.");

            if (videoView.isPlaying()) {
                videoView.pause();
                // Resuming is registered only when this click paused playback, and it happens only
                // on the dialog's OK. A video that was already paused stays paused.
                eventEmitter.once("videoTracksDialogOk", this::resumePlayback);
            }

            videoView.getVideoTracksController().showVideoTracksDialog();
        }
    }
}
