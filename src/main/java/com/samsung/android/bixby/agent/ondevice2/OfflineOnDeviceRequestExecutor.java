/*
 * Adapts the cloud-client contract to an on-device engine that handles offline commands. Each
 * voice turn begins in shouldSkip, which resets the engine session, clears the request queue and
 * stores a metadata request. Audio then goes in through sendBytes, and sendEvent flushes it. When
 * recognized text arrives through sendNaturalLanguageRequest, a single-thread executor builds an
 * intent request from the stored metadata, dispatches it, takes the dispatcher's stream and sends
 * over it any requests that isAvailable queued while the stream was not ready. setSuspended,
 * cancel and start release the engine and the stream and clear the queue.
 */
package com.samsung.android.bixby.agent.ondevice2;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.event.ErrorReporter;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.ondevice.stream.OnDeviceNlRequestExecutor;
import com.samsung.android.bixby.agent.ondevice.stream.OnDeviceNlStream;
import com.samsung.android.bixby.agent.capsule.action.ErrorCode;
import com.samsung.android.bixby.agent.viv.event.ErrorEvent;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.CloudClient;
import com.samsung.android.bixby.agent.request.CloudRequestSender;
import com.samsung.android.bixby.agent.request.OnSendRequestListener;
import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.request2.RequestType;
import com.samsung.android.bixby.agent.viv.stream.ExecutionListener;
import com.samsung.android.bixby.agent.viv.stream.GrpcStream;
import com.samsung.android.bixby.agent.viv.stream.VivRequestContext.ProfileSource;
import com.samsung.android.bixby.agent.api.VoiceServiceController.RecognitionMode;
import com.tellerix.protos.viv.VivRequest;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * {@link CloudClient} type executor, which sends command text and voice to the on-device engine
 * for offline commands.
 */

public class OfflineOnDeviceRequestExecutor implements CloudClient, OfflineCommandListener
{
    /**
     * Engine connection used to start execution, write and flush audio, release, and reach its
     * on-device context.
     */
    private final OnDeviceCesConnection onDeviceEngine;
    /**
     * Handler passed to the engine each time resetSession starts execution.
     */
    private final OnDeviceAsrResultHandler session;
    private final BixbyRequestCreator requestFactory;
    /**
     * Supplies the last INTENT timestamp, which becomes the prior request id of each metadata
     * request.
     */
    private final ProfileSource requestIdStore;

    /**
     * Notified of every metadata request built in shouldSkip.
     */
    private final OnSendRequestListener requestSender;
    /**
     * Every use casts this to OnDeviceNlRequestExecutor to reach its stream, so any other
     * implementation fails with ClassCastException.
     */
    private final CloudRequestSender requestDispatcher;

    /**
     * Single-threaded, so submitted tasks run one at a time in submission order. start() replaces
     * it with a new one.
     */
    private ExecutorService executorService;

    /**
     * Holds requests that arrive before the stream is ready. Its monitor also guards the switch of
     * streamReady to true, so queuing and flushing cannot interleave.
     */
    private final ArrayList<BixbyRequest> pendingRequests = new ArrayList<>();

    /**
     * Set by shouldSkip. While it is null, sendNaturalLanguage uses request id 0, no prior id and
     * no wait for app context.
     */
    private BixbyRequest pendingMetaRequest;

    /**
     * Taken from the dispatcher after each natural-language dispatch and read by both send
     * helpers.
     */
    private GrpcStream currentStream;
    /**
     * Set by resetSession and cleared by setSuspended. isConnected also needs the engine to be
     * active.
     */
    private boolean asrStarted=false;
    /**
     * Written from the executor thread and from callers of resetSession, setSuspended and
     * sendText, so the write is volatile.
     */
    private volatile boolean streamReady=false;
    /**
     * Counts audio chunks the engine accepted since the last reset. It is only logged.
     */
    private int mergedAsrCount = 0;

    public OfflineOnDeviceRequestExecutor(OnDeviceCesConnection onDeviceEngine, OnDeviceAsrResultHandler session, BixbyRequestCreator requestFactory, CloudRequestSender requestDispatcher, OnSendRequestListener requestSender, ProfileSource requestIdStore)
    {
        this.onDeviceEngine = onDeviceEngine;
        this.session = session;
        this.requestFactory = requestFactory;
        this.requestDispatcher = requestDispatcher;
        this.requestSender = requestSender;
        this.requestIdStore = requestIdStore;
        this.executorService = Executors.newSingleThreadExecutor();
    }

    /**
     * Deferring the clear to the executor lets it run after tasks already submitted, such as a
     * pending sendNaturalLanguage.
     */
    private void scheduleClearRequests() {
        runOnExecutor(() -> clearRequests());
    }

    private void clearRequests() {
        LogModule.CoreSvc.info("OfflineOnDeviceRequestExecutor", "clearLastRequest");
        synchronized (pendingRequests) {
            pendingRequests.clear();
        }
    }

    private void sendRequest(final BixbyRequest request) {
        LogModule.CoreSvc.info("OfflineOnDeviceRequestExecutor", "sendBixbyRequest : " + request.getRequestIdText());

        if (currentStream != null) {
            currentStream.send(request.getVivRequest());
        } else {
            LogModule.CoreSvc.error("OfflineOnDeviceRequestExecutor", "sendBixbyRequest error; no stream : " + request.getRequestIdText());
        }
    }


    /**
     * Unlike sendRequest, this has no null check; its only caller checks that the stream is
     * non-null first.
     */
    private void sendStreamRequest(final BixbyRequest request) {
        currentStream.send(request.getVivRequest());
    }

    private void sendNaturalLanguage(String requestText, Runnable resultCallback) {
        // Parses the metadata request's id text as a decimal long, so text that is not numeric
        // throws NumberFormatException on the executor thread.
        final Long requestId = (pendingMetaRequest == null) ? Long.valueOf(0) : Long.parseLong(pendingMetaRequest.getRequestIdText());
        final Long priorRequestId = (pendingMetaRequest == null) ? null : Long.valueOf(pendingMetaRequest.getPriorRequestId());
        final boolean waitForAppContext = pendingMetaRequest == null ? false : pendingMetaRequest.isWaitForAppContext();

        LogModule.CoreSvc.info("OfflineOnDeviceRequestExecutor", "[" + requestId + "] " + "send nlRequest to eNLU, prior = " + priorRequestId);

        // Reuses the metadata request's id, prior id and app-context flag, which ties the intent
        // request to the turn that shouldSkip opened.
        final BixbyRequest bixbyRequest = requestFactory.createIntentRequestWithSession(requestText, waitForAppContext, null, requestId, priorRequestId);

        bixbyRequest.markFlagged();

        this.requestDispatcher.sendRequest(bixbyRequest);

        // Read after the dispatch, so it holds whatever stream the dispatcher has at that point.
        currentStream = ((OnDeviceNlRequestExecutor)this.requestDispatcher).getStream();
        synchronized (pendingRequests) {
            // Setting the flag inside the same lock that isAvailable takes means each request is
            // either in the queue before this flush or sent directly afterwards.
            streamReady=true;

            final GrpcStream stream = currentStream;

            // flush requests queued before the stream was ready
            if (stream != null) {
                pendingRequests.forEach(tmp -> sendStreamRequest(tmp));
            }
        }

        // Runs on the executor thread, after both the dispatch and the flush.
        if (resultCallback != null) {
            resultCallback.run();
        }
    }

    /**
     * Prepares a fresh turn: starts engine execution, drops the old stream and empties the queue.
     * Readiness waits for the next sendNaturalLanguage.
     */
    private void resetSession(Bundle bundle,  boolean push2TalkAsrOnly) {

        asrStarted = true;
        streamReady = false;
        mergedAsrCount = 0;

        this.onDeviceEngine.startExecution(this.session, bundle, push2TalkAsrOnly, false);

        final OnDeviceNlStream stream = ((OnDeviceNlRequestExecutor) requestDispatcher).getStream();

        if(stream!=null)
            stream.release();

        // Requests queued during the previous turn are cleared immediately.
        clearRequests();
    }

    @Override
    public void onRequestFailed(int errorCode, String errMsg) {
        // The numeric code travels as a string. setSuspended(true) then closes the stream and
        // schedules the queue clear.
        ErrorReporter.reportError(new ErrorEvent(errMsg, null, ErrorCode.ONDEVICE_OFFLINE_COMMAND_FAILURE,
                String.valueOf(errorCode), errMsg, true));
        setSuspended(true);
    }

    @Override
    public void sendNaturalLanguageRequest(Context context, String requestText, String sanitizedText, Map<String, String> extra, Runnable resultCallback)
    {
        LogModule.CoreSvc.info("OfflineOnDeviceRequestExecutor", "sendNaturalLanguageRequest");
        // Submitted to the executor so the send is ordered with queued clears and direct sends.
        runOnExecutor(() -> sendNaturalLanguage(requestText, resultCallback));
    }

    @Override
    public void onAsrRejectionFinished(Context context, String reason) {
        LogModule.CoreSvc.info("OfflineOnDeviceRequestExecutor", "unsupported: onAsrRejectionFinished");
    }

    @Override
    public void onAsrRejected(Context context, String reason) {
        LogModule.CoreSvc.error("OfflineOnDeviceRequestExecutor", "unsupported: onAsrRejection");
        // Shows a toast that carries the rejection reason.
        onDeviceEngine.getOnDeviceContext().prepareSimpleToast(true, reason, "", "unsupported");
    }

    @Override
    public void start() {
        // Queued tasks are discarded, and a new executor takes later tasks.
        if(executorService!=null){
            // shutdownNow interrupts a running task and discards queued ones. Later runOnExecutor
            // calls use the new executor.
            executorService.shutdownNow();
        }
        executorService=Executors.newSingleThreadExecutor();
        // Releases the engine with the stream closed, then resets the engine's context.
        setSuspended(true);
        onDeviceEngine.getOnDeviceContext().reset();
    }

    @Override
    public void setSuspended(boolean closeStream) {
        LogModule.CoreSvc.info("OfflineOnDeviceRequestExecutor", "release, closeStream = " + closeStream);

        // The engine is released in both cases, but only closeStream true also schedules the queue
        // clear and releases the dispatcher's stream.
        this.onDeviceEngine.release(closeStream);

        if(closeStream) {
            scheduleClearRequests();
            OnDeviceNlStream stream = ((OnDeviceNlRequestExecutor) requestDispatcher).getStream();

            if(stream!=null){
                stream.release();
            }
        }

        // From here on, isAvailable queues requests until the next sendNaturalLanguage sets the
        // flag again.
        streamReady = false;
        asrStarted = false;
    }

    @Override
    public boolean isAvailable(BixbyRequest bixbyRequest) {
        // Checking the flag under the lock keeps this decision atomic with respect to the flag
        // switch in sendNaturalLanguage.
        synchronized (pendingRequests) {
            if(!streamReady){
                pendingRequests.add(bixbyRequest);
            }
            else {
                runOnExecutor(() -> sendRequest(bixbyRequest));
            }
        }
        // Returns true in both branches, so a request is always accepted, either queued or
        // scheduled.
        return true;
    }

    @Override
    public boolean sendBytes(byte[] bytes) {
        // A refused chunk returns false and leaves the counter unchanged.
        boolean success = this.onDeviceEngine.writeAudio(bytes);
        if(!success) {
            LogModule.CoreSvc.info("OfflineOnDeviceRequestExecutor", "audio data has not sent to on device");
            return success;
        }

        mergedAsrCount++;
        LogModule.CoreSvc.debug("OfflineOnDeviceRequestExecutor", "audio data MergedAsrCounter[" + mergedAsrCount + "]");
        return true;
    }

    @Override
    public void sendText(String requestId, String sessionId, ExecutionListener listener, boolean epdEnabled) {
        // Only marks the stream not ready; nothing is sent.
        streamReady=false;
    }

    @Override
    public BixbyRequest sendRequest(long requestId, boolean isAddPartialASR, Bundle bundle, boolean push2TalkAsrOnly,
        RecognitionMode recognitionMode) {
        LogModule.CoreSvc.error("OfflineOnDeviceRequestExecutor", "unsupported: createAsrMetaRequest");
        // Returns a placeholder request of type DUMMY_FOR_OFFLINE_COMMAND with an empty payload.
        return new BixbyRequest(RequestType.DUMMY_FOR_OFFLINE_COMMAND, VivRequest.newBuilder().build(), null);
    }

    @Override
    public boolean sendEvent(boolean sendRejectionInfoToCloud, String hypothesis) {
        // Rejection info is only logged; nothing goes to the cloud.
        if (sendRejectionInfoToCloud) {
            LogModule.CoreSvc.error("OfflineOnDeviceRequestExecutor", "rejection ignored");
        }

        // When loggable, only the hypothesis length is logged, and null counts as 0; otherwise the
        // full text goes to the debug level.
        if (LogModule.isLoggable()) {
            LogModule.CoreSvc.info("OfflineOnDeviceRequestExecutor", "sendAudioEnd: hypothesis length: " +
                (hypothesis == null ? 0 : hypothesis.length()));
        } else {
            LogModule.CoreSvc.debug("OfflineOnDeviceRequestExecutor", "sendAudioEnd: hypothesis: " + hypothesis);
        }

        // Flushing the engine's audio marks the end of input for this turn.
        this.onDeviceEngine.flushAudio();

        return true;
    }

    @Override
    public void cancel(String reason) {
        LogModule.CoreSvc.info("OfflineOnDeviceRequestExecutor", "cancelRequest : " + reason);
        // The queue clear waits its turn on the executor, but the stream and the engine are
        // released at once.
        scheduleClearRequests();
        OnDeviceNlStream stream = ((OnDeviceNlRequestExecutor) requestDispatcher).getStream();

        if(stream!=null) {
            stream.release();
        }
        this.onDeviceEngine.release(true);
    }

    @Override
    public boolean isConnected() {
        return asrStarted && onDeviceEngine.isActive();
    }

    @Override
    public boolean handleResult(BixbyRequest bixbyRequest) {
        LogModule.CoreSvc.error("OfflineOnDeviceRequestExecutor", "unsupported: sendAsrMetaRequest");
        // Always reports the result as not handled.
        return false;
    }

    @Override
    public boolean shouldSkip(Bundle languagePack, boolean waitForAppContext, Runnable prepareStream, boolean push2TalkAsrOnly, InputMethodType inputMethodType)
    {
        LogModule.CoreSvc.info("OfflineOnDeviceRequestExecutor", "sendAsrMetaRequest");

        // Resets before building the metadata request, so the new turn starts with an empty queue
        // and no old stream.
        resetSession(languagePack, push2TalkAsrOnly);

        // The request id comes from the factory's timestamp, and the prior id from the stored
        // INTENT timestamp.
        final long requestId = requestFactory.getRequestTimestamp();
        final long priorRequestId = requestIdStore.getTimestamp(RequestType.INTENT);

        // Stored so that the next sendNaturalLanguage can copy its ids and app-context flag into
        // the intent request.
        pendingMetaRequest = new BixbyRequest(RequestType.DUMMY_FOR_OFFLINE_COMMAND, VivRequest.newBuilder().setMetadataEvent(VivRequest.Metadata.newBuilder()
                .setRequestId(requestId).setPriorRequestId(priorRequestId).setConversationId(ConversationSession.getInstance().getConversationId())
                .setWaitForAppContext(waitForAppContext)).build(), null);

        requestSender.onSendRequest(pendingMetaRequest, null);

        // Always returns true once the session is reset and the metadata request is handed to
        // requestSender.
        return true;
    }

    /**
     * Executes the specified task on the executor, or logs a warning if it has already been shut down.
     *
     * @param task the task to run
     */
    protected void runOnExecutor(Runnable task) {
        // Read once into a local, so the null check and submit use the same reference even if
        // start() replaces the field meanwhile.
        final ExecutorService executorService = this.executorService;

        if (executorService != null) {
            executorService.submit(task);

        } else {
            LogModule.CoreSvc.warn("OfflineOnDeviceRequestExecutor", "executorService is already finished");
        }
    }
}
