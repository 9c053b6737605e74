/*
 * Streams recorded audio to an ASR client and drives the request sequence around it. Audio
 * callbacks from the AudioBuffer arrive in AudioEventHandler, which appends chunks and forwards
 * them once the client is connected and enough chunks are buffered. When recording finishes, it
 * runs sendAudioEnd through the dispatcher's token request. sendAsrRequest either builds and sends
 * a metadata request together with a context reset, or, when on-device mode is available, passes
 * that step as a runnable to the client's shouldSkip call. A single ReentrantLock serializes the
 * wrapped client calls, and per-utterance flags are cleared together by resetState.
 */
package com.samsung.android.bixby.agent.audio;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.OnDeviceBixbyFeatureChecker;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.companion.CompanionAppSource;
import com.samsung.android.bixby.agent.config2.CoreUtil;
import com.samsung.android.bixby.agent.coreservice.conversation.AuthenticationManager;
import com.samsung.android.bixby.agent.coreservice.conversation.UriResolver;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.event.ErrorReporter;
import com.samsung.android.bixby.agent.session.VoiceEvent;
import com.samsung.android.bixby.agent.helpers.VivGrpcHelper;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.latency.LatencyLogger;
import com.samsung.android.bixby.agent.log.DebugLog;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.TimeoutRequestSubmitter;
import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.provider.ModeAwareSupplier;
import com.samsung.android.bixby.agent.viv.stream.ExecutionListener;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.capsule.action.ErrorCode;
import com.samsung.android.bixby.agent.viv.event.ErrorEvent;
import com.samsung.android.bixby.agent.api.VoiceServiceController.RecognitionMode;

import com.samsung.phoebus.audio.AudioSessionError;

import java.io.IOException;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class SpeechControl {
    private static final String TAG = "SpeechControl";

    /**
     * Serializes the client calls wrapped by runLocked and runWithLockBoolean; it is reentrant, so
     * a locked task may call another locked helper on the same thread.
     */
    private final Lock lock = new ReentrantLock();
    private final Context context;
    private final ThreadPoolExecutor executor;
    private final AudioBuffer audioBuffer;
    private final AuthenticationManager dispatcher;
    private final EndpointListener endpointListener;
    private final ModeAwareSupplier asrClient;
    private final AudioLevelListener levelListener;
    private final TimeoutRequestSubmitter timeoutSubmitter;
    private final CompanionAppSource recorder;
    private final UriResolver sessionTracker;
    private final dagger.Lazy<BixbyRequestCreator> asrRequestProvider;
    /**
     * Bytes handed to sendBytes since the last resetState; counted even when a send fails, and a
     * zero total at audio end is logged as an error.
     */
    private int audioBytesSent;
    /**
     * True once the app-context request after a wakeup was accepted; when false at audio end, a
     * final app-context request is sent instead, after which it is cleared.
     */
    private boolean appContextSent = false;
    /**
     * Derived in configureAudio; gates the endpoint callback, the MDW deferral in onFinished and
     * the AEPD flag passed to sendText.
     */
    private boolean epdEnabled = false;
    private boolean speechOver100Ms = false;
    /**
     * Result of the initial ASR request; when false at audio end the app list and deferred
     * metadata requests are skipped.
     */
    private boolean asrRequestValid = false;
    /**
     * Audio-done step held back while MDW verification is pending; run by
     * setWaitingForMdwVerification(false).
     */
    private Runnable pendingAudioDoneTask;
    private SpeechDetectedListener speechDetectedListener;
    /**
     * Passed into each metadata request built by createAsrMetaRequest; cleared by audio end,
     * abort, and a session start that does not skip app context.
     */
    private RecognitionMode silentMode;
    private boolean waitingForMdw;

    public SpeechControl(Context context,
                         ThreadPoolExecutor executor,
                         dagger.Lazy<BixbyRequestCreator> asrRequestSupplier,
                         ModeAwareSupplier asrClient,
                         CompanionAppSource recorder,
                         EndpointListener endpointListener,
                         AudioLevelListener levelListener,
                         TimeoutRequestSubmitter timeoutSubmitter,
                         UriResolver sessionTracker,
                         AuthenticationManager dispatcher) {
        this.context = context;
        this.executor = executor;
        this.recorder = recorder;
        this.endpointListener = endpointListener;
        this.levelListener = levelListener;
        this.asrRequestProvider = asrRequestSupplier;
        this.asrClient = asrClient;
        this.timeoutSubmitter = timeoutSubmitter;
        // The buffer reports back through a new AudioEventHandler, so recording callbacks act on
        // this object's state.
        audioBuffer = new AudioBuffer(new AudioRecorder(context), new AudioEventHandler());
        this.sessionTracker = sessionTracker;
        this.dispatcher = dispatcher;
    }

    /**
     * Builds the listener for the context reset sent by resetAsrContextWrapper; isWakeup receives
     * that method's skipStartEvent, so true suppresses the START event in onBegin.
     */
    private ExecutionListener createAsrRequestCallback(boolean isWakeup) {
        return new ExecutionListener() {
            @Override
            public void onBegin() {
                LogModule.CoreSvc.info(TAG, "createAsrRequestCallback");
                if (!isWakeup) {
                    DefaultEventBus.getInstance().postEvent("TYPE_ASR", new VoiceEvent("", VoiceEvent.Phase.START, false));
                }
                // Queued on the executor, so onAsrRequestHandled or cancelSpeech can still remove
                // it before it calls recorder.refresh().
                executor.execute(audioStopTask);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(Throwable throwable) {
                LogModule.CoreSvc.warn(TAG, "Got exception:\n" + throwable);
                DefaultEventBus.getInstance().postEvent("TYPE_ASR", new VoiceEvent("", VoiceEvent.Phase.FAIL, false));

                // gRPC failures skip the error report; the FAIL event and the cancellation still
                // happen for every error.
                if (!VivGrpcHelper.isGrpcException(throwable)) {
                    ErrorReporter.reportError(new ErrorEvent("Speech transport [SpeechControl], failure", throwable, ErrorCode.ASR_FAILURE));
                }

                // Cancelling drops queued tasks, aborts the client and resets state, so a failed
                // reset leaves no recognition half open.
                cancelSpeech("Error");
            }
        };
    }

    // Sends the app context request once the ASR request has been handled
    private final Runnable appContextTask = new Runnable() {
        @Override
        public void run() {
            // The request is built outside the lock and only the send runs under it, so building
            // does not hold up audio sends waiting on the lock.
            final BixbyRequest appContextRequest = asrRequestProvider.get().createAppContextRequest(false, context);
            runLocked(() -> sendAppContext(appContextRequest));
        }
    };

    /**
     * appContextSent takes isAvailable's result, so a rejected send makes sendAudioEndLocked send
     * a final app-context request.
     */
    private void sendAppContext(BixbyRequest appContextRequest) {
        appContextSent = asrClient.get().isAvailable(appContextRequest);
        LogModule.CoreSvc.info(TAG, "AppContextSent : " + appContextSent);
    }

    private final Runnable audioStopTask = new Runnable() {
        @Override
        public void run() {
            recorder.refresh();
        }
    };

    /**
     * Runs under the lock from cancelSpeech; buffered audio is dropped before the client is told
     * to cancel, and the client is left unsuspended with silentMode cleared.
     */
    private void abortRecognition(String message) {
        audioBuffer.reset();
        DebugLog.logInfo("[CES]", "Speech: canceled");
        asrClient.get().cancel(message);
        asrClient.get().setSuspended(false);
        setSilentMode(null);
    }

    /**
     * Used as the async supplier in buildAndSendAsrRequest; its second argument arrives as
     * skipStartEvent and the BLS speech-context flag is always false.
     */
    private BixbyRequest createMetaRequest(long timestamp,
                                           boolean skipStartEvent,
                                           Bundle wakeupParams,
                                           boolean skipAppContext) {
        return createAsrMetaRequest(timestamp, wakeupParams, skipStartEvent, skipAppContext, false);
    }

    private Void resetAsrContext(long timestamp,
                                 boolean skipStartEvent) {
        resetAsrContextWrapper(timestamp, skipStartEvent);
        return null;
    }

    /**
     * Unlocked body that sendAsrRequestLocked wraps; other callers must already hold the lock.
     */
    private void sendAsrRequestNow(boolean isWakeupWord,
                                   Bundle wakeupParams,
                                   boolean skipAppContext) {
        buildAndSendAsrRequest(isWakeupWord, wakeupParams, skipAppContext);
    }

    private void sendAsrRequestLocked(boolean isWakeupWord,
                                      Bundle wakeupParams,
                                      boolean skipAppContext) {
        runLocked(() -> sendAsrRequestNow(isWakeupWord, wakeupParams, skipAppContext));
    }

    /**
     * Passes afterRequest to the client's shouldSkip together with the wakeup data; the Boolean
     * result becomes asrRequestValid in sendAsrRequest.
     */
    private Boolean startAsrStreaming(Bundle wakeupParams,
                                      boolean isWakeupWord,
                                      Runnable runnable,
                                      boolean skipAppContext,
                                      InputMethodType inputMethodType) {
        return asrClient.get().shouldSkip(wakeupParams, isWakeupWord, runnable, skipAppContext, inputMethodType);
    }

    private Boolean sendAsrData(byte[] data) {
        return asrClient.get().sendBytes(data);
    }

    /**
     * Must run under the lock, as sendAudioEnd does. When the client is connected, the order is:
     * flush leftover buffered bytes, send a final app-context request if the wakeup one did not go
     * through, send the app list (only when the recorder reports an update) and the deferred
     * metadata while the initial request was valid, then sendEvent and unsuspend. The buffer is
     * reset whether or not the client was connected.
     */
    private void sendAudioEndLocked() {
        setSilentMode(null);
        if (asrClient.get().isConnected()) {
            byte[] dataToSend = audioBuffer.takeBytes();
            // Bytes held back while waiting for hasEnoughChunks go out here, so the tail of the
            // utterance is still sent.
            if (dataToSend.length != 0) {
                asrClient.get().sendBytes(dataToSend);
                audioBytesSent += dataToSend.length;
            }
            DebugLog.logInfo("[CES][Speech]", "Speech: end");
            DebugLog.logInfo("[CES][Speech]", "Send Audio Data Size : " + audioBytesSent);
            BixbyTracker.trackEvent(TrackingEvent.LAST_WORD_SPOKEN, System.currentTimeMillis());

            if (!appContextSent) {
                final BixbyRequest request = asrRequestProvider.get().createAppContextRequest(true, context);
                asrClient.get().isAvailable(request);
            }
            // Cleared so the next utterance starts with no app context recorded as sent.
            appContextSent = false;

            if (asrRequestValid) {
                if (recorder.isUpdated()) {
                    final BixbyRequest request = asrRequestProvider.get().createAppListRequest();
                    asrClient.get().isAvailable(request);
                }

                final BixbyRequest request = asrRequestProvider.get().createDeferredMetaRequest();
                asrClient.get().isAvailable(request);
            } else {
                LogModule.CoreSvc.warn(TAG, "Metadata was sent but audio has never been sent");
            }
            asrClient.get().sendEvent(false, null);
            asrClient.get().setSuspended(false);

            // Zero means neither the chunk sends nor the final flush carried any audio; the
            // message is handed to CoreUtil.runIfDebugBuild.
            if (audioBytesSent == 0) {
                LogModule.CoreSvc.error(TAG, "Sent Audio Data Size is 0. throw Exception.");
                CoreUtil.runIfDebugBuild(context, "Runtime Exception for 0 Audio Data Size case");
            }
        }
        audioBuffer.reset();
    }

    private void closeConnection() {
        asrClient.get().start();
    }

    /**
     * Any exception from the task, including unboxing a null Boolean, is swallowed and reported as
     * false, and the lock is released in every case.
     */
    private boolean runWithLockBoolean(Callable<Boolean> task) {
        lock.lock();
        boolean result = false;
        try {
            result = task.call();
        } catch (Exception e) {
            //ignore exception
        } finally {
            lock.unlock();
        }
        return result;
    }

    private void runLocked(Runnable task) {
        lock.lock();
        try {
            task.run();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Called under the lock. The metadata request and the context reset start in parallel on
     * CompletableFuture's default async executor. Each is then awaited in turn for up to 5000 ms,
     * so the wait can reach about 10 s. A failed or timed-out job is cancelled and yields null.
     * Only element 0, the metadata request, is used. If it is null, both steps are repeated on
     * this thread before sending. For example, if metadata times out and the reset succeeds, the
     * reset runs twice.
     */
    private void buildAndSendAsrRequest(final boolean isWakeupWord,
                                        final Bundle wakeupParams,
                                        final boolean skipAppContext) {
        long requestTimestamp = asrRequestProvider.get().getRequestTimestamp();
        final long timestamp = requestTimestamp;
        // isWakeupWord fills createMetaRequest's skipStartEvent parameter.
        Supplier<BixbyRequest> bixbyRequest = () -> createMetaRequest(timestamp, isWakeupWord, wakeupParams, skipAppContext);
        // DeferredCall gets this instance, the request timestamp and skipAppContext; it is awaited
        // as the second job and called again in the retry path.
        Supplier<Void> asrContext = new DeferredCall(this,requestTimestamp,skipAppContext);
        CompletableFuture<BixbyRequest> bixbyRequestSupplier = CompletableFuture.supplyAsync(bixbyRequest);
        CompletableFuture<Void> asrContextSupplier = CompletableFuture.supplyAsync(asrContext);

        BixbyRequest request = (BixbyRequest) Stream.of(bixbyRequestSupplier, asrContextSupplier)
                .map(job ->  {
                    Object req = null;
                    try {
                        req = job.get(5000L, TimeUnit.MILLISECONDS);
                    } catch (ExecutionException | InterruptedException | TimeoutException e) {
                        LogModule.CoreSvc.error(TAG, "async sendAsrRequest failed: " + e.getMessage());
                        job.cancel(true);
                        req = null;
                    }

                    return req;
                }).collect(Collectors.toList()).get(0);

        if (request != null) {
            sendAsrMetaRequest(request, isWakeupWord, skipAppContext);
        } else {
            LogModule.CoreSvc.warn(TAG, "create bixbyRequest and resetAsrContext failed. try again!!");
            // The retry runs the reset first, then builds and sends the metadata request on the
            // calling thread with no timeout.
            asrContext.get();
            sendAsrMetaRequest(bixbyRequest.get(), isWakeupWord, skipAppContext);
        }
    }

    /**
     * Called for each chunk while the buffer is in sending state. Chunks of 0 or 1 byte are
     * dropped. Others are appended first, so audio captured before the client connects is kept and
     * goes out with the first send after connecting. Bytes are taken and sent under the lock only
     * when hasEnoughChunks is true.
     */
    private void sendAudioData(byte[] buffer) {
        if (buffer.length <= 1) {
            DebugLog.logError(TAG, "buffer length is wired [" + buffer.length + "]");
            return;
        }

        writeToBuffer(buffer);

        if (!isAsrRequestContextValid()) {
            LogModule.CoreSvc.debug(TAG, "sendAudioData wait - not isAsrRequestContextValid");
            return;
        }

        if (audioBuffer.hasEnoughChunks()) {
            byte[] request = audioBuffer.takeBytes();
            audioBuffer.clearBuffer();

            boolean result = runWithLockBoolean(() -> sendAsrData(request));
            // Counted before the result is checked, so failed sends still add to the total.
            audioBytesSent += request.length;
            // A failed send ends the utterance at once through sendAudioEnd; the chunk is not
            // retried.
            if (!result) {
                LogModule.CoreSvc.warn(TAG, "grpcConnection.sendAsrData() is failed! ");
                sendAudioEnd();
            }
        }
    }

    private void sendAudioEnd() {
        LogModule.CoreSvc.info(TAG, "sendAudioEnd");
        runLocked(() -> sendAudioEndLocked());
    }

    /**
     * A wakeup queues one app-context send, removing any queued copy first so two do not stack up.
     * In every case a still-queued audioStopTask is removed, so the recorder is not refreshed.
     */
    private void onAsrRequestHandled(boolean isWakeupWord) {
        LogModule.CoreSvc.verbose(TAG, "Asr request was handled..");
        if (isWakeupWord) {
            LogModule.CoreSvc.info(TAG, "Need to send app context!");
            executor.remove(appContextTask);
            executor.execute(appContextTask);
        }
        executor.remove(audioStopTask);
    }

    /**
     * An IOException from append is only logged; that chunk is lost and the caller carries on.
     */
    private void writeToBuffer(byte[] buffer) {
        try {
            audioBuffer.append(buffer);
        } catch (IOException e) {
            DebugLog.logError(TAG, "cannot write buffer to mergedToSend due to IOException. ");
        }
    }

    /**
     * Clears per-utterance state; silentMode, epdEnabled and the listener are left as they are.
     */
    private void resetState() {
        asrRequestValid = false;
        appContextSent = false;
        speechOver100Ms = false;
        audioBytesSent = 0;
        pendingAudioDoneTask = null;
        waitingForMdw = false;
    }

    /**
     * Example: silence timeout 0 and max duration 0 give false unless isWakeup; a silence timeout
     * of 1500 alone gives true.
     */
    public void configureAudio(AudioConfig audioConfig, boolean isWakeup) {
        epdEnabled = (audioConfig.getSilenceTimeoutMs() > 0 || audioConfig.getMaxDurationMs() > 0) || isWakeup;

        LogModule.CoreSvc.info(TAG, "epdEnabled : " + epdEnabled);
        LogModule.CoreSvc.info(TAG, "AudioSource : " + audioConfig.source +
                " maxNoneSpeechDuration : " + audioConfig.silenceTimeoutMs +
                " audioConfig.endPointDuration : " + audioConfig.maxDurationMs);

        audioBuffer.init(audioConfig);
    }

    /**
     * The client's connection state stands in for validity; sendAudioData holds audio in the
     * buffer while this is false.
     */
    public boolean isAsrRequestContextValid() {
        return asrClient.get().isConnected();
    }

    public boolean isAudioBufferFull() {
        return audioBuffer.isUsable();
    }

    public boolean isAudioBufferReady() {
        return audioBuffer.isPrepared();
    }

    public boolean isAsrRequestValid() {
        return asrRequestValid;
    }

    public boolean isBufferWaiting() {
        return audioBuffer.isSilentRecording();
    }

    public boolean isRecordingActive() {
        return audioBuffer.isRecording();
    }

    /**
     * Silent mode is kept when skipAppContext is true. Per-utterance state is reset only when the
     * buffer's prepare returns true, and the session tracker is released in both cases.
     */
    public void startSpeechSession(AudioConfig audioConfig, boolean isWakeup, boolean skipAppContext) {
        if (!skipAppContext) {
            setSilentMode(null);
        }
        if(audioBuffer.prepare(audioConfig, isWakeup, skipAppContext)) {
            resetState();
        }
        sessionTracker.release();
    }

    /**
     * The timestamp is sent as text; AEPD is requested only when both the feature flag and
     * epdEnabled are on.
     */
    void resetAsrContextWrapper(long timestamp,
                                boolean skipStartEvent) {
        LogModule.CoreSvc.info(TAG, "resetAsrContext");
        asrClient.get().sendText(String.valueOf(timestamp), null, createAsrRequestCallback(skipStartEvent), FeatureFlag.IS_AEPD_ENABLED.isEnabled() && epdEnabled);
    }

    /**
     * asrRequestValid takes handleResult's result. On success, app-context and audio-stop handling
     * runs unless skipAppContext. An IllegalArgumentException from the tracker is only logged, so
     * it does not undo a successful send.
     */
    public void sendAsrMetaRequest(BixbyRequest bixbyRequest, boolean isWakeupWord, boolean skipAppContext) {
        LogModule.CoreSvc.info(TAG, "sendAsrMetaRequest");
        asrRequestValid = asrClient.get().handleResult(bixbyRequest);
        if (!asrRequestValid) {
            LogModule.CoreSvc.error(TAG, "Unable to send initial ASR request");
            ErrorReporter.reportError(new ErrorEvent("Unable to send initial ASR request", null, ErrorCode.ASR_FAILURE));
        } else {
            if (!skipAppContext) {
                onAsrRequestHandled(isWakeupWord);
            } else {
                LogModule.CoreSvc.info(TAG, "skip appContext, companionAppList request");
            }

            try {
                BixbyTracker.trackEvent(TrackingEvent.ACTIVATION_END, System.currentTimeMillis());
            } catch (IllegalArgumentException e) {
                LogModule.CoreSvc.error(TAG, e.getMessage());
            }
        }
    }

    /**
     * Off-device, the metadata request is built and sent right away under the lock, with
     * skipAppContext taken from the on-device flag, hence false. On-device, the caller's
     * skipAppContext goes to the client's shouldSkip along with a runnable that would send with
     * skipAppContext true. onAsrRequestHandled then runs whatever the result.
     */
    public void sendAsrRequest(SpeechParameters speechParameters,
                               boolean isWakeupWord,
                               boolean skipAppContext,
                               InputMethodType inputMethodType) {
        LogModule.CoreSvc.info(TAG, "sendAsrRequest");
        Bundle wakeupParams = speechParameters == null ? null : speechParameters.getWakeupParams();

        final boolean onDeviceBixbyAvailable = OnDeviceBixbyFeatureChecker.getInstance().isAvailable();
        final Runnable afterRequest = () -> sendAsrRequestLocked(isWakeupWord, wakeupParams, onDeviceBixbyAvailable);

        if (!onDeviceBixbyAvailable) {
            afterRequest.run();
        } else {
            asrRequestValid = runWithLockBoolean(() -> startAsrStreaming(wakeupParams, isWakeupWord, afterRequest, skipAppContext, inputMethodType));
            onAsrRequestHandled(isWakeupWord);
        }
    }

    public void setSpeechDetectedListener(SpeechDetectedListener listener){
        speechDetectedListener = listener;
    }

    public void setSilentMode(RecognitionMode mode){
        LogModule.CoreSvc.info(TAG, "setSilentMode : "+mode);
        silentMode = mode;
    }

    /**
     * True discards any held audio-done step; false runs the held step if onFinished stored one
     * during the wait.
     */
    public void setWaitingForMdwVerification(boolean waiting) {
        LogModule.CoreSvc.info(TAG, "setWaitingForMdwVerification = " + waiting + ", audioDone : " + pendingAudioDoneTask);
        waitingForMdw = waiting;
        if(waiting) {
            pendingAudioDoneTask = null;
        } else {
            if(pendingAudioDoneTask != null)
                pendingAudioDoneTask.run();
        }
    }

    /**
     * The timeout is reset, with false, only when the buffer reports that it started.
     */
    public void startBuffering() {
        if(audioBuffer.start()){
            timeoutSubmitter.requestTimeoutReset(false);
        }
    }

    public void pauseBuffering() {
        audioBuffer.stop();
    }

    /**
     * Flushes an active recording through sendAudioEnd and calls start() on the client under the
     * lock; exceptions there are logged, so the buffer is still closed.
     */
    public void uninit() {
        LogModule.CoreSvc.info(TAG, "uninit");
        try {
            if (audioBuffer.isRecording()) {
                sendAudioEnd();
            }
            runLocked(() -> closeConnection());

        } catch (Exception e) {
            LogModule.CoreSvc.errorWithThrowable(TAG, "Failed", e);
        }

        audioBuffer.close();
    }

    /**
     * Queued app-context and audio-stop tasks are removed first so neither runs after the abort;
     * CoreUtil.sendKillForcedListening is called before the client is cancelled.
     */
    public void cancelSpeech(String message) {
        LogModule.CoreSvc.info(TAG, "cancelSpeech");
        executor.remove(appContextTask);
        executor.remove(audioStopTask);
        CoreUtil.sendKillForcedListening(context);

        runLocked(() -> abortRecognition(message));
        resetState();
    }

    /**
     * Posts a START event unless skipAppContext, then has the client build the request with the
     * current silentMode; the latency marks bracket only the build.
     */
    BixbyRequest createAsrMetaRequest(long timestamp,
                                      Bundle capsuleParameters,
                                      boolean skipStartEvent,
                                      boolean skipAppContext,
                                      boolean blsSpeechContext)
    {
        LogModule.CoreSvc.info(TAG, "createAsrMetaRequest");
        LatencyLogger.markKeyWithExtra(TAG, "create_metadata", "start");

        if (!skipAppContext) {
            DefaultEventBus.getInstance().postEvent("TYPE_ASR", new VoiceEvent("", VoiceEvent.Phase.START, true));
        }

        BixbyRequest asrMetaRequest = asrClient.get().sendRequest(timestamp, skipStartEvent, capsuleParameters, blsSpeechContext, silentMode);
        LatencyLogger.markKeyWithExtra(TAG, "create_metadata", "end");
        return asrMetaRequest;
    }

    /**
     * Public entry for the context reset; returns null because its type is Void.
     */
    public Void triggerAsrContextReset(long timestamp, boolean skipStartEvent) {
        resetAsrContext(timestamp, skipStartEvent);
        return null;
    }

    @FunctionalInterface
    public interface EndpointListener {
        void onEndpoint();
    }

    @FunctionalInterface
    public interface AudioLevelListener {
        void onAudioLevel(float audioLevel);
    }

    public interface SpeechDetectedListener {
        void onSpeechDetected();
    }

    /**
     * Receives the callbacks of the AudioBuffer created in the constructor.
     */
    class AudioEventHandler implements AudioCallback {

        @Override
        public void onAudioChunk(byte[] data, long pushedMs) {
            // Latches once per session, and only resetState clears it. Example: chunks at 60 ms
            // and then 120 ms set it on the second.
            if (pushedMs > 100 && !speechOver100Ms) {
                LogModule.CoreSvc.info(TAG, "speech time is over 100ms.");
                speechOver100Ms = true;
            }

            // Chunks that arrive while the buffer is not in sending state are dropped, not
            // buffered.
            if (audioBuffer.isSendingAudio()) {
                sendAudioData(data);
            } else {
                LogModule.CoreSvc.error(TAG, "Not ready!");
            }

            // The level is reported for every chunk, sent or not.
            float rmsLevel = audioBuffer.getLevel();
            levelListener.onAudioLevel(rmsLevel);
        }

        @Override
        public void onFinished() {
            LogModule.CoreSvc.info(TAG, "onAudioDone");

            // The endpoint is signalled only with EPD enabled, but the audio-done step still
            // follows either way.
            if (epdEnabled) {
                LogModule.CoreSvc.info(TAG, "onAudioDone()");
                endpointListener.onEndpoint();
            }

            timeoutSubmitter.requestTimeoutReset(true);

            Runnable audioDoneTask = this::finishAudioAfterSpeech;
            // With EPD on and MDW verification pending, the audio end is held until
            // setWaitingForMdwVerification(false); otherwise it runs now.
            if(waitingForMdw && epdEnabled) {
                LogModule.CoreSvc.error(TAG, "EPD Detected Before Mdw Verification");
                pendingAudioDoneTask = audioDoneTask;
            }
            else {
                audioDoneTask.run();
            }
        }

        @Override
        public void onEndOfSpeech() {
            LogModule.CoreSvc.info(TAG, "onAudioSpeechDetected");
            // The listener is notified only while the client is not yet connected, and only if one
            // was set.
            if(!isAsrRequestContextValid()) {
                Optional.ofNullable(speechDetectedListener).ifPresent(SpeechDetectedListener::onSpeechDetected);
            }
        }

        @Override
        public void onError(AudioSessionError audioErrorCode) {
            LogModule.CoreSvc.info(TAG, "onAudioError");
            // The timeout is reset before the NO_ERROR check, so NO_ERROR also resets it.
            timeoutSubmitter.requestTimeoutReset(true);

            if (audioErrorCode == AudioSessionError.NO_ERROR) {
                return;
            }

            String errorMessage;
            ErrorCode errorCode;
            switch (audioErrorCode) {
                case ERROR_FOCUS_LOSS:
                    errorMessage = "Audio focus loss : " + audioErrorCode.getDetail();
                    errorCode = ErrorCode.AUDIO_FOCUS_LOSS;
                    break;
                case ERROR_RECORD_FAILED:
                    errorMessage = "Recording failed";
                    errorCode = ErrorCode.RECORDING_FAILED;
                    break;
                default:
                    errorMessage = "Unknown error from VoiceFramework";
                    errorCode = ErrorCode.UNKNOWN;
                    break;
            }

            LogModule.CoreSvc.error(TAG, "Audio Error message : " + errorMessage);
            ErrorReporter.reportError(new ErrorEvent(errorMessage, null, errorCode));
        }

        /**
         * sendAudioEnd runs only through the dispatcher's token request; a failure there is only
         * logged, and the audio is not ended by this path.
         */
        private void finishAudioAfterSpeech() {
            dispatcher.requestTokenAndRun(
                    SpeechControl.this::sendAudioEnd,
                    (e) -> LogModule.CoreSvc.error(TAG, e.getMessage()));
        }
    }
}
