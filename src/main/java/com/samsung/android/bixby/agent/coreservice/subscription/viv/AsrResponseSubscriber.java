/*
 * Turns each ASR2 response carried by a platform event into a BixbyAsrEvent published on the bus
 * under "TYPE_ASR". Partial transcriptions update the remembered text and publish a PROGRESS
 * event, or an INVALID one when the result flags an invalid wakeup. An ASRFINISHED response stores
 * that remembered text as the session utterance, publishes STOP and clears the text. Any other
 * response type is only logged. trackAsrResponse counts tracked responses per utterance and
 * reports first and last timing and the count to the tracker.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import com.samsung.android.bixby.agent.bus.BixbyEventBus;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.bus.event.BixbyAsrEvent;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.log.LogCoreProd;
import com.samsung.android.bixby.agent.session.Session;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.tellerix.protos.asr2.Asr2Response;
import com.tellerix.protos.asr2.TranscriptionResult;

import java.util.Optional;

/**
 * AsrResponseSubscriber forwards ASR2 responses from Bos to the event bus as ASR events.
 */

public class AsrResponseSubscriber implements EventSubscriber<BixbyEvent> {

    /**
     * Number of tracked responses since the last final one; trackAsrResponse uses zero to spot the
     * first response and resets the count to zero on the final one.
     */
    public int asrResponseCounter = 0;
    /**
     * Latest display text, carried from TRANSCRIPTIONRESULT responses to the following
     * ASRFINISHED; null before any result and after each finish.
     */
    public String lastAsrText = null;

    @Override
    public void handleEvent(BixbyEvent event) {
        Log.CoreSvc.i("AsrResponseSubscriber", "handleEvent");
        Asr2Response response = event.getPlatformEvent().getAsr2Response();
        String type = response.getTypeCase().name();

        logging(response, type);

        BixbyAsrEvent bixbyAsrEvent = null;

        // Types are compared by enum name, so a response of any other case leaves bixbyAsrEvent
        // null and nothing is published.
        if (Asr2Response.TypeCase.TRANSCRIPTIONRESULT.name().equals(type)) {
            TranscriptionResult tranResult = response.getTranscriptionResult();
            lastAsrText = response.getTranscriptionResult().getFormattedTranscription()
                    .getForClientDisplay().getText();
            // Invalid wakeups skip trackAsrResponse, so they neither trigger the first-response
            // timing nor add to the counter.
            if (tranResult.getInvalidWakeup()) {
                Log.CoreSvc.i("AsrResponseSubscriber", "getInvalidWakeup");
                bixbyAsrEvent = new BixbyAsrEvent(lastAsrText, BixbyAsrEvent.State.INVALID, false);
            } else {
                trackAsrResponse(lastAsrText, false);
                bixbyAsrEvent = new BixbyAsrEvent(lastAsrText, BixbyAsrEvent.State.PROGRESS, true);
            }
        } else if (Asr2Response.TypeCase.ASRFINISHED.name().equals(type)) {
            // If ASRFINISHED arrives with no transcription before it, lastAsrText is null here, so
            // the utterance, the tracked text and the STOP event all carry null.
            Session.getInstance().getConversationInfo().setUtterance(lastAsrText);
            trackAsrResponse(lastAsrText, true);
            bixbyAsrEvent = new BixbyAsrEvent(lastAsrText, BixbyAsrEvent.State.STOP, true);
            lastAsrText = null;
        }

        Optional.ofNullable(bixbyAsrEvent).ifPresent(resultEvent ->
                BixbyEventBus.getInstance().publish("TYPE_ASR", resultEvent));
    }

    public final void logging(Asr2Response response, String type) {
        if (LogCoreProd.isEngineeringMode()) {
            LogCoreProd.secure("AsrResponseSubscriber",
                    "ASR2 event (" + type + "):\n" + response);
        }
    }

    /**
     * Example: two partials then a finish enter with counter 0, 1 and 2; the first records
     * FIRST_ASR_RESPONSE_RENDERED, and the finish reports ASR_COUNTER 3 and resets the counter to
     * 0.
     */
    public final void trackAsrResponse(String text, boolean isFinalResponse) {
        if (asrResponseCounter == 0) {
            LogCoreProd.d("AsrResponseSubscriber", "Got first ASR response ");
            BixbyTracker.trackEvent(TrackingEvent.FIRST_ASR_RESPONSE_RENDERED, System.currentTimeMillis());
        }

        asrResponseCounter++;

        if (isFinalResponse) {
            LogCoreProd.d("AsrResponseSubscriber", "Got final ASR response ");

            BixbyTracker.trackEvent(TrackingEvent.ASR_COUNTER, asrResponseCounter);
            BixbyTracker.trackEvent(TrackingEvent.LAST_ASR_RESPONSE_RENDERED, System.currentTimeMillis());

            asrResponseCounter = 0;
        } else {
            Log.CoreSvc.v("AsrResponseSubscriber", "ASR [" + asrResponseCounter + "] : " + text);
        }
    }
}
