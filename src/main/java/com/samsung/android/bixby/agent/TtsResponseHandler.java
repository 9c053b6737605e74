/*
 * Passes the TTS payload of each response to a consumer and records timing. The first response
 * after a reset marks the first-TTS time; a response flagged as end marks the last-TTS time and
 * resets the count for the next query. Exceptions from the consumer are logged and not rethrown.
 */
package com.samsung.android.bixby.agent;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.connection.grpc.IVivResponseHandler;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.tellerix.protos.tts.TtsResponse;
import com.tellerix.protos.viv.VivResponse;

import java.util.function.Consumer;

public final class TtsResponseHandler implements IVivResponseHandler {
    private static final String TAG = "TtsResponseHandler";

    public final Consumer<TtsResponse> ttsResponseConsumer;
    /**
     * Counts responses since the last end flag; only its zero value matters, to spot the first
     * response of a query.
     */
    public int ttsResponseCounter = 0;

    public TtsResponseHandler(Consumer<TtsResponse> ttsResponseConsumer) {
        this.ttsResponseConsumer = ttsResponseConsumer;
    }

    @Override
    public void handleVivResponse(long streamId, VivResponse vivResponse, String requestId, String fetchId) {
        Log.CoreSvc.i(TAG, "handleVivResponse");
        TtsResponse ttsResponse = vivResponse.getTtsResponse();

        trackTtsResponseTiming(ttsResponse);

        // A failing consumer is logged here instead of letting the exception leave the response
        // handler.
        try {
            ttsResponseConsumer.accept(ttsResponse);
        } catch (Exception e) {
            Log.CoreSvc.e(TAG, "Failed", e);
        }
    }

    public final void trackTtsResponseTiming(TtsResponse ttsResponse) {
        if (ttsResponseCounter == 0) {
            BixbyTracker.trackEvent(TrackingEvent.FIRST_TTS_RESPONSE_RECEIVED, System.currentTimeMillis());
        }
        ttsResponseCounter++;
        if (ttsResponse.getEnd()) {
            Log.CoreSvc.i(TAG, "Last TTS response");
            BixbyTracker.trackEvent(TrackingEvent.LAST_TTS_RESPONSE_RECEIVED, System.currentTimeMillis());
            // for the next query, reset the counter
            ttsResponseCounter = 0;
        }
    }
}
