/*
 * Streams audio for one cloud speech recognition turn over a call held in an AsrRequestHolder.
 * sendText replaces that holder through CloudRequestSender, sendBytes encodes audio chunks and
 * forwards them on the call, sendEvent sends the speech-end request, and setSuspended or start
 * drop the holder. isAvailable, sendBytes and cancel check isConnected first, so calls made before
 * sendText or after a release return false or do nothing.
 */
package com.samsung.android.bixby.agent.request;

import static com.samsung.android.bixby.agent.common.logging.LogModule.CoreSvc;

import android.os.Bundle;

import com.samsung.android.bixby.agent.audio2.AudioEncoder;
import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.viv.stream.ExecutionListener;
import com.samsung.android.bixby.agent.api.VoiceServiceController.RecognitionMode;

import java.util.function.Consumer;

public class AsrRequestExecutor implements CloudClient {
    private static final String TAG = "AsrRequestExecutor";

    private final BixbyRequestCreator requestCreator;
    /**
     * Creates the per-turn call in sendText and sends BixbyRequests on it in isAvailable.
     */
    private final CloudRequestSender contextFactory;
    private final AudioEncoder audioEncoder;
    private final Consumer<Boolean> onSpeechEnd;
    /**
     * The current call. It is null until sendText runs and again after setSuspended, and
     * isConnected treats null as not connected.
     */
    private AsrRequestHolder requestContext;

    public AsrRequestExecutor(
            BixbyRequestCreator requestCreator,
            CloudRequestSender contextFactory,
            AudioEncoder audioEncoder,
            Consumer<Boolean> onSpeechEnd) {
        this.requestCreator = requestCreator;
        this.contextFactory = contextFactory;
        this.audioEncoder = audioEncoder;
        this.onSpeechEnd = onSpeechEnd;
        // The encoder is initialised here and destroyed only in start, so audio should not be
        // encoded after start returns.
        audioEncoder.init();
    }

    @Override
    public void start() {
        // Releases the current call before the encoder is torn down.
        setSuspended(true);
        audioEncoder.destroy();
    }

    @Override
    public void setSuspended(boolean suspended) {
        CoreSvc.info(TAG, "release : " + suspended);
        // With suspended false the holder is dropped without releasing its call; with true the
        // call is released first. Either way later sends see isConnected false until sendText
        // creates a new holder.
        if (isConnected()) {
            if (suspended) {
                requestContext.getContext().release();
            }
            requestContext = null;
        }
    }

    @Override
    public boolean isAvailable(BixbyRequest bixbyRequest) {
        if (!isConnected()) {
            return false;
        }
        // Returns whatever the sender reports for sending this request on the current call.
        return contextFactory.sendRequest(bixbyRequest, requestContext.getContext());
    }

    @Override
    public boolean sendBytes(byte[] inputBytes) {
        if (!isConnected()) {
            CoreSvc.debug(TAG, "fail to send audio since AsrRequestContext is not valid");
            return false;
        }

        // Chunks pass through unchanged when the encoder's name is PCM; with any other encoder its
        // encoded output is sent instead. getName must not return null here.
        byte[] data = audioEncoder.getName().equals("PCM") ? inputBytes : audioEncoder.encode(inputBytes);
        return requestContext.getContext().sendBinary(data);
    }

    @Override
    public void sendText(String requestId, String sessionId, ExecutionListener executionListener, boolean epdEnabled) {
        CoreSvc.info(TAG, "resetAsrRequestContext start");

        // Releasing the old call first means this executor holds at most one live call.
        if (isConnected()) {
            requestContext.getContext().release();
        }

        requestContext = contextFactory.createRequest(requestId, sessionId, executionListener, epdEnabled);
        CoreSvc.info(TAG, "resetAsrRequestContext end");
    }

    @Override
    public BixbyRequest sendRequest(long requestId, boolean isFusionRequest, Bundle bundle, boolean isPTT, RecognitionMode recognitionMode) {
        // The encoder's name is passed in the requestText position of createIntentRequest.
        return requestCreator.createIntentRequest(requestId, audioEncoder.getName(), isFusionRequest, bundle, isPTT, recognitionMode);
    }

    @Override
    public boolean sendEvent(boolean onDeviceRejected, String onDeviceHypothesis) {
        // The listener gets the rejection flag before the request is built, so it hears it even if
        // sending fails later.
        onSpeechEnd.accept(onDeviceRejected);
        BixbyRequest speechEndRequest = requestCreator.createSpeechEndRequest(onDeviceRejected, onDeviceHypothesis);
        try {
            // setErrorHandlingMethod sets the stream's error handling method: 1 (THROW) is set before the
            // speech-end request goes out.
            requestContext.getContext().setErrorHandlingMethod(1);
            requestContext.getContext().send(speechEndRequest.getVivRequest());
        } catch (ClassCastException | NullPointerException e) {
            CoreSvc.error(TAG, e.getMessage());
        }
        return false;
    }

    @Override
    public void cancel(String reason) {
        if (!isConnected()) {
            return;
        }
        requestContext.getContext().cancel(reason);
    }

    @Override
    public boolean isConnected() {
        // Both the holder and its call must be non-null. If the sender returns a holder without a
        // call, the executor stays disconnected.
        return requestContext != null && requestContext.getContext() != null;
    }

    @Override
    public boolean handleResult(BixbyRequest bixbyRequest) {
        // Delegates to isAvailable, so it also sends the request on the current call.
        return isAvailable(bixbyRequest);
    }
}
