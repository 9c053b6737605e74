/*
 * Plays short text through an on-device TTS engine held by one process-wide instance. Each play
 * first sets the voice, speech rate and pitch, then speaks and passes engine progress to the
 * caller's EmbeddedTtsCallback. Whenever speaking starts, it also sends a Bundle holding the
 * current voice's locale and features. release swaps in a new engine so the shared instance stays
 * usable afterwards.
 */
package com.samsung.android.bixby.framework.manager;

import android.os.Bundle;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;
import android.text.TextUtils;

import app.voice.media.audio.tts.TtsEngine;

import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.LogHelper;

import java.util.Locale;

public class EmbeddedTtsPlayer {
    public interface EmbeddedTtsCallback {
        void onDone();

        void onError(String reason);

        /**
         * Callbacks that do not override this still receive onStart; the bundle is simply dropped.
         */
        default void onSpeakerInfo(Bundle bundle) {
            onStart();
        }

        void onStart();

        void onStop();
    }

    private TtsEngine engine;

    public static EmbeddedTtsPlayer getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialisation ensures that happens once.
     */
    private static class InstanceHolder {
        private static final EmbeddedTtsPlayer instance = new EmbeddedTtsPlayer();
    }

    private Bundle buildSpeakerInfo(Voice voice) {
        Bundle bundle = new Bundle();
        bundle.putString("locale", voice.getLocale().toLanguageTag());
        // Each feature is split on "=" and kept only if it has exactly two parts, so "k=v" adds
        // key k with value v, while "a=b=c" or a bare "flag" is skipped.
        voice.getFeatures().stream()
                .map(s -> s.split("="))
                .filter(strings -> strings != null && strings.length == 2)
                .forEach(kv -> bundle.putString(kv[0], kv[1]));
        LogHelper.debug("EmbeddedTtsPlayer", "tts speaker info: " + bundle);
        return bundle;
    }

    public void play(String EmbeddedTtsTxt, Locale bixbyLanguage, String avatar, final EmbeddedTtsCallback callback) {
        LogHelper.info("EmbeddedTtsPlayer", "play EmbeddedTts");
        LogHelper.debugSecure("EmbeddedTtsPlayer", "play tts text = " + EmbeddedTtsTxt);
        // Empty or null text returns before any callback, so the caller receives neither onDone
        // nor onError.
        if (TextUtils.isEmpty(EmbeddedTtsTxt)) {
            LogHelper.error("EmbeddedTtsPlayer", "failed to play; tts text is empty!");
            return;
        }
        setSpeaker(bixbyLanguage, avatar);
        engine.speak(EmbeddedTtsTxt, 0, "MessageId", null, new UtteranceProgressListener() {
            boolean started = false;

            @Override
            public void onDone(String utteranceId) {
                callback.onDone();
                LogHelper.info("EmbeddedTtsPlayer", "onDone : " + utteranceId);
            }

            @Override
            public void onError(String utteranceId) {
                LogHelper.info("EmbeddedTtsPlayer", "onError : " + utteranceId);
                callback.onError("error :" + utteranceId);
            }

            @Override
            public void onStart(String utteranceId) {
                LogHelper.info("EmbeddedTtsPlayer", "onStart :" + utteranceId);
                if (!started) {
                    LogHelper.info("EmbeddedTtsPlayer", "Tts is not started yet");
                }
                Voice voice = engine.getVoice();
                // Runs on every engine onStart and reads whichever voice the engine holds at that
                // moment.
                callback.onSpeakerInfo(buildSpeakerInfo(voice));
                started = true;
            }

            @Override
            public void onStop(String utteranceId, boolean interrupted) {
                super.onStop(utteranceId, interrupted);
                LogHelper.info("EmbeddedTtsPlayer", "onStop : " + utteranceId);
                callback.onStop();
            }
        });
    }

    public void release() {
        engine.shutdown();
        // A fresh engine replaces the shut-down one, so later play calls on the singleton still
        // have an engine.
        engine = new TtsEngine(GlobalConstant.getContext());
    }

    public void stop() {
        engine.stop();
    }

    public void setSpeakerVoice(Locale locale, String speaker) {
        engine.setVoice(locale, speaker);
    }

    private EmbeddedTtsPlayer() {
        this.engine = new TtsEngine(GlobalConstant.getContext());
    }

    public void setSpeaker(Locale bixbyLanguage, String avatar) {
        LogHelper.debug("EmbeddedTtsPlayer", "speaker = " + avatar);
        if (!TextUtils.isEmpty(avatar)) {
            // Each "F" becomes "l" and each "M" becomes "g", so "F2" is passed on as "l2". An
            // empty or null avatar passes through unchanged.
            avatar = avatar.replace("F", "l").replace("M", "g");
        }
        setSpeakerVoice(bixbyLanguage, avatar);
        // Rate and pitch are reset to 1.0 on every call, which undoes any earlier change on the
        // shared engine.
        engine.setSpeechRate(1.0f);
        engine.setPitch(1.0f);
    }
}
