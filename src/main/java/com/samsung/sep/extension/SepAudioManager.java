package com.samsung.sep.extension;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;

import com.samsung.android.feature.SemFloatingFeature;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Utility class to support Samsung-specific & non-backward compatible OSP methods.
 * Should not be used when it is not safe to call the OSP android methods.
 * @version 2.0.6
 * @hide
 */
public class SepAudioManager {
    private static final String TAG = "SepAudioManager" + "2.0.6";

    /**
     * One shared builder, returned by every fallback below. Setters a caller applies to it stay on
     * it for all later callers, including getBixbyAudioAttributes.
     */
    public static AudioAttributes.Builder DEFAULT_AUDIO_ATTRIBUTES_BUILDER = new AudioAttributes.Builder();

    // -----------------------------------------------------------------------------------------------
    // -------------------------------- code to get bixby stream type --------------------------------
    // -----------------------------------------------------------------------------------------------
    /**
     * @return return stream type used for Bixby playback.
     */
    public static Supplier<Integer> getBixbyStreamTypeSinceR = () -> {
        // From R on the Bixby stream is always STREAM_MUSIC, with no platform lookup.
        return AudioManager.STREAM_MUSIC;
    };
    public static Supplier<Integer> getBixbyStreamTypeBeforeR = () -> {
        // When a sem method is missing at run time the call throws a LinkageError such as
        // NoSuchMethodError, which is not an Exception. Both are caught here and in the wrappers
        // below.
        try {
            return AudioManager.semGetStreamType(AudioManager.STREAM_MUSIC);
        } catch (LinkageError | Exception e) {
            Log.w(TAG, "SDL class not found");
            return AudioManager.STREAM_MUSIC;
        }
    };
    /**
     * Picked once at class load from SDK_INT. The field is public and not final, so callers may
     * swap the supplier.
     */
    public static Supplier<Integer> getBixbyStreamTypeSupplier = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            ? getBixbyStreamTypeSinceR : getBixbyStreamTypeBeforeR;
    public static int getBixbyStreamType() {
        return getBixbyStreamTypeSupplier.get().intValue();
    }


    // -----------------------------------------------------------------------------------------------
    // -------------------------------- code to get AudioAttributesBuilder for Bixby Playback --------
    // -----------------------------------------------------------------------------------------------
    public static Function<Integer, AudioAttributes.Builder> getBixbyAudioAttributesBuilderSinceR = (Integer streamType) -> {
        try {
            return new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_ASSISTANT);
        } catch (LinkageError | Exception e) {
            Log.w(TAG, "SDL class not found");
            return DEFAULT_AUDIO_ATTRIBUTES_BUILDER;
        }
    };
    public static Function<Integer, AudioAttributes.Builder> getBixbyAudioAttributesBuilderBeforeR = (Integer streamType) -> {
        try {
            // Before R the stream is set through the BIXBY tag and the legacy stream type passed
            // in.
            return new AudioAttributes.Builder()
                    .semAddAudioTag("BIXBY")
                    .setLegacyStreamType(streamType);
        } catch (LinkageError | Exception e) {
            Log.w(TAG, "SDL class not found");
            return DEFAULT_AUDIO_ATTRIBUTES_BUILDER;
        }
    };
    public static Function<Integer, AudioAttributes.Builder> getBixbyAudioAttributesBuilderFunc = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            ? getBixbyAudioAttributesBuilderSinceR : getBixbyAudioAttributesBuilderBeforeR;

    /**
     * @param streamType Android stream type to map bixby stream. This will have no effect on Android R and onwards.
     * @return AudioAttributesBuilder for Bixby playback.
     */
    public static AudioAttributes.Builder getBixbyAudioAttributesBuilder(final int streamType) {
        return getBixbyAudioAttributesBuilderFunc.apply(streamType);
    }

    /**
     * @param streamType Android stream type to map bixby stream. This will have no effect on Android R and onwards.
     * @return AudioAttributes for Bixby playback.
     */
    public static AudioAttributes getBixbyAudioAttributes(final int streamType) {
        // Builds from the chosen builder on each call, and after a fallback that is the shared
        // default builder.
        return SepAudioManager.getBixbyAudioAttributesBuilder(streamType).build();
    }

    // -----------------------------------------------------------------------------------------------
    // -------------------------------- code to set audio tag ----------------------------------------
    // -----------------------------------------------------------------------------------------------

    /**
     * wrapper function to add audio tag
     *
     * @param builder AudioAttributes builder to add tag
     * @param tag     tag
     * @return AudioAttributes Builder with audio tag
     */
    public static AudioAttributes.Builder addAudioTag(AudioAttributes.Builder builder, String tag) {
        try {
            // On failure the builder comes back untagged, so chained calls keep working.
            return builder.semAddAudioTag(tag);
        } catch (LinkageError | Exception e) {
            Log.w(TAG, "SDL class not found");
            return builder;
        }
    }

    /**
     * wrapper function to get address
     *
     * @param audioDeviceInfo audioDeviceInfo
     * @return address for AudioDeviceInfo
     */
    public static String getGetAddress(AudioDeviceInfo audioDeviceInfo) {
        try {
            // On failure this returns an empty string, so callers cannot tell it apart from an
            // empty address.
            return audioDeviceInfo.semGetAddress();
        } catch (LinkageError | Exception e) {
            Log.w(TAG, "SDL class not found ");
            return "";
        }
    }

    /**
     * Wrapper function to get status of Record with given source
     *
     * @param audioManager audio manager to query
     * @param source       input source
     * @return whether recording with the given source is active
     */
    public static boolean isRecordActive(AudioManager audioManager, int source) {
        try {
            // The raw source is first mapped with semGetInputSource, and any failure reports no
            // active recording.
            return audioManager.semIsRecordActive(MediaRecorder.semGetInputSource(source));
        } catch (LinkageError | Exception e) {
            Log.w(TAG, "SDL class not found ");
            return false;
        }
    }


    public static int getBixbyInputSource() {
        try {
            // Falls back to the unmapped VOICE_RECOGNITION source when the mapping is unavailable.
            return MediaRecorder.semGetInputSource(MediaRecorder.AudioSource.VOICE_RECOGNITION);
        } catch (LinkageError | Exception e) {
            Log.w(TAG, "SDL class not found ");
            return MediaRecorder.AudioSource.VOICE_RECOGNITION;
        }
    }

    // -----------------------------------------------------------------------------------------------
    // --------------------------------   AudioPolicy  ----------------------------------------------
    // -----------------------------------------------------------------------------------------------
    public static int TYPE_REMOTE_SUBMIX =
         Build.VERSION.SDK_INT >= 30 ?  AudioDeviceInfo.TYPE_REMOTE_SUBMIX : 10001;

    /**
     * TYPE_REMOTE_SUBMIX is fixed at class load: the platform constant from SDK 30 (R) on,
     * otherwise the literal 10001.
     */
    public static int getRemoteSubmixType() {
        Log.d(TAG, "getRemoteSubmixType:" + TYPE_REMOTE_SUBMIX);
        return TYPE_REMOTE_SUBMIX;
    }

    // -----------------------------------------------------------------------------------------------
    // --------------------------------   Volume Feature  -------------------------------------------
    // -----------------------------------------------------------------------------------------------
    public static boolean isVolumeFrameworkReady() {
        try {
            // The flag defaults to false, and any failure also reads as false.
            return SemFloatingFeature.getInstance().getBoolean("SEC_FLOATING_FEATURE_AUDIO_SUPPORT_BIXBY_VOLUME_SEPARATION", false);
        } catch (LinkageError | Exception e) {
            Log.w(TAG, "SDL class not found");
            return false;
        }
    }
}
