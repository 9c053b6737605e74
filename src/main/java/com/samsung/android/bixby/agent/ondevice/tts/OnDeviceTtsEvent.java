/*
 * Speaks one fixed text through the embedded TTS player as a TtsEvent. playNext() runs playTts()
 * on a new thread, which picks the locale and voice style from settings, starts playback and
 * tracks the spoken text. The player callback maps engine events onto the base class's start,
 * pause, complete and fail steps and tracks how long the engine took to report speaker info. The
 * per-sequence add and remove methods only log an error.
 */
package com.samsung.android.bixby.agent.ondevice.tts;

import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.summary.SummaryReporter;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.tts.AbstractTtsEvent;
import com.samsung.android.bixby.agent.tts.TtsData;
import com.samsung.android.bixby.agent.tts.TtsEvent;
import com.samsung.android.bixby.framework.manager.EmbeddedTtsPlayer;

import com.google.gson.JsonObject;

import dagger.Lazy;

import io.reactivex.Single;

import java.util.Locale;

public class OnDeviceTtsEvent extends AbstractTtsEvent {
    private final String text;
    private final Lazy<SummaryReporter> summaryProvider;
    /**
     * Set just before playback starts. For example, play at 1000 ms and speaker info at 1250 ms
     * gives an eTts_engine value of 250.
     */
    private long startTime = 0;

    private boolean playTts() {
        String bixbyLocale = SettingsDataManager.getStringPreference("bixby_locale");
        // Uses the en-US language tag when the locale setting is missing or empty.
        if (TextUtils.isEmpty(bixbyLocale)) {
            bixbyLocale = Locale.US.toLanguageTag();
        }

        String localVoiceStyle = SettingsDataManager.getStringPreference("feedback_voice_style");
        Locale locale = Locale.forLanguageTag(bixbyLocale);
        LogModule.CoreSvc.info("OnDeviceTtsEvent", "playTts:  " + locale +", "+ localVoiceStyle);

        // Set before play() so the elapsed time also covers the play() call itself.
        startTime = System.currentTimeMillis();
        EmbeddedTtsPlayer.getInstance().play(text, locale, localVoiceStyle, callback);

        // Text tracking happens after play() returns, and the result is always true.
        track("eMessageSpeech");
        return true;
    }

    private void track(String tag) {
        JsonObject en = new JsonObject();
        // Any tag other than these two tracks an empty JSON object.
        if ("eMessageSpeech".equals(tag)) {
            en.addProperty("eMessageSpeech", text);
        } else if ("eTts_engine".equals(tag)) {
            en.addProperty("eTts_engine", System.currentTimeMillis() - startTime);
        }
        BixbyTracker.trackEvent(String.valueOf(requestId), TrackingEvent.ON_DEVICE_BIXBY, en.toString());
    }

    @Override
    public void addEvent(int sequenceId, TtsData ttsData) {
        LogModule.CoreSvc.error("OnDeviceTtsEvent", "Not Supported Method");
    }

    @Override
    public TtsEvent forId(int newSequenceId) {
        // Builds a new event with the same request, text and providers; newSequenceId is not used.
        return new OnDeviceTtsEvent(requestId, text, inputMethod, summaryProvider, enabledProvider);
    }

    @Override
    public boolean hasNoPendingEvents() {
        // Null or empty text counts as nothing left to play.
        if (TextUtils.isEmpty(text)) {
            return true;
        }
        return false;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void removeEvent(int sequenceId, long timestamp) {
        LogModule.CoreSvc.error("OnDeviceTtsEvent", "Not Supported Method");
    }

    @Override
    public void stop() {
        EmbeddedTtsPlayer.getInstance().stop();
    }

    @Override
    public void playNext() {
        // Each call starts a new thread and returns before playback begins.
        Single.fromCallable(() -> playTts())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe();
    }

    public OnDeviceTtsEvent(long requestId, String text, InputMethodType inputMethod, Lazy<SummaryReporter> summaryProvider, AbstractTtsEvent.EnabledProvider enabledProvider) {
        super(requestId, inputMethod, enabledProvider);
        this.text = text;
        this.summaryProvider = summaryProvider;
    }

    private final EmbeddedTtsPlayer.EmbeddedTtsCallback callback = new EmbeddedTtsPlayer.EmbeddedTtsCallback() {
        @Override
        public void onStart() {
            LogModule.CoreSvc.info("OnDeviceTtsEvent", "onStart()");
        }

        @Override
        public void onDone() {
            complete();
        }

        @Override
        public void onSpeakerInfo(Bundle bundle) {
            // Tracked first, so the elapsed time is measured when speaker info arrives.
            track("eTts_engine");

            LogModule.CoreSvc.info("OnDeviceTtsEvent", "onStart(Bundle)");
            // The event is marked started at speaker info, not in onStart().
            start();
            summaryProvider.get().logTtsEngineInfo(bundle);
        }

        @Override
        public void onStop() {
            // A stop is reported as a pause followed by completion.
            pause();
            complete();
        }

        @Override
        public void onError(String utteranceId) {
            // The utterance id is not used.
            fail();
        }
    };

}
