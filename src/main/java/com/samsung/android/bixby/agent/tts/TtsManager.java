/*
 * Lifecycle-driven front for speech. onStart registers a callback on the engine and installs the
 * engine in the TtsHandler, and onStop shuts the handler down. Utterances reported by the engine
 * become events in TtsControl, tagged with the input method in effect when they arrive. onEvent,
 * onEnd and getLastEvent forward to that same control. getTtsParams maps the engine codec to the
 * speech parameters sent with a request.
 */
package com.samsung.android.bixby.agent.tts;

import android.os.Handler;

import app.audio.AudioStream;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.api.ResultHandler;
import com.samsung.android.bixby.agent.exception.NotSupportedException;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.summary.SummaryReporter;
import com.tellerix.protos.codec.AudioCodec;
import com.tellerix.protos.tts.TtsRequest;
import com.tellerix.protos.tts.TtsResponse;
import com.tellerix.protos.viv.VivRequest;

import java.util.Map;
import java.util.function.Supplier;

public class TtsManager implements LifecycleCallback,
        ResultHandler {

    private static final String TAG = "TtsManager";

    private TtsHandler ttsHandler = new TtsHandler();
    private TtsControl ttsControl;
    private TtsEngine engine;
    private Supplier<InputMethodType> contextSupplier;

    public TtsManager(Map<BixbyStateListener, Handler> handlers, Map<AgentListener, Handler> listenerHandlers, TtsEngine engine, Supplier<InputMethodType> contextSupplier, dagger.Lazy<SummaryReporter> summaryProvider, Supplier<Long> clock, AbstractTtsEvent.EnabledProvider enabledProvider) {
        this.ttsControl = new TtsControl(handlers, listenerHandlers, summaryProvider, clock, enabledProvider);
        this.engine = engine;
        this.contextSupplier = contextSupplier;
    }

    /**
     * Reads the input method as each utterance arrives, so a mode switch during a request applies
     * to later utterances. Always reports the utterance as handled.
     */
    private boolean onTtsCreated(int id, TtsResponse.Metadata metadata, AudioStream request) {
        ttsControl.createTtsEvent(id, metadata, request, contextSupplier.get());
        return true;
    }

    /**
     * Offers the current event again if no listener has intercepted it yet.
     */
    public void onResume() {
        sendPendingEvent();
    }

    @Override
    public void onStart() {
        LogModule.CoreSvc.info(TAG, "onCreate");
        // Routes each utterance the engine creates to onTtsCreated; the callback is registered
        // before setEngine initializes the engine.
        engine.registerCallback((id, metadata, request) -> TtsManager.this.onTtsCreated(id, metadata, request));
        ttsHandler.setEngine(engine);
    }

    @Override
    public void onEvent(TtsEvent ttsEvent) {
        ttsControl.setEvent(ttsEvent);
    }

    @Override
    public void onEnd() {
        ttsControl.clearTtsEvent();
    }

    @Override
    public void onStop() {
        ttsHandler.shutdown();
    }

    @Override
    public TtsEvent getLastEvent() {
        return ttsControl.getEvent();
    }


    /**
     * PCM maps to LINEAR16, and OPUS and GOOGLE map to the multi codec constant. All three use the
     * voice style from settings and the same provider. The comparison is case-sensitive, so "pcm"
     * is not supported. Any other codec throws NotSupportedException.
     */
    public VivRequest.TtsParams getTtsParams() {
        VivRequest.TtsParams ttsParams;
        String engineCodec = engine.getCodec();
        if (engineCodec.equals("PCM")) {
            ttsParams = VivRequest.TtsParams.newBuilder()
                    .setCodec(AudioCodec.LINEAR16)
                    .setVoice(SettingsDataManager.getStringPreference("feedback_voice_style"))
                    .setProvider(TtsRequest.Provider.BIXBY)
                    .build();
        } else if (engineCodec.equals("OPUS") || engineCodec.equals("GOOGLE")) {
            ttsParams = VivRequest.TtsParams.newBuilder()
                    .setCodec(AudioCodec.SAMSUNG_MULTI)
                    .setVoice(SettingsDataManager.getStringPreference("feedback_voice_style"))
                    .setProvider(TtsRequest.Provider.BIXBY)
                    .build();
        } else {
            throw new NotSupportedException("Codec " + engineCodec + " is not supported by TTS");
        }
        return ttsParams;
    }

    public TtsHandler getTtsHandler() {
        return ttsHandler;
    }

    public void sendPendingEvent() {
        ttsControl.sendPendingTtsEvent();
    }

}
