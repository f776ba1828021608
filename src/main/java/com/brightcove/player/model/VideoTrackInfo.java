package com.brightcove.player.model;

import androidx.annotation.NonNull;

import app.di.support.CommonUtilsKt;

/**
 * App video track metadata used for quality menu.
 */
public class VideoTrackInfo {

    /**
     * Index of the track group.
     */
    public final int trackGroupIndex;
    
    /**
     * Index of the track within its track group.
     */
    public final int trackIndexInGroup;
    
    /**
     * Width is stored but getDisplayString never reads it; only height picks the label.
     */
    public final int width;
    public final int height;
    public final int bitrate;

    /**
     * Create {@link VideoTrackInfo}.
     *
     * @param trackGroupIndex index of track group
     * @param trackIndexInGroup index of track in track group
     * @param width width of video
     * @param height height of video
     * @param bitrate bitrate of video
     */
    public VideoTrackInfo(int trackGroupIndex, int trackIndexInGroup, int width, int height, int bitrate) {
        this.trackGroupIndex = trackGroupIndex;
        this.trackIndexInGroup = trackIndexInGroup;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
    }

    /**
     * Gets display text about this quality option
     *
     * @return string of display text
     */
    public String getDisplayString() {
        String resolutionString;
        // Labels are buckets, not exact heights: anything up to 270 shows as 240p, and 361 shows
        // as 540p. Branch order matters, since each test relies on the earlier ones failing.
        if (height <= 270) {
            resolutionString = "240p";
        } else if (height <= 360) {
            resolutionString = "360p";
        } else if (height <= 540) {
            resolutionString = "540p";
        } else if (height >= 720) {
            resolutionString = CommonUtilsKt.appendIntAndString(new StringBuilder(),"p HD",height);
        } else {
            resolutionString = CommonUtilsKt.appendIntAndString(new StringBuilder(),"p",height);
        }
        // Integer division truncates, so 2,499,999 shows as 2499k. Zero or negative bitrates show
        // 0k.
        return resolutionString + " (" + (bitrate > 0 ? bitrate/1000 : 0) + "k)";
    }

    /**
     * Returns a string representation of this object.
     *
     * @return string representing this object.
     */
    @NonNull
    @Override
    public String toString() {
        return "VideoTrackInfo{" +
                "trackGroupIndex=" + trackGroupIndex +
                ", trackIndexInGroup=" + trackIndexInGroup +
                ", display=" + getDisplayString() +
                '}';
    }
}
