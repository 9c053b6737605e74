/*
 * Turns speech-recognition responses into voice events posted on the default event bus under
 * "TYPE_ASR". Each transcription result updates lastTranscript and posts a PROGRESS event, or an
 * INVALID event when it is flagged as an invalid wakeup. A finished response stores the last
 * transcript in the conversation history, posts STOP and clears it. responseCount and
 * lastTranscript persist across calls, so results for one utterance are expected in order, with
 * the finished response closing the sequence. Other response types are only logged.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.session.VoiceEvent;
import com.samsung.android.bixby.agent.log.DebugLog;
import com.samsung.android.bixby.agent.performance.PerformanceLogger;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.asr2.Asr2Response;
import com.tellerix.protos.asr2.TranscriptionResult;

import java.util.Optional;

public class AsrResponseSubscriber implements Subscriber<VivResponseEntry> {
    /**
     * Counts valid transcription results plus the finishing response, and is reset to zero after
     * the final tracking.
     */
    private int responseCount = 0;
    /**
     * Null between utterances; if no transcription arrived first, a finished response stores and
     * posts null.
     */
    private String lastTranscript = null;


    @Override
    public void onEvent(VivResponseEntry vivResponseEntry) {
        LogModule.CoreSvc.info("AsrResponseSubscriber", "handleEvent");
        Asr2Response asrResponse = vivResponseEntry.getResponse().getAsr2Response();
        final String typeName = asrResponse.getTypeCase().name();
        logAsrEvent(asrResponse, typeName);
        VoiceEvent voiceEvent = null;

        if (Asr2Response.TypeCase.TRANSCRIPTIONRESULT.name().equals(typeName)) {
            final TranscriptionResult transcriptionResult = asrResponse.getTranscriptionResult();
            lastTranscript =
                    asrResponse.getTranscriptionResult().getFormattedTranscription().getForClientDisplay().getText();
            // Invalid wakeups are posted with the flag false and are neither counted nor tracked.
            if (transcriptionResult.getInvalidWakeup()) {
                LogModule.CoreSvc.info("AsrResponseSubscriber", "getInvalidWakeup");
                voiceEvent = new VoiceEvent(lastTranscript, VoiceEvent.Phase.INVALID, false);
            } else {
                trackResponse(lastTranscript, false);
                voiceEvent = new VoiceEvent(lastTranscript, VoiceEvent.Phase.PROGRESS, true);
            }
        } else if (Asr2Response.TypeCase.ASRFINISHED.name().equals(typeName)) {
            // Stored before STOP is posted, so later readers of the history transcript, such as
            // StartNewConversationSubscriber, get the final text.
            ConversationSession.getInstance().getHistory().setTranscript(lastTranscript);
            trackResponse(lastTranscript, true);
            voiceEvent = new VoiceEvent(lastTranscript, VoiceEvent.Phase.STOP, true);
            lastTranscript = null;
        }

        Optional.ofNullable(voiceEvent)
                .ifPresent(v -> DefaultEventBus.getInstance().postEvent("TYPE_ASR", v));
    }

    private void logAsrEvent(Asr2Response asr2Response, String typeName) {
        if (DebugLog.isEnabled()) {
            DebugLog.logDebug("AsrResponseSubscriber", "ASR2 event (" + typeName + "):\n" + asr2Response);
        }
    }

    private void trackResponse(String transcription, boolean finished) {
        // The first-response time is recorded whenever the counter is zero, which is the first
        // counted response of each utterance. Example: three progress results and then a finish
        // give a count of 4, ASR_COUNTER is tracked as 4, and the count resets to 0.
        if (responseCount == 0) {
            DebugLog.logInfo("AsrResponseSubscriber", "Got first ASR response ");
            BixbyTracker.trackEvent(TrackingEvent.FIRST_ASR_RESPONSE_RENDERED, System.currentTimeMillis());
        }
        responseCount++;
        if (finished) {
            DebugLog.logInfo("AsrResponseSubscriber", "Got final ASR response ");
            // The performance log line is written only in test builds; tracking below happens in
            // every build.
            if (CommonUtils.isTestBuild()) {
                PerformanceLogger.logPerformance(TrackingEvent.LAST_ASR_RESPONSE_RENDERED.name(),
                        String.valueOf(System.currentTimeMillis()), "0", transcription);
            }
            BixbyTracker.trackEvent(TrackingEvent.ASR_COUNTER, responseCount);
            BixbyTracker.trackEvent(TrackingEvent.LAST_ASR_RESPONSE_RENDERED, System.currentTimeMillis());
            responseCount = 0;
        } else {
            LogModule.CoreSvc.verbose("AsrResponseSubscriber", "ASR [" + responseCount + "] : " + transcription);
        }
    }

}
