/*
 * Wraps vendor-specific audio calls on Android's audio classes so that callers get a usable value
 * whether or not those extensions exist on the device. Each wrapper tries the extension call, logs
 * a warning on a LinkageError or any other Exception, and falls back to a plain value: the
 * standard music stream, the voice-recognition source, an empty string, false, or the unchanged
 * builder. The stream-type supplier and the attribute-builder factory are each picked once, at
 * class load, by comparing the SDK level with Android R. getStreamType, createBuilder and
 * buildAttributes only read those picks.
 */
package audio.compat;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;

import com.samsung.android.feature.SemFloatingFeature;

import java.util.function.Function;
import java.util.function.Supplier;

public class AudioCompat {

    private static final String VERSION_NAME = "2.0.7";

    /**
     * Fallback returned by both builder factories when their call fails; it is one shared static
     * instance, so every failed call hands back the same builder object.
     */
    private static AudioAttributes.Builder defaultBuilder = new AudioAttributes.Builder();

    private static Supplier<Integer> defaultStreamSupplier = () -> AudioManager.STREAM_MUSIC;

    /**
     * Used below Android R: asks the extension for the stream type mapped from STREAM_MUSIC, and
     * returns STREAM_MUSIC itself when the call is missing or throws.
     */
    private static Supplier<Integer> semStreamSupplier = () -> {
        try {
            return AudioManager.semGetStreamType(AudioManager.STREAM_MUSIC);
        } catch (LinkageError e) {
            Log.w("SepAudioManager" + VERSION_NAME, "SDL class not found");
        } catch (Exception e) {
            Log.w("SepAudioManager" + VERSION_NAME, "SDL class not found");
        }
        return AudioManager.STREAM_MUSIC;
    };

    private static Supplier<Integer> streamTypeSupplier = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? defaultStreamSupplier : semStreamSupplier;

    /**
     * Used on Android R and later: builds speech-content, assistant-usage attributes and ignores
     * the stream argument entirely.
     */
    private static Function<Integer, AudioAttributes.Builder> contentBuilderFactory = (v) -> {
        try {
            return new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_ASSISTANT);
        } catch (LinkageError e) {
            Log.w("SepAudioManager" + VERSION_NAME, "SDL class not found");
        } catch (Exception e) {
            Log.w("SepAudioManager" + VERSION_NAME, "SDL class not found");

        }
        return defaultBuilder;
    };

    /**
     * Used below Android R: tags the builder and sets the given value as legacy stream type, so
     * only on this path does createBuilder(stream) carry the caller's stream.
     */
    private static Function<Integer, AudioAttributes.Builder> legacyBuilderFactory = (v) -> {
        try {
            return new AudioAttributes.Builder()
                    .semAddAudioTag("BIXBY")
                    .setLegacyStreamType(v);
        } catch (LinkageError e) {
            Log.w("SepAudioManager" + VERSION_NAME, "SDL class not found");
        } catch (Exception e) {
            Log.w("SepAudioManager" + VERSION_NAME, "SDL class not found");
        }
        return defaultBuilder;
    };

    private static Function<Integer, AudioAttributes.Builder> builderFactory = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R  ? contentBuilderFactory : legacyBuilderFactory;

    private static int defaultInputSource = 1_0001;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) defaultInputSource = 25;
    }

    /**
     * Returns the same builder whether or not tagging worked, so callers can keep chaining on the
     * result either way.
     */
    public static AudioAttributes.Builder addAudioTag(AudioAttributes.Builder b, String t) {
        try {
            return b.semAddAudioTag(t);
        } catch (LinkageError e) {
            Log.w("SepAudioManager" + VERSION_NAME, "SDL class not found");
        } catch (Exception e) {
            Log.w("SepAudioManager" + VERSION_NAME, "SDL class not found");
        }
        return b;
    }

    public static String getFocusedPackage(AudioManager m) {
        try {
            return m.semGetAudioFocusedPackageName();
        } catch (LinkageError e) {
            Log.w("SepAudioManager" + VERSION_NAME, "SDL class not found ");
        } catch (Exception e) {
            Log.w("SepAudioManager" + VERSION_NAME, "SDL class not found ");
        }

        // An empty string rather than null on failure, so callers cannot tell a missing extension
        // from having no focused package.
        return "";
    }

    public static AudioAttributes buildAttributes(int stream) {
        return createBuilder(stream).build();
    }

    public static AudioAttributes.Builder createBuilder(int stream) {
        return builderFactory.apply(stream);
    }

    public static int getInputSource() {
        // Start from the standard source so that a failed mapping still returns a valid
        // voice-recognition source.
        int inputSource = MediaRecorder.AudioSource.VOICE_RECOGNITION;
        try {
            inputSource = MediaRecorder.semGetInputSource(MediaRecorder.AudioSource.VOICE_RECOGNITION);
        } catch (LinkageError e) {
            Log.w("SepAudioManager" + VERSION_NAME, "SDL class not found ");
        } catch (Exception e) {
            Log.w("SepAudioManager" + VERSION_NAME, "SDL class not found ");
        }
        return inputSource;
    }

    public static int getStreamType() {
        return streamTypeSupplier.get();
    }

    public static String getDeviceAddress(AudioDeviceInfo device) {
        try {
            return device.semGetAddress();
        } catch (LinkageError e) {
            Log.w("SepAudioManager" + VERSION_NAME, "SDL class not found ");
        } catch (Exception e) {
            Log.w("SepAudioManager" + VERSION_NAME, "SDL class not found ");
        }
        return "";
    }

    public static boolean isRecordActive(AudioManager m) {
        // Stays false if the first lookup throws, since the second check is then never reached.
        boolean result = false;
        try {
            result = m.semIsRecordActive(MediaRecorder.semGetInputSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION));
            // The downlink source is queried only when the voice-communication source is not
            // recording, because of the short-circuit.
            result = result || m.semIsRecordActive(MediaRecorder.semGetInputSource(MediaRecorder.AudioSource.VOICE_DOWNLINK));
        } catch (LinkageError e) {
            Log.w("SepAudioManager" + VERSION_NAME, "SDL class not found ");
        } catch (Exception e) {
            Log.w("SepAudioManager" + VERSION_NAME, "SDL class not found ");
        }
        return result;
    }

    /**
     * Reads a device feature flag with a false default; a missing feature class also yields false.
     */
    public static boolean isBixbyVolumeSeparated() {
        try {
            return SemFloatingFeature.getInstance().getBoolean(
                    "SEC_FLOATING_FEATURE_AUDIO_SUPPORT_BIXBY_VOLUME_SEPARATION", false);
        } catch (LinkageError e) {
            Log.w("SepAudioManager" + VERSION_NAME, "SDL class not found");
        } catch (Exception e) {
            Log.w("SepAudioManager" + VERSION_NAME, "SDL class not found");
        }
        return false;
    }

}
