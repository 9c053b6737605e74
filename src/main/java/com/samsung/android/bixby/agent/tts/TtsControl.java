/*
 * Owns the single current speech event and offers it to state listeners. createTtsEvent groups
 * utterances by the request id read from the clock. A new id, a done event or no event starts a
 * fresh event; otherwise the utterance joins the current one. dispatchToListeners offers an event
 * to each state listener until one intercepts it and then marks it playing. sendPendingTtsEvent
 * offers the current event again if no listener has taken it yet.
 */
package com.samsung.android.bixby.agent.tts;

import android.os.Handler;

import app.audio.AudioStream;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.summary.SummaryReporter;
import com.tellerix.protos.tts.TtsResponse;

import dagger.Lazy;

import java.util.Map;
import java.util.function.Supplier;

public class TtsControl {

    private static final String TAG = "TtsControl";

    private final Map<BixbyStateListener, Handler> handlers;
    private final Map<AgentListener, Handler> listenerHandlers;
    private TtsEvent currentEvent = null;
    private Lazy<SummaryReporter> summaryProvider;
    private Supplier<Long> clock;
    private AbstractTtsEvent.EnabledProvider enabledProvider;

    TtsControl(Map<BixbyStateListener, Handler> handlers, Map<AgentListener, Handler> listenerHandlers, Lazy<SummaryReporter> summaryProvider, Supplier<Long> clock, AbstractTtsEvent.EnabledProvider enabledProvider) {
        this.handlers = handlers;
        this.listenerHandlers = listenerHandlers;
        this.summaryProvider = summaryProvider;
        this.clock = clock;
        this.enabledProvider = enabledProvider;
    }

    public void clearTtsEvent() {
        LogModule.CoreSvc.info(TAG, "clearTtsEvent");
        // Only a playing event is stopped; an event that is not playing is just dropped.
        if (currentEvent != null && currentEvent.isPlaying()) {
            currentEvent.stop();
        }
        currentEvent = null;
    }

    public TtsEvent getEvent() {
        return currentEvent;
    }

    public void sendPendingTtsEvent() {
        LogModule.CoreSvc.info(TAG, "sendPendingTtsEvent()");
        if (currentEvent != null && !currentEvent.isPlaying()) {
            dispatchToListeners(currentEvent);
        }
    }

    public void createTtsEvent(int id, TtsResponse.Metadata metadata, AudioStream request, InputMethodType inputMethod) {
        LogModule.CoreSvc.info(TAG, "TTS onCreate");
        summaryProvider.get().logUtterance("(TTS) " + metadata.getText());
        LogModule.logInfo(TAG, null, "TTS message: " + metadata.getText());
        // The clock value serves as the request id, so utterances created while it returns the
        // same value join one event.
        final long currentRequestId = clock.get();
        LogModule.CoreSvc.error(TAG, "Create TtsData :: " + request);
        TtsData event2 = new TtsData(metadata, request);
        // Example: the clock returns 7 for the first two utterances and 8 for the third. The first
        // creates an event for 7, the second is added to it, and the third replaces it with a new
        // event for 8.
        if (currentEvent == null || currentEvent.isDone() || currentEvent.getRequestId() != currentRequestId) {
            clearTtsEvent();
            currentEvent = new CloudTtsEvent(currentRequestId, id, event2, inputMethod, enabledProvider);
            dispatchToListeners(currentEvent);
        } else {
            currentEvent.setInputMethod(inputMethod);
            currentEvent.addEvent(id, event2);
        }
    }

    public void setEvent(TtsEvent event) {
        currentEvent = event;
        dispatchToListeners(currentEvent);
    }

    /**
     * Synchronized, so two dispatches on this control never run at the same time. The first
     * listener that returns true takes the event, and later listeners are not asked.
     */
    synchronized void dispatchToListeners(TtsEvent event) {
        for (BixbyStateListener l : handlers.keySet()) {
            if (l.onInterceptEvent(event)) {
                event.setPlaying(true);
                break;
            }
        }
    }

}
