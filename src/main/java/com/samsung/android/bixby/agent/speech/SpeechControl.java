/*
 * Streams recorded microphone audio into a remote speech-recognition (ASR) request. An AudioBuffer
 * fed by an AudioRecorder calls back into the inner listener, which hands each chunk to
 * sendAudioData; chunks accumulate until the buffer reports enough, and are then sent through the
 * executor that the supplier returns. Callers init with a config, prepare and start the recorder,
 * and open the request with sendAsrRequest; audio sent while the request context is not valid
 * stays buffered. End of audio sends app context, geo position and end-of-audio, while
 * cancelSpeech aborts instead. Every call that touches the request context runs under the one
 * shared lock.
 */
package com.samsung.android.bixby.agent.speech;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.audio.IAudioCodec;
import com.samsung.android.bixby.agent.bus.BixbyEventBus;
import com.samsung.android.bixby.agent.bus.ErrorUtil;
import com.samsung.android.bixby.agent.bus.event.BixbyAsrEvent;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.TimeoutResetRequestSubmitter;
import com.samsung.android.bixby.agent.connection.data.BixbyRequest;
import com.samsung.android.bixby.agent.connection.grpc.IAsrRequestCallback;
import com.samsung.android.bixby.agent.connection.supplier.AsrRequestExecutorSupplier;
import com.samsung.android.bixby.agent.helpers.VivGrpcHelper;
import com.samsung.android.bixby.agent.impl.ForcedListeningActivityManager;
import com.samsung.android.bixby.agent.log.LogCoreProd;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.ui.notification.BixbyError;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyErrorNotification;
import com.samsung.android.bixby.agent.util.ProvisionUtil;
import com.samsung.phoebus.audio.AudioSessionError;
import com.tellerix.protos.viv.VivRequest;

import java.io.IOException;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SpeechControl {

    private static final String TAG = "SpeechControl";

    /**
     * Reentrant because a task that already holds it may take it again: sendAsrRequest locks and
     * then calls sendAsrMetaRequest, which locks a second time on the same thread.
     */
    public final Lock mLockForAsrRequestContext = new ReentrantLock();

    /**
     * Holds the result of the background app-context send; sendAudioEnd sends its own app-context
     * request only while this is false, then clears it.
     */
    public boolean mIsFetchAppContextSent = false;
    public BixbyRequestCreator mBixbyRequestCreator;
    public Context mContext;
    /**
     * Bytes of merged audio handed to sendAsrRequest since the last successful startRecorder,
     * counted whether or not the send succeeded.
     */
    public int mSentAudioSize;

    public final IAudioDone mAudioDoneCallback;
    public final IAudioRms mAudioRmsCallback;
    public final AsrRequestExecutorSupplier mAsrRequestExecutorSupplier;
    public final TimeoutResetRequestSubmitter mTimeoutResetRequestSubmitter;
    public final ThreadPoolExecutor mExecutorService;

    /**
     * Kept as one fixed instance so remove() can drop a still-queued copy before it is executed
     * again, and so cancelSpeech can drop it. It builds the app-context request with false, where
     * sendAudioEnd passes true.
     */
    public final Runnable mFetchAppContextRunnable = new Runnable() {
        @Override
        public void run() {
            final BixbyRequest request = mBixbyRequestCreator.createForAppContextSending(false, mContext);
            lockAndExecuteForAsrRequestContextWithoutReturn(
                    () -> mIsFetchAppContextSent = mAsrRequestExecutorSupplier.get().sendBixbyRequest(request));
        }
    };

    public AudioBuffer mAudioBuffer;
    /**
     * Only decides whether onAudioDone calls the audio-done callback; the end-of-audio flow runs
     * either way.
     */
    public boolean mEpdEnabled = false;
    public boolean mIsSpeechLongEnough = false;
    /**
     * Turns true on the first successful audio send and stays true until the next successful
     * startRecorder; sendAudioEnd sends geo position only when it is set.
     */
    public boolean mIsAudioEverSent = false;

    public SpeechControl(
            Context context,
            ThreadPoolExecutor executorService,
            BixbyRequestCreator bixbyRequestCreator,
            AsrRequestExecutorSupplier asrRequestExecutorSupplier,
            IAudioDone audioDoneCallback,
            IAudioRms audioRmsCallback,
            TimeoutResetRequestSubmitter timeoutResetRequestSubmitter) {
        mContext = context;
        mExecutorService = executorService;

        mAudioDoneCallback = audioDoneCallback;
        mAudioRmsCallback = audioRmsCallback;
        mBixbyRequestCreator = bixbyRequestCreator;
        mAsrRequestExecutorSupplier = asrRequestExecutorSupplier;
        mTimeoutResetRequestSubmitter = timeoutResetRequestSubmitter;

        // The listener is an inner class bound to this instance, so recorder callbacks reach
        // sendAudioData and the flags of this object.
        final IAudioListener audioListener = new SpeechControlAudioListener();
        final AudioRecorder audioRecorder = new AudioRecorder(context);
        mAudioBuffer = new AudioBuffer(audioRecorder, audioListener);
    }

    /**
     * Returns false both when the task returns false and when it throws, because exceptions are
     * swallowed; the lock is released in every case.
     */
    public final boolean lockAndExecuteForAsrRequestContextWithReturn(Callable<Boolean> task) {
        boolean ret = false;
        mLockForAsrRequestContext.lock();
        try {
            ret = task.call();
        } catch (Exception e) {
            //ignored
        } finally {
            mLockForAsrRequestContext.unlock();
        }
        return ret;
    }

    /**
     * Unlike the returning variant, exceptions from the task reach the caller, after the lock has
     * been released.
     */
    public final void lockAndExecuteForAsrRequestContextWithoutReturn(Runnable task) {
        mLockForAsrRequestContext.lock();
        try {
            task.run();
        } finally {
            mLockForAsrRequestContext.unlock();
        }
    }

    public IAudioCodec getAudioCodec() {
        return mAudioBuffer.getAudioCodec();
    }

    public void setAudioCodec(IAudioCodec audioCodec) {
        mAudioBuffer.setAudioCodec(audioCodec);
    }

    public boolean isInitialized() {
        return mAudioBuffer.isInitialized();
    }

    /**
     * The chunk is always accumulated first, so audio recorded before the request context is valid
     * is kept in the buffer rather than dropped here. A failed send ends the stream through
     * sendAudioEnd.
     */
    public final void sendAudioData(final byte[] buffer) {
        // Chunks of length 0 or 1 are logged and ignored without being accumulated.
        if (buffer.length <= 1) {
            LogCoreProd.e(TAG, "buffer length is wired [" + buffer.length + "]");
            return;
        }

        accumulateBuffer(buffer);

        if (!mAsrRequestExecutorSupplier.get().isAsrRequestContextValid()) {
            return;
        }

        final boolean isAccumulationEnough = mAudioBuffer.isAccumulatedEnough();
        if (isAccumulationEnough) {
            final byte[] mergedToSend = mAudioBuffer.getMergedToSend();
            // The buffer is reset before the send, so chunks arriving after this point start a new
            // accumulation.
            mAudioBuffer.resetBuffer();

            final boolean isSent = lockAndExecuteForAsrRequestContextWithReturn(
                    () -> mAsrRequestExecutorSupplier.get().sendAsrRequest(mergedToSend));

            // Counted even when the send failed.
            mSentAudioSize += mergedToSend.length;

            if (!mIsAudioEverSent && isSent) {
                mIsAudioEverSent = isSent;
            }

            if (!isSent) {
                Log.CoreSvc.w(TAG, "grpcConnection.sendAsrData() is failed! ");
                sendAudioEnd();
            }
        }
    }

    /**
     * On IOException the chunk is lost and only logged; sendAudioData still goes on to its send
     * check.
     */
    public final void accumulateBuffer(byte[] buffer) {
        try {
            mAudioBuffer.accumulateBuffer(buffer);

        } catch (IOException ex) {
            LogCoreProd.e(TAG, "cannot write buffer to mergedToSend due to IOException. ");
        }
    }

    public void init(AudioSpeechConfig config) {
        // Example: maxNoneSpeechDuration 0 and endPointDuration 500 give true; both 0 give false.
        mEpdEnabled = config.getMaxNoneSpeechDuration() > 0
                || config.getEndPointDuration() > 0;

        Log.CoreSvc.i(TAG, "epdEnabled : " + mEpdEnabled);
        Log.CoreSvc.i(TAG, "AudioSource : " + config.audioSource + " maxNoneSpeechDuration :  " + config.maxNoneSpeechDuration);

        mAudioBuffer.init(config);
    }

    public void uninit() {
        Log.CoreSvc.i(TAG, "uninit");
        try {
            // Ends speech that is still in progress first, so end-of-audio goes out before the
            // final release(true). Any exception from these steps is logged, so the buffer is
            // still uninitialised.
            if (mAudioBuffer.isSpeaking()) {
                sendAudioEnd();
            }
            lockAndExecuteForAsrRequestContextWithoutReturn(
                    () -> mAsrRequestExecutorSupplier.get().release(true));

        } catch (Exception e) {
            Log.CoreSvc.e(TAG, "Failed", e);
        }
        mAudioBuffer.uninit();
    }

    public void prepareRecorder() {
        mAudioBuffer.prepareRecorder();
    }

    public void startRecorder() {
        // The per-session flags and the byte count are reset only when the recorder reports that
        // it started.
        if (mAudioBuffer.startRecorder()) {
            mIsAudioEverSent = false;
            mIsFetchAppContextSent = false;
            mIsSpeechLongEnough = false;
            mSentAudioSize = 0;
            mTimeoutResetRequestSubmitter.requestTimeoutReset(false);
        }
    }

    /**
     * Publishes a START event flagged true before the request, and onNext publishes START flagged
     * false. Null parameters give a null bundle. The meta send runs under the lock, which
     * sendAsrMetaRequest takes again.
     */
    public void sendAsrRequest(final String asrEpd, SpeechParameters parameters,
                               final boolean isHeadset) {
        Log.CoreSvc.i(TAG, "sendAsrRequest");
        final String metadataUrl = "";
        BixbyEventBus.getInstance().publish("TYPE_ASR",
                new BixbyAsrEvent(metadataUrl, BixbyAsrEvent.State.START, true));

        final Optional<SpeechParameters> speechParameters = Optional.ofNullable(parameters);
        final Bundle bundle = speechParameters.map(SpeechParameters::getBundle).orElse(null);
        final BixbyRequest inputRequest = mBixbyRequestCreator.createAsrRequest(asrEpd, isHeadset, bundle);

        IAsrRequestCallback callback = new IAsrRequestCallback() {
            @Override
            public void onNext() {
                Log.CoreSvc.i(TAG, "onNext");
                BixbyEventBus.getInstance().publish("TYPE_ASR",
                        new BixbyAsrEvent(metadataUrl, BixbyAsrEvent.State.START, false));
            }

            @Override
            public void onError(Throwable throwable) {
                Log.CoreSvc.w(TAG, "Got exception:\n" + throwable);
                BixbyEventBus.getInstance().publish("TYPE_ASR",
                        new BixbyAsrEvent(metadataUrl, BixbyAsrEvent.State.FAIL, false));

                // Errors that are not status runtime exceptions also raise an ASR_FAILURE
                // notification; every error publishes FAIL and cancels speech.
                if (!VivGrpcHelper.isStatusRuntimeException(throwable)) {
                    ErrorUtil.publishError(new BixbyErrorNotification("Speech transport [" + TAG + "], failure",
                            throwable, BixbyError.ASR_FAILURE));
                }
                cancelSpeech();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onComplete() {
            }
        };

        lockAndExecuteForAsrRequestContextWithoutReturn(
                () -> sendAsrMetaRequest(inputRequest, callback));
    }

    /**
     * A fixed instance so sendAsrMetaRequest can remove a queued copy before executing it again;
     * the send result is not kept.
     */
    public final Runnable mCompanionAppListRequestRunnable = new Runnable() {
        @Override
        public void run() {
            final BixbyRequest bixbyRequest = mBixbyRequestCreator.createCompanionAppListRequest();
            mAsrRequestExecutorSupplier.get().sendBixbyRequest(bixbyRequest);
        }
    };

    /**
     * Returns early with an error notification when the meta send fails, so neither follow-up
     * request is scheduled. The request data is cast to VivRequest, and the app-context fetch is
     * scheduled only when its metadata event asks to wait for app context.
     */
    public final void sendAsrMetaRequest(BixbyRequest request, IAsrRequestCallback callback) {
        Log.CoreSvc.i(TAG, "sendAsrMetaRequest");

        boolean result = lockAndExecuteForAsrRequestContextWithReturn(
                () -> mAsrRequestExecutorSupplier.get().sendAsrMetaRequest(request, callback));

        if (!result) {
            final String message = "Unable to send initial ASR request";
            Log.CoreSvc.e(TAG, message);
            ErrorUtil.publishError(new BixbyErrorNotification(message,
                    null, BixbyError.ASR_FAILURE));
            return;
        }


        Log.CoreSvc.v(TAG, "Asr request was handled..");

        final Object requestData = request.getRequestData();
        if (((VivRequest)requestData).getMetadataEvent().getWaitForAppContext()) {
            Log.CoreSvc.i(TAG, "Need to send app context!");
            // ThreadPoolExecutor.remove drops the task only while it is still queued, so at most
            // one copy waits; a copy that is already running is not stopped.
            mExecutorService.remove(mFetchAppContextRunnable);
            mExecutorService.execute(mFetchAppContextRunnable);
        }

        mExecutorService.remove(mCompanionAppListRequestRunnable);
        mExecutorService.execute(mCompanionAppListRequestRunnable);

        try {
            // A tracking failure is logged and does not affect the request already sent.
            BixbyTracker.trackEvent(TrackingEvent.ACTIVATION_END, System.currentTimeMillis());
        } catch (IllegalArgumentException ex) {
            Log.CoreSvc.e(TAG, ex.getMessage());
        }
    }

    /**
     * Drops a queued app-context fetch so it cannot run after the cancel. Then, under the lock, it
     * resets the buffer, cancels the request and releases with false, where uninit releases with
     * true.
     */
    public void cancelSpeech() {
        Log.CoreSvc.i(TAG, "cancelSpeech");
        mExecutorService.remove(mFetchAppContextRunnable);

        ForcedListeningActivityManager.getInstance().killForcedListeningActivity(mContext);

        lockAndExecuteForAsrRequestContextWithoutReturn(() -> {
            mAudioBuffer.resetSpeechComponents();
            LogCoreProd.d("[CES]", "Speech: canceled");
            mAsrRequestExecutorSupplier.get().cancelRequest("Canceled by User");
            mAsrRequestExecutorSupplier.get().release(false);
        });
    }

    /**
     * The buffer is reset even when the request context is no longer valid. When it is valid, the
     * order is: app context unless already sent, geo position only if audio was ever sent,
     * end-of-audio, then release.
     */
    public final void sendAudioEnd() {
        Log.CoreSvc.i(TAG, "sendAudioEnd");
        lockAndExecuteForAsrRequestContextWithoutReturn(() -> {
                    mAudioBuffer.resetSpeechComponents();
                    if (mAsrRequestExecutorSupplier.get().isAsrRequestContextValid()) {
                        LogCoreProd.d("[CES][Speech]", "Speech: end");
                        LogCoreProd.d("[CES][Speech]", "Send Audio Data Size : " + mSentAudioSize);
                        BixbyTracker.trackEvent(TrackingEvent.LAST_WORD_SPOKEN, System.currentTimeMillis());

                        if (!mIsFetchAppContextSent) {
                            final BixbyRequest request = mBixbyRequestCreator.createForAppContextSending(true, mContext);
                            mAsrRequestExecutorSupplier.get().sendBixbyRequest(request);
                        }

                        mIsFetchAppContextSent = false;

                        if (mIsAudioEverSent) {
                            final BixbyRequest request = mBixbyRequestCreator.createGeoPositionRequest();
                            mAsrRequestExecutorSupplier.get().sendBixbyRequest(request);
                        } else {
                            Log.CoreSvc.w(TAG, "Metadata was sent but audio has never been sent");
                        }

                        mAsrRequestExecutorSupplier.get().sendAudioEnd(false, null);
                        mAsrRequestExecutorSupplier.get().release(false);

                        // For test users an empty stream is only logged here; nothing is thrown.
                        if (mSentAudioSize == 0 && ProvisionUtil.isTestUser()) {
                            Log.CoreSvc.e(TAG, "Sent Audio Data Size is 0. throw Exception.");
                        }
                    }
                }
        );
    }

    public void stopRecorder() {
        mAudioBuffer.stopRecorder();
    }

    public boolean isSpeaking() {
        return mAudioBuffer.isSpeaking();
    }

    public boolean isRecorderPrepared() {
        return mAudioBuffer.isPrepared();
    }

    public boolean isAudioEverSent() {
        return mIsAudioEverSent;
    }

    public class SpeechControlAudioListener implements IAudioListener {
        @Override
        public void onAudioBytesReceived(byte[] value, long duration) {
            // Example: the first chunk with duration 150 sets the flag and logs once; a duration
            // of 80 leaves it unchanged.
            if (duration > 100 && !mIsSpeechLongEnough) {
                Log.CoreSvc.i(TAG, "speech time is over 100ms.");
                mIsSpeechLongEnough = true;
            }

            // Chunks that arrive before the buffer is speech-ready are logged and dropped, but the
            // RMS value is still reported for each chunk.
            if (mAudioBuffer.isSpeechReady()) {
                sendAudioData(value);
            } else {
                Log.CoreSvc.e(TAG, "Not ready!");
            }

            float rmsValue = mAudioBuffer.getRmsData();
            mAudioRmsCallback.onRms(rmsValue);
        }

        @Override
        public void onAudioDone() {
            Log.CoreSvc.i(TAG, "onAudioDone");
            // The audio-done callback is limited to EPD mode; the timeout reset and sendAudioEnd
            // run on every audio end.
            if (mEpdEnabled) {
                Log.CoreSvc.i(TAG, "onAudioDone()");
                mAudioDoneCallback.audioDone();
            }

            mTimeoutResetRequestSubmitter.requestTimeoutReset(true);
            sendAudioEnd();
        }

        @Override
        public void onAudioError(AudioSessionError audioSessionError) {
            Log.CoreSvc.i(TAG, "onAudioError");

            // The timeout reset runs even for NO_ERROR, which then returns without a notification.
            // Each listed error maps to a message and an error type; for test users a
            // headset-profile disconnect throws before anything is published.
            mTimeoutResetRequestSubmitter.requestTimeoutReset(true);
            if (audioSessionError == AudioSessionError.NO_ERROR) {
                return;
            }

            String message;
            BixbyError bixbyError;
            switch (audioSessionError) {
                case ERROR_FOCUS_LOSS:
                    message = "Audio focus loss : " + audioSessionError.getDetail();
                    bixbyError = BixbyError.AUDIO_FOCUS_LOSS;
                    break;
                case ERROR_HEADSET_PROFILE_DISCONNECTED:
                    bixbyError = BixbyError.BT_DISCONNECTED;
                    message = "Headset profile disconnected";
                    if (ProvisionUtil.isTestUser()) {
                        throw new RuntimeException("Runtime Exception for BT_DISCONNECTED");
                    }
                    break;
                case ERROR_RECORD_FAILED:
                    message = "Recording failed";
                    bixbyError = BixbyError.RECORDING_FAILED;
                    break;
                default:
                    message = "Unknown error from VoiceFramework";
                    bixbyError = BixbyError.UNKNOWN;
            }

            Log.CoreSvc.e(TAG, "Audio Error message : " + message);
            ErrorUtil.publishError(new BixbyErrorNotification(message, null, bixbyError));

        }
    }

    @FunctionalInterface
    public interface CancelExecutionListener {
        void cancelExecution();
    }

    @FunctionalInterface
    public interface IAudioRms {
        void onRms(float value);
    }

    @FunctionalInterface
    public interface IAudioDone {
        void audioDone();
    }
}
