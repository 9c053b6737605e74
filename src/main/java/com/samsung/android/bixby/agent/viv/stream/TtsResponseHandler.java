/*
 * Handles TTS responses for one stream. Each response is first recorded for timing: the first
 * chunk of an utterance and the chunk flagged as the end each log a tracker event. The chunk is
 * then given to the consumer at once if the quick-command runner is ready. Otherwise it is queued
 * on that runner to be delivered later.
 */
package com.samsung.android.bixby.agent.viv.stream;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandDecisionHandler;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.tellerix.protos.tts.TtsResponse;
import com.tellerix.protos.viv.VivResponse;

import java.util.function.Consumer;

public final class TtsResponseHandler implements ResponseHandler {
    private final Consumer<TtsResponse> ttsConsumer;
    private final QuickCommandDecisionHandler streamRunner;
    /**
     * Counts the chunks of the utterance now playing, and returns to zero after the end chunk so
     * that the next utterance records its own first-response event.
     */
    private int ttsResponseCount = 0;

    public TtsResponseHandler(Consumer<TtsResponse> ttsConsumer, QuickCommandDecisionHandler streamRunner) {
        this.ttsConsumer = ttsConsumer;
        this.streamRunner = streamRunner;
    }

    private void dispatchTts(TtsResponse ttsResponse) {
        ttsConsumer.accept(ttsResponse);
    }

    protected void trackTtsResponse(TtsResponse ttsResponse) {
        // For chunks with end flags false, false, true, the first chunk records
        // FIRST_TTS_RESPONSE_RECEIVED, the third records LAST_TTS_RESPONSE_RECEIVED, and the count
        // goes 1, 2, 3 and back to 0.
        if (ttsResponseCount == 0) {
            BixbyTracker.trackEvent(TrackingEvent.FIRST_TTS_RESPONSE_RECEIVED, System.currentTimeMillis());
        }

        ttsResponseCount++;

        // A single chunk that is both first and last records both events and leaves the count at
        // zero.
        if (ttsResponse.getEnd()) {
            LogModule.CoreSvc.info("TtsResponseHandler", "Last TTS response");
            BixbyTracker.trackEvent(TrackingEvent.LAST_TTS_RESPONSE_RECEIVED, System.currentTimeMillis());
            ttsResponseCount = 0;
        }
    }

    @Override
    public void handle(long streamId, VivResponse vivResponse, String currentRequestId, String currentSessionId) {
        LogModule.CoreSvc.info("TtsResponseHandler","handleVivResponse streamId[" + streamId +  "], requestId[" + currentRequestId +   "]");
        TtsResponse ttsResponse = vivResponse.getTtsResponse();
        // Tracking happens before the try block, so timing events are recorded even if delivery
        // later fails.
        trackTtsResponse(ttsResponse);

        try {
            // Exceptions from the readiness check, the enqueue or the consumer are logged and
            // swallowed, so one bad chunk does not reach the caller of handle.
            if (streamRunner.isReady()) {
                ttsConsumer.accept(ttsResponse);
            } else {
                // The queued task captures this chunk, so chunks that arrive while the runner is
                // not ready are delivered in the order they were enqueued.
                streamRunner.enqueue(() -> dispatchTts(ttsResponse));
            }
        } catch (Exception e) {
            LogModule.CoreSvc.errorWithThrowable("TtsResponseHandler", "Failed", e);
        }
    }
}
