/*
 * Speaks text through a lazily built server TTS request object and relays its events to one
 * TtsListener at a time. speak reads voice style and locale preferences, then speakWith records
 * the listener and the speaking flag before starting asynchronous playback. A single shared
 * callback clears the flag and the mediator registration when playback ends or fails. stop does
 * the same on demand and tells the listener onStop, and the TtsEventListener onStop routes into
 * that same stop.
 */
package com.samsung.android.bixby.agent.common.tts;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.tts.event.HeadlessTtsEventMediator;
import com.samsung.android.bixby.agent.common.tts.event.TtsEventListener;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.AuthHelper;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.config.BixbyCoreConfig;
import com.samsung.android.bixby.agent.misc.Endpoint;
import com.samsung.android.bixby.framework.manager.ServerTTSPlayer;
import com.samsung.android.bixby.framework.manager.SuppliedMapRequestBase;
import com.samsung.phoebus.recognizer.asr.AsrError;

import speech.session.ServiceConfig;
import speech.session.SessionState;

import java.util.Locale;
import java.util.function.Supplier;

public class UiTtsPlayer implements TtsPlayer, TtsEventListener {

    private static final String TAG = "UiTtsPlayer";

    /**
     * Stays null until the first speak; stop calls player.stop only while speaking is true, which
     * implies beginSpeaking already created it.
     */
    private SuppliedMapRequestBase player;

    /**
     * True from beginSpeaking until onDone, onError or stop; onStart leaves it unchanged.
     */
    private boolean speaking;

    /**
     * The shared callback reads this field when each event arrives, so a new speak call during
     * playback redirects the earlier request's remaining events to the newer listener.
     */
    private TtsListener listener = null;

    private void ensurePlayer() {
        if (player == null) {
            Endpoint endpoint = BixbyCoreConfig.resolveEndpoint(ContextHolder.getContext());
            // The lambda calls AuthHelper.getHeaders each time the player asks, instead of
            // capturing headers once.
            Supplier headerProvider = () -> AuthHelper.getHeaders(ContextHolder.getContext());
            // Host and port are read once here; an existing player keeps them even if the resolved
            // endpoint later changes.
            player = new SuppliedMapRequestBase(new ServiceConfig(endpoint.host, endpoint.port), headerProvider);
            player.setName("tts");
        }
    }

    /**
     * Must run before playAsync, because it creates the player that speakWith uses next.
     */
    private void beginSpeaking(TtsListener listener) {
        ensurePlayer();
        this.listener = listener;
        this.speaking = true;
    }

    @Override
    public boolean isSpeaking() {
        return speaking;
    }

    @Override
    public void speak(String text, TtsListener listener) {
        String voiceStyle = SettingsDataManager.getStringPreference("feedback_voice_style");
        String locale = SettingsDataManager.getStringPreference("bixby_locale");
        // A null or empty bixby_locale falls back to "en-US"; the voice style is passed as read,
        // even when empty.
        speakWith(text, listener, TextUtils.isEmpty(locale) ? Locale.US.toLanguageTag() : locale, voiceStyle);
    }

    /**
     * Bypasses the preference lookups, so callers can supply their own locale and voice style.
     */
    public void speakWith(String text, TtsListener listener, String locale, String voiceStyle) {
        beginSpeaking(listener);
        player
                .playAsync(text, locale, voiceStyle, true, callback, AuthHelper::runWhenAuthenticated);
    }

    /**
     * The mediator's stop event takes the same path as a direct stop call.
     */
    @Override
    public void onStop() {
        stop();
    }

    @Override
    public void stop() {
        // Cleared first and unconditionally, whether or not playback is active.
        HeadlessTtsEventMediator.INSTANCE.clearOnStopListener(this);
        if (speaking) {
            speaking = false;
            player.stop();
        }

        // onDone and onError leave the listener set, so a stop after playback ended still calls
        // onStop once; nulling it afterwards keeps a second stop from repeating that call.
        if (listener != null) {
            listener.onStop();
        }

        listener = null;
    }

    private final ServerTTSPlayer.ServerTtsCallback callback = new ServerTTSPlayer.ServerTtsCallback() {

        @Override
        public void onStart() {
            // publishTtsStart receives this player; onDone, onError and stop each pass it to
            // clearOnStopListener.
            HeadlessTtsEventMediator.INSTANCE.publishTtsStart(UiTtsPlayer.this);
            if (listener != null) {
                listener.onStart();
            }
        }

        @Override
        public void onDone() {
            speaking = false;
            HeadlessTtsEventMediator.INSTANCE.clearOnStopListener(UiTtsPlayer.this);
            if (listener != null) {
                listener.onFinish();
            }
        }

        @Override
        public void onError(AsrError cause) {
            // The error's name is read directly, so this callback expects a non-null cause.
            LogModule.Common.error(TAG, "TTS Error occurs! " + cause.getErrorName());
            speaking = false;
            HeadlessTtsEventMediator.INSTANCE.clearOnStopListener(UiTtsPlayer.this);
            if (listener != null) {
                listener.onError();
            }
        }

        // State changes are ignored; only start, done and error drive the flag and the listener.
        @Override
        public void onStateChanged(SessionState state) {

        }
    };
}
