/*
 * Runs one voice request at a time over a single ASR stream obtained from the request executor. An
 * INTENT meta request resets the context: it releases any old stream that is still active, opens a
 * fresh one and sends the metadata over it. Audio chunks then go through sendAsrRequest, and
 * sendAudioEnd runs the audio-end callback and sends a speech-end request. Until a context exists,
 * the send and cancel methods do nothing or return false. release drops the context.
 */
package com.samsung.android.bixby.agent.connection;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.connection.data.BixbyRequest;
import com.samsung.android.bixby.agent.connection.data.RequestType;
import com.samsung.android.bixby.agent.connection.grpc.IAsrRequestCallback;

import java.util.function.Consumer;

public class AsrRequestExecutor implements IAsrRequestExecutor {

    public BixbyRequestCreator mBixbyRequestCreator;
    public Consumer<Boolean> mSendAudioEndRunnable;
    public IBixbyRequestExecutor mBixbyRequestExecutor;
    /**
     * Current stream context; null before the first reset and again after release.
     */
    public AsrRequestContext mAsrRequestContext;

    public AsrRequestExecutor(BixbyRequestCreator bixbyRequestCreator,
                              IBixbyRequestExecutor requestExecutor,
                              Consumer<Boolean> addSendAudioEndRunnable) {
        mBixbyRequestCreator = bixbyRequestCreator;
        mBixbyRequestExecutor = requestExecutor;
        mSendAudioEndRunnable = addSendAudioEndRunnable;
    }

    public void resetAsrRequestContext(String sessionId, String fetchId,
                                       IAsrRequestCallback requestCallback) {
        Log.CoreSvc.i(TAG, "resetAsrRequestContext");

        // An old stream that is still active is released before it is replaced, so it is not left
        // open when the reference is overwritten.
        if (mAsrRequestContext != null && mAsrRequestContext.getAsrStream().isActive()) {
            mAsrRequestContext.getAsrStream().release();
        }

        mAsrRequestContext = mBixbyRequestExecutor.getAsrStream(sessionId, fetchId,
            requestCallback);
    }

    @Override
    public boolean sendAsrMetaRequest(BixbyRequest bixbyRequest,
                                      IAsrRequestCallback asrRequestCallback) {
        // Only INTENT requests may open a stream. The request id is used as the session id of the
        // new stream, and the metadata is sent only after the reset so it goes over the fresh
        // stream.
        if (bixbyRequest.getType() == RequestType.INTENT) {
            resetAsrRequestContext(bixbyRequest.getRequestId(), bixbyRequest.getFetchId(),
                asrRequestCallback);
            return sendBixbyRequest(bixbyRequest);
        } else {
            Log.CoreSvc.e(TAG, "The type of Bixby Request is not RequestType.INTENT");
            return false;
        }
    }

    @Override
    public boolean sendBixbyRequest(BixbyRequest bixbyRequest) {
        if (!isAsrRequestContextValid()) {
            return false;
        }

        return mBixbyRequestExecutor.sendBixbyRequest(bixbyRequest,
            mAsrRequestContext.getAsrStream());
    }

    @Override
    public boolean sendAsrRequest(byte[] asrData) {
        if (!isAsrRequestContextValid()) {
            return false;
        }
        return mAsrRequestContext.getAsrStream().sendData(asrData);
    }

    @Override
    public boolean sendAudioEnd(boolean isEpdDetected, String sessionId) {
        // The callback runs before the request is built, and whether or not a stream exists.
        mSendAudioEndRunnable.accept(isEpdDetected);
        BixbyRequest speechEndRequest = mBixbyRequestCreator.createSpeechEndRequest(isEpdDetected,
            sessionId);
        // No validity check comes first here: with no context, the resulting NullPointerException
        // is logged and swallowed. The method returns false on every path, whether or not the
        // request was sent.
        try {
            mAsrRequestContext.getAsrStream()
                .setErrorHandlingMethod(1);
            mAsrRequestContext.getAsrStream().sendRequest(speechEndRequest.getRequestData());
        } catch (ClassCastException | NullPointerException e) {
            Log.CoreSvc.e(TAG, e.getMessage());
        }
        return false;
    }

    @Override
    public void cancelRequest(String cancelReason) {
        if (!isAsrRequestContextValid()) {
            return;
        }

        mAsrRequestContext.getAsrStream().cancel(cancelReason);
    }

    @Override
    public void release(boolean isStreamActive) {
        Log.CoreSvc.i(TAG, "release : " + isStreamActive);
        if (mAsrRequestContext == null || mAsrRequestContext.getAsrStream() == null) {
            return;
        }

        // The stream is released only when the caller reports it active; the context is cleared
        // either way, so later sends return false until the next reset.
        if (isStreamActive) {
            mAsrRequestContext.getAsrStream().release();
        }
        mAsrRequestContext = null;
    }

    @Override
    public boolean isAsrRequestContextValid() {
        if (mAsrRequestContext == null) {
            return false;
        } else if (mAsrRequestContext.getAsrStream() == null) {
            return false;
        }
        return true;
    }

    private static final String TAG = "AsrRequestExecutor";
}
