package com.samsung.android.bixby.agent.request;

import android.os.Bundle;

import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.viv.stream.ExecutionListener;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

/**
 * Client for requests over the cloud service.
 */
public interface CloudClient {
    void start();

    void setSuspended(boolean isSuspended);

    boolean isAvailable(BixbyRequest bixbyRequest);

    boolean sendBytes(byte[] bArr);

    void sendText(String str, String str2, ExecutionListener executionListener, boolean z);

    BixbyRequest sendRequest(long j, boolean z, Bundle bundle, boolean z2, VoiceServiceController.RecognitionMode recycleMode);

    boolean sendEvent(boolean z, String str);

    void cancel(String str);

    boolean isConnected();

    boolean handleResult(BixbyRequest bixbyRequest);

    /**
     * The default ignores all arguments and always returns true; implementations must override it
     * for a request to be kept.
     */
    default boolean shouldSkip(Bundle extras,
                               boolean isSpeakerVerificationSuccessOnTarget,
                               Runnable verifyCallback,
                               boolean hasLockScreenDimiss,
                               InputMethodType inputMethodType) {
        return true;
    }
}
