/*
 * Data holder for a media device's playback, volume, repeat, shuffle, track control, content panel
 * and provider state, with nested audio track and video metadata objects.
 */
package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class MediaDevice {
    @Expose
    @SerializedName("audioTrackData")
    public AudioTrack audioTrack;
    public String audioVolumeCommand;
    public int audioVolumeValue;
    public String contentPanelContentType;
    public String id;
    public int mediaPlaybackPosition;
    public String mediaPlaybackRepeatMode;
    public String mediaPlaybackShuffleMode;
    @Expose
    @SerializedName("videoMetaData")
    public VideoMeta videoMeta;
    /**
     * The mode, content-type and URI arrays and the providers list start empty rather than null,
     * so a freshly built object can be iterated without null checks.
     */
    public String[] mediaPlaybackModes = new String[0];
    public String[] mediaPlaybackSupportedModes = new String[0];
    public String[] mediaTrackControlModes = new String[0];
    public String[] mediaTrackControlSupportedModes = new String[0];
    public String[] mediaPlaybackRepeatSupportedModes = new String[0];
    public String[] contentPanelSupportedContentTypes = new String[0];
    public String[] contentPanelAvailableUris = new String[0];
    public ArrayList<Provider> providers = new ArrayList<>();

    @Keep
    public static final class Provider {
        public String packageName;
        public String providerId;
    }
}
