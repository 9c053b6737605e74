/*
 * Routes speech audio and requests between an on-device recognizer (controller) and a cloud speech
 * session (asrSession) behind one CloudClient interface. A session starts with shouldSkip. It
 * starts on-device execution and suspends the cloud session. On the background executor it then
 * sends an empty natural-language request and opens a gRPC stream for it. While the cloud session
 * reports not connected, audio and requests are held in audioBuffer and pendingRequests. If the
 * on-device result is rejected, sendAccumulatedAudio cancels the stream and replays the held data
 * to the cloud session, while an accepted result goes out as a natural-language request on the
 * stream. Deferred work runs on one single-thread executor, so queued tasks run one at a time in
 * submission order.
 */
package com.samsung.android.bixby.agent.ondevice2;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.event.ErrorReporter;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.log.DebugLog;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.CloudClient;
import com.samsung.android.bixby.agent.request.CloudRequestSender;
import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.viv.stream.ExecutionListener;
import com.samsung.android.bixby.agent.viv.stream.GrpcStream;
import com.samsung.android.bixby.agent.api.VoiceServiceController.RecognitionMode;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.capsule.action.ErrorCode;
import com.samsung.android.bixby.agent.viv.event.ErrorEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OnDeviceAsrRequestExecutor implements CloudClient, OfflineCommandListener {
    private final OnDeviceCesConnection controller;
    private final CloudClient asrSession;
    private final OnDeviceAsrResultHandler resultHandler;
    private final StreamFactory streamFactory;
    private final BixbyRequestCreator requestFactory;
    private final CloudRequestSender requestQueue;

    /**
     * Audio received while the cloud session is not connected; sendAccumulatedAudio drains it and
     * clearLastRequest resets it.
     */
    private final ByteArrayOutputStream audioBuffer = new ByteArrayOutputStream();
    /**
     * Audio-end forward deferred because the cloud session was not connected; run after buffered
     * audio is sent, or dropped by clearLastRequest.
     */
    private Runnable pendingAudioEndTask;
    /**
     * Requests sent on the stream while the cloud session was not connected; replayed to the cloud
     * session after a rejection and emptied only by clearLastRequest.
     */
    private final ArrayList<BixbyRequest> pendingRequests = new ArrayList<>();
    /**
     * Set by shouldSkip and run by sendAccumulatedAudio, which needs it to be non-null.
     */
    private Runnable metadataDoneCallback;
    /**
     * Set by startAsrMetaSession and cleared by every setSuspended call; it is one half of
     * isConnected.
     */
    private boolean requesting = false;
    /**
     * Counts audio chunks buffered since the last startAsrMetaSession; it is only logged.
     */
    private int mergedAsrCounter = 0;
    /**
     * Opened by sendEmptyNlRequest and set to null after a rejection; while it is null, requests
     * meant for it are only logged.
     */
    private GrpcStream stream;
    /**
     * Not final because start shuts it down and installs a fresh one.
     */
    private ExecutorService executor;

    public OnDeviceAsrRequestExecutor(OnDeviceCesConnection controller,
                                      CloudClient asrSession,
                                      CloudRequestSender requestQueue,
                                      OnDeviceAsrResultHandler resultHandler,
                                      BixbyRequestCreator requestFactory,
                                      StreamFactory streamFactory) {
        this.controller = controller;
        this.asrSession = asrSession;
        this.requestQueue = requestQueue;
        this.resultHandler = resultHandler;
        this.requestFactory = requestFactory;
        this.streamFactory = streamFactory;
        this.executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Runs on the executor when sendEvent queues it. If the cloud session is not connected, the
     * audio end waits in pendingAudioEndTask, so it reaches the cloud only after
     * sendAccumulatedAudio has sent the buffered audio.
     */
    private void sendAudioEndWhenReady(String hypothesis) {
        Runnable sendAudioEndRunnable =
                () -> forwardAudioEnd(hypothesis);

        // Audio end is kept until the buffered audio has been handed to the cloud session
        if (!asrSession.isConnected()) {
            LogModule.CoreSvc.info("OnDeviceAsrRequestExecutor", "keep sendAudioEndRunnable");
            pendingAudioEndTask = sendAudioEndRunnable;
        } else {
            sendAudioEndRunnable.run();
        }
    }

    /**
     * Runs on the executor for each request that isAvailable holds back; it sends the request's
     * underlying request object on the current stream.
     */
    private void sendBixbyRequest(BixbyRequest request) {
        LogModule.CoreSvc.info("OnDeviceAsrRequestExecutor", "sendBixbyRequest : " + request.getType());

        if (stream != null) {
            stream.send(request.getVivRequest());
        } else {
            LogModule.CoreSvc.error("OnDeviceAsrRequestExecutor", "sendBixbyRequest error; no stream : " + request.getType());
        }
    }

    /**
     * Builds the request from the final text and annotation; it relies on the stream opened by
     * sendEmptyNlRequest.
     */
    private void sendNaturalLanguageRequest(String finalAsrText, String finalAsrAnnotation) {
        LogModule.CoreSvc.info("OnDeviceAsrRequestExecutor", "sendNaturalLanguageRequest: send finalAsrText to server");
        if (stream != null) {
            BixbyRequest request = requestFactory.createNaturalLanguageRequest(finalAsrText, finalAsrAnnotation);
            stream.send(request.getVivRequest());
        } else {
            LogModule.CoreSvc.info("OnDeviceAsrRequestExecutor", "sendNaturalLanguageRequest ignored. Current Stream is not valid");
        }
    }

    private void scheduleSendAccumulatedAudio() {
        submitTask(this::sendAccumulatedAudio);
    }

    /**
     * The clear is queued rather than run now, so it runs before the empty-request task that
     * shouldSkip queues right after this call.
     */
    private void startAsrMetaSession(Bundle bundle, Runnable doneCallback, boolean isSessionContinuous) {
        requesting = true;
        mergedAsrCounter = 0;
        // The last argument is always true here.
        controller.startExecution(resultHandler, bundle, isSessionContinuous, true);
        metadataDoneCallback = doneCallback;
        asrSession.setSuspended(true);
        scheduleClearLastRequest();
    }

    /**
     * A missing bundle counts as AEC off. The request goes through requestQueue and then gets its
     * own stream, which replaces any earlier stream reference.
     */
    private void sendEmptyNlRequest(Bundle bundle, boolean isSessionContinuous, InputMethodType inputMethodType) {
        LogModule.CoreSvc.info("OnDeviceAsrRequestExecutor", "sendEmptyNlRequest start");
        boolean isAecEnabled;
        if (bundle != null) {
            isAecEnabled = bundle.getBoolean("isAEC", false);
        } else {
            isAecEnabled = false;
        }
        BixbyRequest request = requestFactory.createIntentRequestWithIds(
                isSessionContinuous, null, 0L, null, isAecEnabled);

        // inputMethodType must be non-null because name() is called on it.
        BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, inputMethodType.name());

        DebugLog.logError("[Cloud][CES][Request]", "sendVivRequest for OnDeviceBixby (emptyNl)");
        requestQueue.sendRequest(request);
        stream = streamFactory.createStream(request);

        LogModule.CoreSvc.info("OnDeviceAsrRequestExecutor", "sendEmptyNlRequest end");
    }

    private void scheduleClearLastRequest() {
        submitTask(this::clearLastRequest);
    }

    private void clearLastRequest() {
        LogModule.CoreSvc.info("OnDeviceAsrRequestExecutor", "clearLastRequest");
        audioBuffer.reset();
        pendingRequests.clear();
        pendingAudioEndTask = null;
    }

    /**
     * Order matters here. The stream is cancelled and nulled first, so later stream sends are only
     * logged. The done callback runs before any audio goes out. The held audio end runs only after
     * the audio, and the held requests are replayed last.
     */
    private void sendAccumulatedAudio() {
        LogModule.CoreSvc.info("OnDeviceAsrRequestExecutor", "sendAccumulatedAudio");
        if (stream != null) {
            stream.cancel("OnDevice Rejection");
            stream = null;
        }

        BixbyTracker.restoreLaunchMethod();

        metadataDoneCallback.run();
        LogModule.CoreSvc.info("OnDeviceAsrRequestExecutor", "sendAsrMetadata Done");

        byte[] audioData;

        // With an empty buffer, no audio is sent and any held audio end stays pending.
        if (audioBuffer.size() > 0) {
            byte[] byteArray = audioBuffer.toByteArray();
            LogModule.CoreSvc.info("OnDeviceAsrRequestExecutor", "mAudioDataStream length : " + byteArray.length);
            try {
                // For example, three buffered 640-byte chunks become one 1920-byte array sent in a
                // single sendBytes call.
                audioData = Arrays.copyOfRange(byteArray, 0, byteArray.length);
            } catch (Exception e) {
                LogModule.CoreSvc.error("OnDeviceAsrRequestExecutor", e.getMessage());
                audioData = audioBuffer.toByteArray();
            }

            asrSession.sendBytes(audioData);
            LogModule.CoreSvc.info("OnDeviceAsrRequestExecutor", "Audio Data Size : " + audioData.length);

            if (pendingAudioEndTask != null) {
                LogModule.CoreSvc.info("OnDeviceAsrRequestExecutor", "Got audio end already");
                pendingAudioEndTask.run();
                pendingAudioEndTask = null;
            }
        }

        // Each held request is passed to the cloud session's isAvailable; the list itself stays
        // until the next clear.
        pendingRequests.forEach(asrSession::isAvailable);
    }

    /**
     * Queued by shouldSkip so the request and stream are created on the executor thread.
     */
    private void sendEmptyNlRequestInBackground(Bundle bundle, boolean isSessionContinuous, InputMethodType inputMethodType) {
        sendEmptyNlRequest(bundle, isSessionContinuous, inputMethodType);
    }

    private void writeAudioToStream(byte[] data) {
        asrSession.sendBytes(data);
    }

    private void forwardAudioEnd(String hypothesis) {
        asrSession.sendEvent(true, hypothesis);
    }

    /**
     * If the executor is null, tasks are dropped with a warning and never run.
     */
    protected void submitTask(Runnable runnable) {
        if (executor != null) {
            executor.submit(runnable);
        } else {
            LogModule.CoreSvc.warn("OnDeviceAsrRequestExecutor", "executorService is already finished");
        }
    }

    /**
     * Opens the gRPC stream for a request; called once per sendEmptyNlRequest.
     */
    public interface StreamFactory {
        GrpcStream createStream(BixbyRequest cloudRequest);
    }

    /**
     * The failure is reported as an on-device ASR failure, with the numeric code turned into a
     * string. The full suspend that follows queues a buffer clear and releases the stream.
     */
    @Override
    public void onRequestFailed(int error, String errorMessage) {
        ErrorEvent event = new ErrorEvent(errorMessage, null, ErrorCode.ONDEVICE_ASR_FAILURE, String.valueOf(error), errorMessage, true);
        ErrorReporter.reportError(event);
        setSuspended(true);
    }

    /**
     * The update runnable runs synchronously on the caller's thread, before the send is queued.
     * The toast is prepared with false here, while onAsrRejected passes true.
     */
    @Override
    public void sendNaturalLanguageRequest(Context context, String finalAsr, String annotation, Map<String, String> params, Runnable asrUpdateRunnable) {
        if (asrUpdateRunnable != null) {
            asrUpdateRunnable.run();
        }

        submitTask(() -> sendNaturalLanguageRequest(finalAsr, annotation));
        controller.getOnDeviceContext().prepareSimpleToast(false, finalAsr, annotation, "");
    }

    /**
     * Handled as a rejected end of audio, so it follows the queued, possibly deferred audio-end
     * path.
     */
    @Override
    public void onAsrRejectionFinished(Context context, String asr) {
        LogModule.CoreSvc.info("OnDeviceAsrRequestExecutor", "onAsrRejectionFinished");
        sendEvent(true, asr);
    }

    /**
     * The replay is queued, so it runs after any tasks already on the executor.
     */
    @Override
    public void onAsrRejected(Context context, String asr) {
        LogModule.CoreSvc.info("OnDeviceAsrRequestExecutor", "onAsrRejection");
        scheduleSendAccumulatedAudio();
        controller.getOnDeviceContext().prepareSimpleToast(true, asr, "", "");
    }

    @Override
    public void start() {
        // Queued tasks are interrupted or discarded, and a new executor takes later tasks.
        if (executor != null) {
            executor.shutdownNow();
        }
        executor = Executors.newSingleThreadExecutor();

        // Runs after the new executor exists, so its clear task lands on the new queue.
        setSuspended(true);
        asrSession.start();
        controller.getOnDeviceContext().reset();
    }

    /**
     * With false, only the controller is released and requesting is cleared; the buffers and
     * stream stay. With true, the stream is released but the field keeps its reference.
     */
    @Override
    public void setSuspended(boolean suspended) {
        LogModule.CoreSvc.info("OnDeviceAsrRequestExecutor", "release, closeStream = " + suspended);
        controller.release(suspended);

        if (suspended) {
            scheduleClearLastRequest();

            if (stream != null) {
                stream.release();
            }

            asrSession.setSuspended(true);
        }

        requesting = false;
    }

    /**
     * Always returns true. When the cloud session is not connected, the request is both held for
     * replay and queued for sending on the stream.
     */
    @Override
    public boolean isAvailable(BixbyRequest request) {
        // Requests are kept so they can be replayed to the cloud session after an on-device rejection
        if (!asrSession.isConnected()) {
            pendingRequests.add(request);
            submitTask(() -> sendBixbyRequest(request));
        } else {
            asrSession.isAvailable(request);
        }

        return true;
    }

    /**
     * Audio goes to the on-device controller first. If the controller refuses it, false is
     * returned and the audio is neither buffered nor forwarded.
     */
    @Override
    public boolean sendBytes(byte[] data) {
        if (!controller.writeAudio(data)) {
            LogModule.CoreSvc.info("OnDeviceAsrRequestExecutor", "audio data has not sent to on device");
            return false;
        }

        // Audio is buffered until the cloud session takes over
        if (!asrSession.isConnected()) {
            try {
                mergedAsrCounter += 1;
                LogModule.CoreSvc.debug("OnDeviceAsrRequestExecutor", "audio data write MergedAsrCounter[" + mergedAsrCounter + "]");
                audioBuffer.write(data);
                return true;
            } catch (IOException e) {
                LogModule.CoreSvc.error("OnDeviceAsrRequestExecutor", e.getMessage());
                return false;
            }
        }

        // Forwarding through the executor keeps this write behind any queued sendAccumulatedAudio,
        // so buffered audio reaches the cloud first.
        submitTask(() -> writeAudioToStream(data));
        return true;
    }

    @Override
    public void sendText(String requestId, String sessionId, ExecutionListener listener, boolean epdEnabled) {
        asrSession.sendText(requestId, sessionId, listener, epdEnabled);
    }

    @Override
    public BixbyRequest sendRequest(long requestId, boolean isSessionContinuous,
                                    Bundle bundle, boolean isCarMode, RecognitionMode recognitionMode) {
        return asrSession.sendRequest(requestId, isSessionContinuous, bundle, isCarMode, recognitionMode);
    }

    /**
     * Always returns true. When logging is restricted, only the hypothesis length is logged;
     * otherwise the full text is logged at debug level.
     */
    @Override
    public boolean sendEvent(boolean onDeviceRejected, String onDeviceHypothesis) {
        if (LogModule.isLoggable()) {
            LogModule.CoreSvc.info("OnDeviceAsrRequestExecutor", "sendAudioEnd: " + onDeviceRejected + ", hypothesis length: " + (onDeviceHypothesis == null ? 0 : onDeviceHypothesis.length()));
        } else {
            LogModule.CoreSvc.debug("OnDeviceAsrRequestExecutor", "sendAudioEnd: " + onDeviceRejected + ", hypothesis: " + onDeviceHypothesis);
        }

        // An accepted event only flushes on-device audio. A rejected one is queued so it follows
        // earlier tasks, and it may be kept until the buffered audio is sent.
        if (!onDeviceRejected) {
            controller.flushAudio();
        } else {
            submitTask(() -> sendAudioEndWhenReady(onDeviceHypothesis));
        }

        return true;
    }

    /**
     * The stream is cancelled but the field is kept. The buffer clear is queued, while the cloud
     * cancel and controller release happen at once.
     */
    @Override
    public void cancel(String reason) {
        LogModule.CoreSvc.info("OnDeviceAsrRequestExecutor", "cancelRequest : " + reason);
        scheduleClearLastRequest();
        asrSession.cancel(reason);

        // cancel cancels an active stream with the reason and releases it.
        if (stream != null) {
            stream.cancel(reason);
        }

        controller.release(true);
    }

    @Override
    public boolean isConnected() {
        // True only between shouldSkip and the next setSuspended, and only while the controller
        // reports isActive.
        return requesting && controller.isActive();
    }

    /**
     * Passes straight to the cloud session's isAvailable, without holding the request for replay.
     */
    @Override
    public boolean handleResult(BixbyRequest request) {
        return asrSession.isAvailable(request);
    }

    /**
     * Always returns true. The isAsrMetadataSession flag goes to startExecution as its continuity
     * argument, while isSessionContinuous goes into the empty request.
     */
    @Override
    public boolean shouldSkip(Bundle bundle, boolean isSessionContinuous, Runnable metadataDoneCallback, boolean isAsrMetadataSession, InputMethodType inputMethodType) {
        LogModule.CoreSvc.info("OnDeviceAsrRequestExecutor", "sendAsrMetaRequest");
        startAsrMetaSession(bundle, metadataDoneCallback, isAsrMetadataSession);
        submitTask(() -> sendEmptyNlRequestInBackground(bundle, isSessionContinuous, inputMethodType));
        return true;
    }
}
