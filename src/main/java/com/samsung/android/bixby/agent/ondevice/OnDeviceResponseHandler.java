/*
 * Wraps another ResponseHandler for responses produced on device. Each response is logged,
 * reported to the callback with source 0 and passed to the delegate, and the handler then tracks
 * the latest ASR text. A begin-execution response clears the tracked text. Every ASR response
 * other than the finished one overwrites it with the client-display and NL-execution
 * transcriptions. The finished response only logs the values last seen.
 */
package com.samsung.android.bixby.agent.ondevice;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.viv.stream.ResponseHandler;
import com.tellerix.protos.asr2.Asr2Response;
import com.tellerix.protos.viv.VivResponse;

public class OnDeviceResponseHandler implements ResponseHandler {

    private final ResponseHandler delegate;
    private final ResponseCallback responseCallback;

    private String lastAsr;
    private String lastAnnotationText;

    public OnDeviceResponseHandler(ResponseHandler delegate, ResponseCallback responseCallback) {
        this.delegate = delegate;
        this.responseCallback = responseCallback;
    }

    @Override
    public void handle(long index, VivResponse vivResponse, String requestedSessionId, String requestId) {
        LogModule.CoreSvc.info("OnDeviceResponseHandler", "OnDevice Received : [" + index + "]" + vivResponse.getTypeCase().name());

        // The callback runs before the delegate, in the same order as CloudResponseHandler.
        responseCallback.onResponseReceived(vivResponse, 0); // 0: on-device source

        delegate.handle(index, vivResponse, requestedSessionId, requestId);

        // This check runs after the delegate, so the delegate handles the response before the
        // tracked text is cleared.
        if (vivResponse.getTypeCase() == VivResponse.TypeCase.BEGINEXECUTION) {
            lastAsr = null;
            lastAnnotationText = null;
        }

        if (vivResponse.getTypeCase() == VivResponse.TypeCase.ASR2RESPONSE) {
            Asr2Response asrResponse = vivResponse.getAsr2Response();

            // An exception while reading the transcription is logged by its message and not
            // rethrown. If it occurs between the two assignments, lastAsr is updated and
            // lastAnnotationText is not.
            try {
                if (asrResponse.getTypeCase() == Asr2Response.TypeCase.ASRFINISHED) {
                    LogModule.CoreSvc.info("OnDeviceResponseHandler", "onFinalAsr, lastAsr: " + lastAsr + ", last annotationText: " + lastAnnotationText);
                } else {
                    lastAsr = asrResponse.getTranscriptionResult().getFormattedTranscription().getForClientDisplay().getText();
                    lastAnnotationText = asrResponse.getTranscriptionResult().getFormattedTranscription().getForNlExecution().getText();
                    LogModule.CoreSvc.info("OnDeviceResponseHandler", "onAsrResponse, asr: " + lastAsr + ", annotationText: " + lastAnnotationText);
                }
            } catch (Exception e) {
                LogModule.CoreSvc.error("OnDeviceResponseHandler", e.getMessage());
            }
        }
    }
}
