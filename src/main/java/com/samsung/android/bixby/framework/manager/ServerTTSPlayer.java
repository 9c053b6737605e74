/*
 * Speaks text through a server TTS service, or from a cached PCM file when one exists for the same
 * text, voice and language. playOnDevice picks the source. A cache hit plays the file directly. A
 * miss opens a TTS session whose reader is played once it is created, and that session is also
 * given the cache directory. Playback and session events go to the callback held in a field, which
 * a new play replaces and stop clears. playAsync lets the caller set request headers before the
 * play action runs.
 */
package com.samsung.android.bixby.framework.manager;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.samsung.phoebus.recognizer.asr.AsrError;
import com.samsung.phoebus.utils.FileUtil;
import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.LogHelper;

import app.audio.AudioPlayer;
import app.audio.AudioStream;
import app.audio.stream.ProtoStream;
import app.audio.stream.TtsReader;

import speech.session.ServiceConfig;
import speech.session.SessionState;
import speech.session.VivService;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.function.BiConsumer;

public class ServerTTSPlayer {
    public interface ServerTtsCallback {
        void onStart();

        void onDone();

        void onError(AsrError error);

        void onStateChanged(SessionState state);
    }

    /**
     * Reads the outer callback field when each event arrives, so events after stop() or a newer
     * play reach either no callback or the newer one.
     */
    private class LocalAudioPlayListener implements AudioPlayer.PlaybackCallback {
        private LocalAudioPlayListener(){}

        @Override
        public void onStart() {
            LogHelper.debug("ServerTTSPlayer", "LocalAudioPlayListener.onStart()");
            if (callback != null) {
                callback.onStart();
            }
        }

        @Override
        public void onComplete() {
            LogHelper.debug("ServerTTSPlayer", "LocalAudioPlayListener.onDone()");
            if (callback != null) {
                callback.onDone();
            }
        }

        @Override
        public void onFail() {
            LogHelper.debug("ServerTTSPlayer", "LocalAudioPlayListener.onError()");
            if (callback != null) {
                // Playback failure carries no error details, so a no-argument AsrError is sent.
                callback.onError(new AsrError());
            }
        }
    }

    private AudioPlayer.PlayerHandle audioPlayer;
    /**
     * Has a count of 1 and is made once in the constructor. It is counted down when the session
     * reaches STREAMING or reports an error, and it is not renewed for each play.
     */
    private CountDownLatch readyLatch;
    private ServerTtsCallback callback;
    protected VivService ttsClient;
    private CountDownLatch stopLatch;


    private AudioPlayer.PlaybackCallback playListener = new LocalAudioPlayListener();
    private String cacheDir = null;
    private String name = "";

    private VivService.TtsSession ttsSession;

    protected ServerTTSPlayer(ServiceConfig madProfile) {
        ttsClient = VivService.create(madProfile, null);
        readyLatch = new CountDownLatch(1);
        stopLatch = new CountDownLatch(1);
    }

    private AudioDeviceInfo findAudioDevice(int audioDeviceInfo) {
        LogHelper.info("ServerTTSPlayer", "audioDeviceInfo : " + audioDeviceInfo);
        // -1 asks for no particular device and returns null, as does finding no output device of
        // the given type.
        if (audioDeviceInfo == -1) {
            return null;
        }

        AudioManager audioManager = GlobalConstant.getContext().getSystemService(AudioManager.class);
        // The first output device whose type equals the given value is used.
        for (AudioDeviceInfo inputDevice : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            if (inputDevice.getType() == audioDeviceInfo) {
                LogHelper.info("ServerTTSPlayer", "getAudioDevice : " + inputDevice.getType());
                return inputDevice;
            }
        }
        return null;
    }

    private File getCacheFile(String text, String voice, String language) {
        // A null or empty cacheDir turns the cache lookup off.
        if (cacheDir == null || cacheDir.isEmpty()) {
            return null;
        }
        // For cacheDir "tts", voice "en-US", language "v1" and text "Hi", the file is Hi.pcm in
        // the directory FileUtil returns for "tts/en-US/v1"; the text itself becomes the file
        // name.
        File file = new File(getCacheDirFor(voice, language), text + ".pcm");
        LogHelper.debug("ServerTTSPlayer", "cacheFile : " + file.getAbsolutePath());
        return file;
    }

    private File getCacheDirFor(String voice, String language) {
        return FileUtil.getTemporaryCacheDir(GlobalConstant.getContext(), cacheDir + "/" + voice + "/" + language);
    }

    /**
     * Callers pass the locale as voice and the voice style as language: the locale goes out as the
     * language code, the style as the request's voice (TtsSessionImpl sends getLanguage() as voice).
     */
    private VivService.TtsParams buildTtsConfig(String voice, String language) {
        return new VivService.TtsParams() {
            @Override
            public String getLanguageCode() {
                return voice;
            }

            @Override
            public String getLanguage() {
                return language;
            }

            @Override
            public int getSampleRate() {
                // Fixed request shape: 16000 Hz, one channel, voice name "mobile", speed 2.
                return 16000;
            }

            @Override
            public int getChannelCount() {
                return 1;
            }

            @Override
            public String getVoiceName() {
                return "mobile";
            }

            @Override
            public int getSpeed() {
                return 2;
            }
        };
    }

    private void playInternal(String text, String voice, String language, boolean stopOnPlaying, ServerTtsCallback callback) {
        play(text, voice, language, stopOnPlaying, callback);
    }

    private void playReader(AudioStream reader, AudioDeviceInfo audioDeviceInfo) {
        LogHelper.debug("ServerTTSPlayer", "playAudioReader : " + reader);
        // Without a callback no playback listener is attached, so nothing reports start,
        // completion or failure.
        if (callback != null) {
            audioPlayer = AudioPlayer.play(reader, playListener, audioDeviceInfo);
        } else {
            audioPlayer = AudioPlayer.play(reader, null, audioDeviceInfo);
        }
    }

    private void playWithSession(String text, String voice, String language, int audioDeviceInfo) {
        LogHelper.info("ServerTTSPlayer", "playWithTtsSession");
        ttsSession = ttsClient.createTtsSession(buildTtsConfig(voice, language));
        ttsSession.setListener(new VivService.TtsResultListener() {
            @Override
            public void onStateChanged(SessionState state) {
                LogHelper.debug("ServerTTSPlayer", "onStateChanged() : " + state);
                if (callback != null) {
                    callback.onStateChanged(state);
                }
                // The state is matched by its name; the latch opens when streaming begins.
                if ("STREAMING".equals(state.name())) {
                    readyLatch.countDown();
                }
            }

            @Override
            public void onReaderCreated(AudioStream reader) {
                LogHelper.debug("ServerTTSPlayer", "onTtsReaderCreated() : " + reader);
                // Playback begins as soon as the session hands over its reader, on the device
                // found for audioDeviceInfo, or null when none matches.
                playReader(reader, findAudioDevice(audioDeviceInfo));
            }

            @Override
            public void onError(AsrError error) {
                // A null error is ignored entirely and leaves the latch untouched.
                if (error != null) {
                    LogHelper.debug("ServerTTSPlayer", "onError() : " + error.getMessage());
                    if (callback != null) {
                        callback.onError(error);
                    }
                    readyLatch.countDown();
                }
            }
        });
        // The session is given the same per-voice, per-language cache directory that getCacheFile
        // searches.
        ttsSession.speakToFile(text, cacheDir == null ? null : getCacheDirFor(voice, language));
    }

    public void play(String text, String voice, String language, boolean stopOnPlaying, ServerTtsCallback callback) {
        // -1 plays on no particular output device.
        playOnDevice(text, voice, language, stopOnPlaying, callback, -1);
    }

    public void playAsync(String text, String voice, String language, boolean stopOnPlaying, ServerTtsCallback callback, BiConsumer<BiConsumer<String, String>, Runnable> update) {
        // The caller receives setSpeakerParam as a header setter and a Runnable that plays.
        // Nothing plays until the caller runs it.
        update.accept(this::setSpeakerParam, () -> playInternal(text, voice, language, stopOnPlaying, callback));
    }

    public void playOnDevice(String text, String voice, String language, boolean stopOnPlaying, ServerTtsCallback callback, int audioDeviceInfo) {
        LogHelper.debug("ServerTTSPlayer", name + " play : " + text + ", audioDeviceInfo : " + audioDeviceInfo);
        if (stopOnPlaying) {
            // Stopping before the callback field is set keeps stop() from clearing the new
            // callback.
            stop();
        }
        this.callback = callback;
        File cache = getCacheFile(text, voice, language);
        if (cache != null && cache.exists()) {
            LogHelper.info("ServerTTSPlayer", "cache file exist. play with file");
            // A cache hit skips the server, so onStateChanged is not called for this play.
            playReader(new TtsReader(new ProtoStream(AudioPlayer.openPcmFile(cache.getPath(), 16000, 4, 2))), findAudioDevice(audioDeviceInfo));
        } else {
            playWithSession(text, voice, language, audioDeviceInfo);
        }
    }

    /**
     * Names this player in its log lines.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setCacheDir(String ttsCacheDir) {
        cacheDir = ttsCacheDir;
    }

    public void stop() {
        LogHelper.debug("ServerTTSPlayer", "stop()");
        if (ttsSession != null) {
            // The session is cancelled before the player. Clearing the callback also silences the
            // session listener, which still refers to this player.
            ttsSession.cancel();
            ttsSession = null;
        }
        if (audioPlayer != null) {
            audioPlayer.cancel();
            audioPlayer = null;
        }
        callback = null;
    }

    public void setSpeakerParam(String k, String v) {
        // Sets a header on the client that creates every TTS session of this player.
        ttsClient.updateHeader(k, v);
    }
}
