/*
 * Builds a request that sends one media control action to a device: a device id, a capability
 * resource URI and a map of attribute values. Callers either pass one of the prebuilt MediaCommand
 * constants to setCommand, or call setPosition or setVolume. Each of these replaces the URI and
 * map set before, so only the last one counts. build copies the three builder fields into the
 * request under "deviceId", "resourceUri" and "resources". checkMandatoryFields rejects a missing
 * or empty device id or URI and an empty map.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class MediaControlCommand extends Update<MediaControlCommand.Result> {

    /**
     * The playback constants pass a one-element String array as the "modes" value, so they use the
     * array constructor of MediaCommand; for example, PLAY maps "modes" to {"play"} under the
     * mediaPlayback URI.
     */
    public static final MediaCommand PLAY =
            new MediaCommand(MediaPlayback.URI, MediaPlayback.ATTRIB_MODES_SA, MediaPlayback.MODES_VALUE_PLAY);
    public static final MediaCommand PAUSE =
            new MediaCommand(MediaPlayback.URI, MediaPlayback.ATTRIB_MODES_SA, MediaPlayback.MODES_VALUE_PAUSE);
    public static final MediaCommand STOP =
            new MediaCommand(MediaPlayback.URI, MediaPlayback.ATTRIB_MODES_SA, MediaPlayback.MODES_VALUE_STOP);

    public static final MediaCommand NEXT =
            new MediaCommand(MediaTrackControl.URI, MediaTrackControl.ATTRIB_MODES_SA, MediaTrackControl.MODES_VALUE_NEXT);
    public static final MediaCommand PREVIOUS =
            new MediaCommand(MediaTrackControl.URI, MediaTrackControl.ATTRIB_MODES_SA, MediaTrackControl.MODES_VALUE_PREV);

    /**
     * The volume step constants put a single String under "command" instead of an array, so they
     * go through the String constructor.
     */
    public static final MediaCommand VOLUME_INCREASE =
            new MediaCommand(VolumeCommand.URI, VolumeCommand.ATTRIB_COMMAND_SA, VolumeCommand.COMMAND_VALUE_INCREASE);
    public static final MediaCommand VOLUME_DECREASE =
            new MediaCommand(VolumeCommand.URI, VolumeCommand.ATTRIB_COMMAND_SA, VolumeCommand.COMMAND_VALUE_DECREASE);
    public static final MediaCommand VOLUME_MIN =
            new MediaCommand(VolumeCommand.URI, VolumeCommand.ATTRIB_COMMAND_SA, VolumeCommand.COMMAND_VALUE_MIN);
    public static final MediaCommand VOLUME_MAX =
            new MediaCommand(VolumeCommand.URI, VolumeCommand.ATTRIB_COMMAND_SA, VolumeCommand.COMMAND_VALUE_MAX);

    private MediaControlCommand() {
    }

    /**
     * Create an instance of the request object without using the builder.
     * This may be used for references if the original request object is not required.
     *
     * @return an instance of {@link MediaControlCommand}
     */
    public static MediaControlCommand create() {
        return new MediaControlCommand();
    }

    /**
     * Create a {@link Builder}.
     *
     * @return a new {@link Builder}
     */
    public static Builder builder() {
        return new Builder(MediaControlCommand::create);
    }

    @Override
    public Type getResponseType() {
        return Result.TYPE;
    }

    @Override
    public int what() {
        return 30015;
    }

    @Override
    public boolean isAsync() {
        return false;
    }

    /**
     * Pairs a resource URI with a one-entry attribute map; the constructors are private, so only
     * this file can create instances, which means callers are limited to the constants above.
     */
    public static final class MediaCommand {
        private final String mResourceUri;
        /**
         * Holds exactly one entry, the attribute and value given to the constructor.
         */
        private final HashMap<String, Object> mResources = new HashMap<>();

        private MediaCommand(String uri, String attribute, String[] value) {
            mResourceUri = uri;
            mResources.put(attribute, value);
        }

        private MediaCommand(String uri, String attribute, String value) {
            mResourceUri = uri;
            mResources.put(attribute, value);
        }
    }

    public static final class Builder extends Request.CommonBuilder<MediaControlCommand> {

        private String mDeviceId;
        private String mResourceUri;
        private HashMap<String, Object> mResources;

        private Builder(Callable<MediaControlCommand> creator) {
            super(creator);
        }

        @Override
        public MediaControlCommand build() {
            final MediaControlCommand result = super.build();
            result.putParam("deviceId", mDeviceId);
            result.putParam("resourceUri", mResourceUri);
            result.putParam("resources", mResources);
            return result;
        }

        /**
         * Null throws NullPointerException before the emptiness check, so only "" reaches the
         * IllegalArgumentException branch.
         */
        private void requireNonEmpty(String given) {
            if (given == null) {
                throw new NullPointerException("null");
            } else if (TextUtils.isEmpty(given)) {
                throw new IllegalArgumentException("empty is not allowed.");
            }
        }

        @Override
        public void checkMandatoryFields() {
            super.checkMandatoryFields();
            requireNonEmpty(mDeviceId);
            requireNonEmpty(mResourceUri);

            // mResources stays null until setCommand, setPosition or setVolume runs, so a builder
            // given only a device id fails here with "no attribute".
            if (mResources == null || mResources.size() == 0) {
                throw new IllegalArgumentException("no attribute");
            }
        }

        /**
         * Set command.
         *
         * @param command specify a resource uri and the command which defined in companion interface.
         * @return builder
         */
        public Builder setCommand(MediaCommand command) {
            // A null command throws NullPointerException on this field read.
            mResourceUri = command.mResourceUri;
            // Copies the map, so the builder never holds the constant's own HashMap; the array
            // values inside it are still the same objects.
            mResources = new HashMap<>(command.mResources);
            return this;
        }

        /**
         * Set device id
         *
         * @param target device
         * @return builder
         */
        public Builder setDeviceId(String target) {
            requireNonEmpty(target);
            mDeviceId = target;
            return this;
        }

        /**
         * Set the position of play back.
         *
         * @param pos time position
         * @return builder
         */
        public Builder setPosition(long pos) {
            // Replaces any earlier command; for example, setCommand(PLAY) followed by
            // setPosition(5000) sends only "position"=5000 under the mediaPlayback URI, with no
            // "modes" entry.
            mResourceUri = MediaPlayback.URI;
            mResources = new HashMap<>();
            mResources.put(MediaPlayback.ATTRIB_POSITION_I, pos);
            return this;
        }

        /**
         * Set volume
         *
         * @param volume volume
         * @return builder
         */
        public Builder setVolume(int volume) {
            // VolumeControl.URI is the same string as VolumeCommand.URI; only the attribute
            // differs, "volume" with an int here versus "command" with a String.
            mResourceUri = VolumeControl.URI;
            mResources = new HashMap<>();
            mResources.put(VolumeControl.ATTRIB_VOLUME_I, volume);
            return this;
        }
    }

    @Keep
    public static final class Result extends Response {
        public static final Type TYPE = new TypeToken<Result>() {}.getType();
    }

    /**
     * MediaPlayback resource.
     */
    public interface MediaPlayback {
        String URI = "/capability/mediaPlayback/main/0";

        String ATTRIB_MODES_SA = "modes";
        String ATTRIB_POSITION_I = "position";

        String[] MODES_VALUE_PLAY = {"play"};
        String[] MODES_VALUE_PAUSE = {"pause"};
        String[] MODES_VALUE_STOP = {"stop"};
    }

    /**
     * MediaTrackControl resource.
     */
    public interface MediaTrackControl {
        String URI = "/capability/mediaTrackControl/main/0";

        String ATTRIB_MODES_SA = "modes";

        String[] MODES_VALUE_NEXT = {"next"};
        String[] MODES_VALUE_PREV = {"previous"};
    }

    /**
     * AudioVolume resource.
     */
    public interface VolumeCommand {
        String URI = "/capability/audioVolume/main/0";

        String ATTRIB_COMMAND_SA = "command";
        String COMMAND_VALUE_INCREASE = "increase";
        String COMMAND_VALUE_DECREASE = "decrease";
        String COMMAND_VALUE_MIN = "min";
        String COMMAND_VALUE_MAX = "max";
    }

    /**
     * Sets an absolute volume level through setVolume, whereas VolumeCommand holds the step
     * commands for the same URI string.
     */
    public interface VolumeControl {
        String URI = "/capability/audioVolume/main/0";
        String ATTRIB_VOLUME_I = "volume";
    }
}
