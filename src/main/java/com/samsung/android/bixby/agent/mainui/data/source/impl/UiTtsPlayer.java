/*
 * Plays text through a server text-to-speech player and relays its callbacks to one
 * ServerTtsListener at a time. play() creates the authorized player on first use, reads the locale
 * and voice style from settings, stores the listener and marks playback active. The inner callback
 * clears mIsPlaying on done or error and forwards each event. stop() halts the player only while
 * playing, then sends onStop to the current listener and drops it, so later callbacks from that
 * playback reach no listener.
 */
package com.samsung.android.bixby.agent.mainui.data.source.impl;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.AuthHelper;
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager;
import com.samsung.android.bixby.agent.config.BixbyCoreConfig;
import com.samsung.android.bixby.agent.mainui.data.source.ServerTtsListener;
import com.samsung.android.bixby.agent.mainui.data.source.ServerTtsSource;
import com.samsung.android.bixby.agent.misc.Endpoint;
import com.samsung.android.bixby.framework.manager.AuthorizedServerTtsPlayer;
import com.samsung.android.bixby.framework.manager.ServerTTSPlayer;
import com.samsung.phoebus.recognizer.asr.AsrError;
import com.samsung.recognizer.EndPoint;
import speech.session.SessionState;

import java.util.Locale;
import java.util.function.Supplier;

/**
 * MainUi tts player
 */
public class UiTtsPlayer implements ServerTtsSource {

    public AuthorizedServerTtsPlayer mPlayer;
    /**
     * Set in play before playAsync and cleared by onDone, onError or stop; stop checks it to
     * decide whether the player needs stopping.
     */
    public boolean mIsPlaying;
    /**
     * Each play call replaces it without notifying the previous listener; stop sends onStop and
     * then clears it.
     */
    public ServerTtsListener mEventListener = null;

    public final ServerTTSPlayer.ServerTtsCallback mTtsEventListener = new ServerTTSPlayer.ServerTtsCallback() {
        @Override
        public void onStart() {
            if (mEventListener != null) {
                mEventListener.onStart();
            }
        }

        @Override
        public void onDone() {
            mIsPlaying = false;
            if (mEventListener != null) {
                mEventListener.onDone();
            }
        }

        @Override
        public void onStateChanged(SessionState vivSessionState) {
            // ignore
        }

        @Override
        public void onError(AsrError errorResult) {
            Log.MainUi.e("UiTtsPlayer", "TTS Error occurs! " + errorResult.getErrorName());
            mIsPlaying = false;
            if (mEventListener != null) {
                mEventListener.onError();
            }
        }
    };

    @Override
    public void play(String text, ServerTtsListener eventListener) {
        ensureServerTtsPlayer();
        String locale = SettingsDataManager.getString("bixby_locale");
        // A missing or empty bixby_locale falls back to en-US.
        locale = TextUtils.isEmpty(locale) ? Locale.US.toLanguageTag() : locale;
        mEventListener = eventListener;
        String expressiveness = SettingsDataManager.getString("feedback_voice_style");
        mIsPlaying = true;
        mPlayer.playAsync(text, locale, expressiveness, true, mTtsEventListener,
                AuthHelper::runWhenAuthenticated
        );
    }

    /**
     * Creates the player only once. The header supplier calls AuthHelper.getHeaders on every get,
     * so headers are fetched fresh each time rather than captured at creation.
     */
    public final void ensureServerTtsPlayer() {
        if (mPlayer == null) {
            // Lazily create the player on first use.
            Endpoint endpoint = BixbyCoreConfig.resolveEndpoint(CommonContextHolder.getApplicationContext());
            Supplier grpcAuthHeaders = () -> AuthHelper
                    .getHeaders(CommonContextHolder.getApplicationContext());
            mPlayer = new AuthorizedServerTtsPlayer(
                    new EndPoint(endpoint.host, endpoint.port),
                    grpcAuthHeaders);
        }
    }

    @Override
    public void stop() {
        // Repeated stops reach the player only once per playback, but onStop fires whenever a
        // listener is set, even if nothing was playing.
        if (mIsPlaying) {
            mIsPlaying = false;
            mPlayer.stop();
        }
        if (mEventListener != null) {
            mEventListener.onStop();
        }
        mEventListener = null;
    }

    @Override
    public boolean isPlaying() {
        return mIsPlaying;
    }
}
