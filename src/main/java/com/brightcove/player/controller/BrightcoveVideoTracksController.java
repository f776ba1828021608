/*
 * Keeps the latest video track list from "videoTracks" events and lets the user pick a track,
 * either in an AlertDialog or, after "enterTvMode", in a radio group supplied by the shared
 * BrightcovePlayerOptionsManager singleton. Both pickers put an "Auto" entry at position 0 and the
 * tracks after it in list order. A chosen position 0 emits "selectAutoVideoTrack", and position i
 * emits "selectSpecificVideoTrack" for trackInfos element i-1. The last chosen position is kept in
 * currentTrack and preselected the next time either picker opens.
 */
package com.brightcove.player.controller;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brightcove.player.R;
import com.brightcove.player.event.AbstractComponent;
import com.brightcove.player.event.Default;
import com.brightcove.player.event.Emits;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.ListensFor;
import com.brightcove.player.model.VideoTrackInfo;
import com.brightcove.player.view.BaseVideoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This component keeps track of the available video tracks and lets the user pick one, either
 * through a dialog or, in TV mode, through the player options menu. It emits events that select
 * the automatic track or a specific video track.
 */
@Emits(events = {"videoTracksDialogOk", "selectSpecificVideoTrack", "selectAutoVideoTrack"})
@ListensFor(events = {"videoTracks", "enterTvMode", "hidePlayerOptions", "showPlayerOptions"})
public class BrightcoveVideoTracksController extends AbstractComponent {

    private static final String TAG = BrightcoveVideoTracksController.class.getSimpleName();

    protected Context context;
    private final BaseVideoView videoView;
    // Replaced as a whole by each "videoTracks" event and null until the first one arrives.
    private List<VideoTrackInfo> trackInfos;
    // Position among the picker entries, not an index into trackInfos: 0 means Auto, and 2 means
    // trackInfos element 1.
    private int currentTrack = 0;
    // Fetched lazily from the options manager in initVideoQualityLayout; while it stays null, the
    // TV menu is not shown.
    private RadioGroup radioGroup;
    private final RadioGroup.OnCheckedChangeListener onCheckedChangeListener = this::onVideoQualityChecked;
    // Only ever set to true here, so once "enterTvMode" arrives, every later dialog request goes
    // to the TV menu.
    private boolean isTvMode;

    /**
     * Component constructor. Video tracks are collected via listeners.
     *
     * @param videoView The video view whose events are handled.
     * @param context   The context used for strings and the selection dialog.
     */
    public BrightcoveVideoTracksController(BaseVideoView videoView, Context context) {
        super(videoView.getEventEmitter(), BrightcoveVideoTracksController.class);
        this.context = context;
        this.videoView = videoView;

        addListener("videoTracks", new EventListener() {
            @Override
            @Default
            public void processEvent(Event event) {
                // An event without this property stores null, which showVideoTracksDialog treats
                // the same as an empty list.
                List<VideoTrackInfo> trackInfos = (List<VideoTrackInfo>) event.properties.get("videoTrackInfos");
                BrightcoveVideoTracksController.this.trackInfos = trackInfos;
                Log.v(TAG, "trackInfos = " + trackInfos);
            }
        });

        addListener("enterTvMode", this::onEnterTvMode);
        // Outside TV mode this component ignores "showPlayerOptions".
        addListener("showPlayerOptions", this::handleShowDialogIfTvMode);
        addListener("hidePlayerOptions", this::onHidePlayerOptions);
    }

    private void onEnterTvMode(Event event) {
        isTvMode = true;
    }

    private void handleShowDialogIfTvMode(Event event) {
        if (isTvMode) {
            showVideoTracksDialog();
        }
    }

    private void onHidePlayerOptions(Event event) {
        BrightcovePlayerOptionsManager.getInstance().hidePlayerOptions(eventEmitter);
        hideVideoQualityMenu();
    }

    private void hideVideoQualityMenu() {
        if (radioGroup != null) {
            BrightcovePlayerOptionsManager.getInstance().hideVideoQualityOptions();
            radioGroup.removeAllViews();
        }
    }

    // The position is the index of the checked button among the group's children. With Auto first,
    // checking the third button gives 2 and selects trackInfos.get(1).
    private void onVideoQualityChecked(RadioGroup group, int checkedID) {
        group.check(checkedID);
        int selectedOptionIndex = group.indexOfChild((RadioButton) group.findViewById(checkedID));
        Log.d(TAG, "Selected video quality index: " + selectedOptionIndex);
        currentTrack = selectedOptionIndex;

        if (selectedOptionIndex == 0) {
            eventEmitter.emit("selectAutoVideoTrack");
        } else {
            emitSelectSpecificVideoTrack(trackInfos.get(selectedOptionIndex - 1));
        }
    }

    // The items array is used only for the log line; the track comes from trackInfos with the same
    // one-slot offset for Auto.
    private void onTrackSelected(CharSequence[] items, DialogInterface dialogInterface, int selectIndex) {
        currentTrack = selectIndex;
        Log.d(TAG, new StringBuilder().append("Selected quality index: ").append(currentTrack).append(" = ").append(items[selectIndex]).toString());

        if (currentTrack == 0) {
            eventEmitter.emit("selectAutoVideoTrack");
        } else {
            emitSelectSpecificVideoTrack(trackInfos.get(selectIndex - 1));
        }
    }

    // The quality button's click handler registers a one-time listener for this event to restart
    // playback it paused before opening the dialog.
    private void onDialogOk(DialogInterface dialogInterface, int i) {
        // Resume playback
        eventEmitter.emit("videoTracksDialogOk");
        dialogInterface.dismiss();
    }

    public void emitSelectSpecificVideoTrack(VideoTrackInfo videoTrackInfo) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("trackGroupIndex", videoTrackInfo.trackGroupIndex);
        properties.put("trackIndexInGroup", videoTrackInfo.trackIndexInGroup);
        eventEmitter.emit("selectSpecificVideoTrack", properties);
    }

    // Does nothing once radioGroup is set; if the manager returns no group, later calls try again.
    public void initVideoQualityLayout() {
        if (radioGroup == null) {
            BrightcovePlayerOptionsManager.getInstance().initPlayerOptions(videoView);
            radioGroup = BrightcovePlayerOptionsManager.getInstance().getVideoQualityGroup();
            if (radioGroup != null) {
                radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        }
    }

    // Rebuilds the group on every call, so after the loop it holds trackInfos.size() + 1 buttons,
    // with Auto first.
    public void showTvVideoQualityMenu() {
        initVideoQualityLayout();
        if (radioGroup == null) {
            return;
        }
        if (radioGroup.getChildCount() > 0) {
            radioGroup.removeAllViews();
        }

        // A missing inflater returns before the options are shown, leaving the emptied group
        // hidden.
        LayoutInflater layoutInflater = ((LayoutInflater) videoView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        if (layoutInflater == null) {
            return;
        }
        RadioButton radioButton = (RadioButton) layoutInflater.inflate(R.layout.tv_player_options_item, radioGroup, false);
        radioButton.setText(context.getString(R.string.video_quality_auto));
        radioGroup.addView(radioButton);
        for (VideoTrackInfo videoTrack : trackInfos) {
            radioButton = (RadioButton) layoutInflater.inflate(R.layout.tv_player_options_item, radioGroup, false);
            radioButton.setText(videoTrack.getDisplayString());
            radioGroup.addView(radioButton);
        }

        // The options panel is made visible first, then its quality section.
        BrightcovePlayerOptionsManager.getInstance().showPlayerOptions(eventEmitter);
        BrightcovePlayerOptionsManager.getInstance().showVideoQualityOptions();

        // Validate currentTrack bounds to prevent IndexOutOfBoundsException
        int childCount = radioGroup.getChildCount();
        // For example, currentTrack 4 kept from an earlier five-track list gives way to Auto when
        // the new list has two tracks and so three buttons.
        if (currentTrack < 0 || currentTrack >= childCount) {
            Log.w(TAG, "currentTrack " + currentTrack + " out of bounds (childCount: " + childCount + "), resetting to Auto");
            currentTrack = 0;
        }

        RadioButton currentTrackRadioButton = (RadioButton) radioGroup.getChildAt(currentTrack);
        currentTrackRadioButton.requestFocus();
        radioGroup.check(currentTrackRadioButton.getId());
    }

    public void showVideoTracksDialog() {
        // With no tracks, neither the dialog nor the TV menu opens, whatever the mode.
        if (trackInfos == null || trackInfos.isEmpty()) {
            Log.w(TAG, "No video track infos available for dialog");
            return;
        }
        // One slot longer than the list, because Auto takes slot 0 and track i goes in slot i + 1.
        CharSequence[] items = new CharSequence[trackInfos.size() + 1];
        items[0] = context.getString(R.string.video_quality_auto);
        for (int i = 0; i < trackInfos.size(); i++) {
            items[i + 1] = trackInfos.get(i).getDisplayString();
        }
        // In TV mode the items array is left unused, because the menu builds its own buttons from
        // trackInfos.
        if (isTvMode) {
            showTvVideoQualityMenu();
        } else {
            // Tapping an item selects that track at once through onTrackSelected; OK only emits
            // the confirmation event and closes the dialog.
            new AlertDialog.Builder(context).setTitle(R.string.brightcove_video_quality_selection).setSingleChoiceItems(items, currentTrack, (dialog, which) -> onTrackSelected(items, dialog, which)).setPositiveButton(android.R.string.ok, (dialog, which) -> onDialogOk(dialog, which)).show();
        }
    }
}
