/*
 * Declares the cloud client contract: starting, suspending, per-request availability checks,
 * sending bytes, text, requests and events, cancelling, connection status and handing back
 * results.
 */
package com.samsung.android.bixby.agent.request;

import android.os.Bundle;

import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.viv.stream.ExecutionListener;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

public interface CloudClient {
    void start();

    void setSuspended(boolean isSuspended);

    boolean isAvailable(BixbyRequest bixbyRequest);

    boolean sendBytes(byte[] inputBytes);

    void sendText(String requestId, String sessionId, ExecutionListener executionListener, boolean epdEnabled);

    BixbyRequest sendRequest(long requestId, boolean isFusionRequest, Bundle bundle, boolean isPTT, VoiceServiceController.RecognitionMode recognitionMode);

    boolean sendEvent(boolean onDeviceRejected, String onDeviceHypothesis);

    void cancel(String reason);

    boolean isConnected();

    boolean handleResult(BixbyRequest bixbyRequest);

    /**
     * The default ignores every argument and returns true, so an implementation that doesn't
     * override it skips in every case.
     */
    default boolean shouldSkip(Bundle extras,
                               boolean isSpeakerVerificationSuccessOnTarget,
                               Runnable verifyCallback,
                               boolean hasLockScreenDimiss,
                               InputMethodType inputMethodType) {
        return true;
    }
}
