/*
 * Captures a media controller's package name and playback state once, at construction, and
 * converts them to the MediaState proto. The fields are final, so later changes on the controller
 * are not reflected. DeviceStateBuilder calls toMediaState only when the package name is non-null.
 */
package com.samsung.android.bixby.agent.data;

import android.media.session.MediaController;
import android.media.session.PlaybackState;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.tellerix.protos.viv.VivRequest.DeviceState.MediaState;

import java.util.Optional;

public class MediaStateSnapshot {

    private final String packageName;
    private final int playbackState;

    /**
     * A controller with no playback state is recorded as STATE_NONE. toProtoPlaybackState maps
     * that to UNRECOGNIZED, so the state stays unset in the proto.
     */
    public MediaStateSnapshot(MediaController controller) {
        this(controller.getPackageName(),
                Optional.ofNullable(controller.getPlaybackState())
                        .map(PlaybackState::getState)
                        .orElse(PlaybackState.STATE_NONE)
        );
    }

    public MediaStateSnapshot(String packageName, int playbackState) {
        this.packageName = packageName;
        this.playbackState = playbackState;
    }

    // Maps the Android playback state to the protocol's playback state
    protected MediaState.PlaybackState toProtoPlaybackState() {
        // Only these four Android states map to proto values. All others, such as STATE_STOPPED,
        // STATE_BUFFERING or STATE_NONE, become UNRECOGNIZED.
        switch (getPlaybackState()) {
            case PlaybackState.STATE_PAUSED:
                return MediaState.PlaybackState.Paused;
            case PlaybackState.STATE_PLAYING:
                return MediaState.PlaybackState.Playing;
            case PlaybackState.STATE_FAST_FORWARDING:
                return MediaState.PlaybackState.FastForwarding;
            case PlaybackState.STATE_REWINDING:
                return MediaState.PlaybackState.Rewinding;
            default:
                return MediaState.PlaybackState.UNRECOGNIZED;
        }
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    /**
     * The package name becomes the appId. When the mapped state is known, the enum and its numeric
     * value are both taken from it; otherwise the state is left unset.
     */
    public MediaState toMediaState() {
        LogModule.CoreSvc.info("MediaState", "createDeviceState() : set media state");
        MediaState.PlaybackState mediaPlaybackState = toProtoPlaybackState();

        MediaState.Builder builder = MediaState.newBuilder()
                .setAppId(getPackageName());
        if (mediaPlaybackState != MediaState.PlaybackState.UNRECOGNIZED) {
            builder.setState(mediaPlaybackState)
                    .setStateValue(mediaPlaybackState.getNumber());
        }
        return builder.build();
    }
}
