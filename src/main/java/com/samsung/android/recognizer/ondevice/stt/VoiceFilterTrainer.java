/*
 * Runs voice filter enrollment on top of VoiceFilterEnrollAPI. init sets the output path,
 * registers this class's own status, response and error listeners with the engine, and loads the
 * ASR model. Only a zero result marks the trainer usable, and pushAudio feeds audio to feature
 * extraction only after that. Each engine callback is logged and then passed to the caller's
 * listener of that kind, if one is set. The forwarding lambdas read the listener fields each time
 * a callback fires, so listeners can be set or replaced before or after init.
 */
package com.samsung.android.recognizer.ondevice.stt;

import android.util.Log;

import androidx.annotation.NonNull;

import asrresult.ResultCodes;

import com.samsung.sec.svoice.asr.ondeviceasr.VoiceFilterEnrollAPI;
import com.samsung.sec.svoice.asr.ondeviceasr.asr.ASRCore;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRError;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRResponse;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRStatus;

import sttcommon.LevelLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;

public class VoiceFilterTrainer {
    private static final String TAG = "VoiceFilterTrainer";
    private final VoiceFilterEnrollAPI mEnrollAPI = new VoiceFilterEnrollAPI();
    /**
     * Set by each init call to whether the engine returned 0. A later failed init sets it back to
     * false.
     */
    private boolean mIsInitialized = false;
    /**
     * Caller-supplied listeners, which may be null. When one is null, the matching engine event is
     * only logged.
     */
    private ASRCore.onASRStatusListener mStatusListener;
    private ASRCore.onASRResponseListener mResponseListener;
    private ASRCore.onASRErrorListener mErrorListener;

    /**
     * Registered with the engine in init. Because it reads mStatusListener only when a callback
     * fires, a listener set after init still receives events.
     */
    private ASRCore.onASRStatusListener statusListener = status -> {
        LevelLogger.log(Log.INFO, TAG, "onASRStatus : " + status.getInfo());
        Optional.ofNullable(mStatusListener)
                .ifPresent(listener -> notifyStatus(status, listener));
    };

    private ASRCore.onASRResponseListener responseListener = response -> {
        LevelLogger.log(Log.INFO, TAG, "onASRResponse : " + response.getText());
        Optional.ofNullable(mResponseListener)
                .ifPresent(listener -> notifyResponse(response, listener));
    };

    private ASRCore.onASRErrorListener errorListener = e -> {
        LevelLogger.log(Log.INFO, TAG, "onASRError : " + e.getInfo());
        Optional.ofNullable(mErrorListener)
                .ifPresent(listener -> notifyError(e, listener));
    };

    public int init(@NonNull String asrModelPath, @NonNull String voiceFilterPath) {
        LevelLogger.log(Log.INFO, TAG, "init+++");
        LevelLogger.log(Log.DEBUG, TAG, "asrModelPath : " + asrModelPath + ", voiceFilterPath : " + voiceFilterPath);
        mEnrollAPI.setOutputPath(voiceFilterPath);
        mEnrollAPI.setEnrollStatusListener(statusListener);
        mEnrollAPI.setEnrollResponseListener(responseListener);
        mEnrollAPI.setEnrollErrorListener(errorListener);

        int iRet = mEnrollAPI.init(asrModelPath);
        // A result of 0 counts as success. Any other code leaves pushAudio refusing input until
        // init succeeds.
        mIsInitialized = iRet == 0;
        LevelLogger.log(Log.INFO, TAG, "init--- : " + iRet, ResultCodes.getName(iRet));

        return iRet;
    }

    public void setStatusListener(ASRCore.onASRStatusListener listener) {
        LevelLogger.log(Log.INFO, TAG, "setStatusListener : " + listener);
        mStatusListener = listener;
    }

    public void setResponseListener(ASRCore.onASRResponseListener listener) {
        LevelLogger.log(Log.INFO, TAG, "setResponseListener : " + listener);
        mResponseListener = listener;
    }

    public void setErrorListener(ASRCore.onASRErrorListener listener) {
        LevelLogger.log(Log.INFO, TAG, "setErrorListener : " + listener);
        mErrorListener = listener;
    }

    /**
     * Returns the engine's extractFeature result when initialized. An IOException from reading the
     * stream propagates to the caller.
     */
    public int pushAudio(@NonNull InputStream inputStream) throws IOException {
        if (mIsInitialized) {
            return mEnrollAPI.extractFeature(inputStream);
        }

        LevelLogger.log(Log.WARN, TAG, "Please re-create VoiceFilterTrainer. This trainer is not initialized completely.");
        // Without a successful init the stream is never read and -1 is returned.
        return -1;
    }

    public String getVersion() {
        return mEnrollAPI.getVersion();
    }

    /**
     * The callers check that the listener is non-null before calling, so these helpers only
     * forward the event.
     */
    private static void notifyStatus(@NonNull OnDeviceASRStatus status, @NonNull ASRCore.onASRStatusListener listener) {
        listener.onASRStatus(status);
    }

    private static void notifyResponse(@NonNull OnDeviceASRResponse response, @NonNull ASRCore.onASRResponseListener listener) {
        listener.onASRResponse(response);
    }

    private static void notifyError(@NonNull OnDeviceASRError e, @NonNull ASRCore.onASRErrorListener listener) {
        listener.onASRError(e);
    }
}
