/*
 * Sends requests to the server over one bidirectional gRPC stream and forwards the server's
 * responses to a listener. open() creates the stream from the stub and wires its response
 * callbacks to the listener. send() logs a request and posts it to a private HandlerThread, whose
 * handleMessage() writes it to the stream, so requests go out one at a time in posting order on
 * that thread. release() stops that thread and swaps the listener for the default one. Errors can
 * be held back: failWith() stores an error and its handler, and setErrorHandlingMethod(1) delivers
 * it.
 */
package com.samsung.android.bixby.agent.viv.stream;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.device.DeviceState;
import com.samsung.android.bixby.agent.latency.LatencyLogger;
import com.samsung.android.bixby.agent.log.DebugLog;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.tellerix.protos.service.VivServiceGrpc;
import com.tellerix.protos.viv.VivRequest;
import com.tellerix.protos.viv.VivResponse;

import io.grpc.stub.StreamObserver;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

/**
 * Handles the bidirectional gRPC stream that sends requests to the server
 * and receives its responses.
 */
public final class VivGrpcStream
        extends AbstractVivCall
        implements Handler.Callback {

    private static final String TAG = "VivGrpcStream";
    private static final int DISPATCH_REQUEST = 1;

    /**
     * Set by the first audio request so only that one is logged as the first audio send for this
     * stream; nothing clears it after construction.
     */
    private final AtomicBoolean audioSent = new AtomicBoolean();
    private Handler handler;
    /**
     * Shared by all instances and used only to number the handler threads' names.
     */
    private static int threadCounter;
    private HandlerThread handlerThread;
    private StreamObserver<VivRequest> vivStream = null;
    /**
     * 1 means errors are handled at once; 0 makes the observer store them through failWith until
     * this is set back to 1.
     */
    private int errorHandlingMethod = 1;
    /**
     * Last error stored by failWith; errorHandler is the consumer that setErrorHandlingMethod(1)
     * passes it to.
     */
    private Throwable error;
    private Consumer<Throwable> errorHandler;

    /**
     * Constructor.
     * Starts the handler thread that dispatches requests to the stream.
     *
     * @param stub     client stub
     * @param listener Observer used for streams.
     */
    public VivGrpcStream(VivServiceGrpc.VivServiceStub stub, VivResponseObserver listener) {
        super(stub, listener);
        initHandler();
        audioSent.set(false);
    }

    /**
     * The thread must be started before its looper exists for the Handler, and every message
     * posted to the handler later runs in handleMessage on this thread.
     */
    private void initHandler() {
        handlerThread = new HandlerThread("vivCesThread-" + threadCounter);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), this);
        threadCounter++;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning true tells the Looper the message was handled; codes other than
        // DISPATCH_REQUEST return false.
        boolean responded = true;
        switch (msg.what) {
            case DISPATCH_REQUEST:
                VivRequest request = (VivRequest) msg.obj;
                // A null request is logged and dropped, but the message still counts as handled.
                if (request == null) {
                    LogModule.CoreSvc.error(TAG, "request is null, and the request is not dispatched to server");
                    break;
                }
                try {
                    // If open() has not run yet, the request is dropped with a warning rather than
                    // kept for later.
                    if (vivStream != null) { // May not be open yet
                        vivStream.onNext(request);
                        logSent(request);
                    } else {
                        LogModule.CoreSvc.warn(TAG, "vivStream is null and invalid");
                    }
                } catch (Exception exp) {
                    LogModule.CoreSvc.errorWithThrowable(TAG, "Handle Request dispatching VivRequest to Server is failed", exp);
                }
                break;
            default:
                responded = false;
                break;
        }
        return responded;
    }

    /**
     * Logs the request's experiment assignments and metadata, posts it through dispatchRequest,
     * and for metadata requests records the metadata type with the tracker. The result says
     * whether the message was queued, not whether the server received it.
     */
    private boolean sendRequest(Object object) {
        VivRequest request = (VivRequest) object;

        for (VivRequest.ExperimentAssignment assignment : request.getMetadataEvent().getExperimentAssignmentsList()) {
            DebugLog.logInfo(TAG, "Experiment - id " + assignment.getId() + " bucket " + assignment.getBucketLabel() + " payload -" + assignment.getPayload());
        }
        DebugLog.logError("[Cloud][CES][Request]",
                "sendVivRequest" +
                        " [" + request.getMetadataEvent().getRequestId() +
                        ", " + request.getTypeCase().name() +
                        " : " + (request.getMetadataEvent() != null ? request.getMetadataEvent().getTypeCase().name() : "NONE") +
                        ", prior = " + (request.getMetadataEvent() != null ? request.getMetadataEvent().getPriorRequestId() : "NONE") +
                        ", conversation = " + (request.getMetadataEvent() != null ? request.getMetadataEvent().getConversationId() : "NONE") +
                        ", CAN = " + (request.getMetadataEvent() != null ? request.getMetadataEvent().getCan().getLanguage() : "NONE") +
                        ", rev [" + (request.getMetadataEvent() != null ? request.getMetadataEvent().getCan().getRevision() : "NONE") + "]" +
                        ", PersonalResultsAllowedLocked = " + DeviceState.getInstance().getListening() + "]" +
                        ", AllowedLocked = " + DeviceState.getInstance().getConnected() +
                        ", " + sessionId +
                        ", ClientVersion = " + PackageUtils.getOwnVersionName());
        boolean sent = dispatchRequest(request);
        if (!sent) {
            LogModule.CoreSvc.error(TAG, "Was not sent!");
        }
        VivRequest.Metadata metadata = request.getMetadataEvent();
        // Only requests whose payload case is the metadata event are tracked, under the metadata's
        // own type name.
        if (metadata != null &&
                VivRequest.TypeCase.METADATAEVENT.equals(request.getTypeCase())) {
            BixbyTracker.trackEvent(TrackingEvent.REQUEST_TYPE, metadata.getTypeCase().name());
        }

        return sent;
    }

    /**
     * For example, with three audio requests the first logs the first audio send event and the
     * next two go through logRequest; every non-audio request goes through logRequest.
     */
    private void logSent(VivRequest request) {
        if (!audioSent.get() && request.getTypeCase().name().equals(VivRequest.TypeCase.ASR2AUDIODATA.name())) {
            audioSent.set(true);
            LatencyLogger.logEvent(TAG, "audio_send", "request", "server", "first");
        } else {
            LatencyLogger.logRequest(TAG, request, "server");
        }
    }

    @Override
    public boolean open() {
        LogModule.CoreSvc.info(TAG, "construct [viv stream id = " + getId() + "]");
        LatencyLogger.logEvent(TAG, "stream", "unspecified", "server", "start");

        DebugLog.logInfo(TAG, "grpc stream " + getId() + " is going to be constructed.");

        // The stub returns the request side of the stream. The anonymous observer reads the
        // listener field at each callback, so responses arriving after release() reach the default
        // listener.
        this.vivStream = stub.vivStream(new StreamObserver<VivResponse>() {
            @Override
            public void onNext(VivResponse value) {
                LogModule.CoreSvc.verbose("VivServiceGrpc.VivServiceStub.vivStream", "Type: " + value.getTypeCase());

                LatencyLogger.logResponse(TAG, value, "server");

                listener.onNext(value);
            }

            @Override
            public void onError(Throwable t) {
                LogModule.CoreSvc.errorWithThrowable("VivServiceGrpc.VivServiceStub.vivStream", "Got error for stream [" + getId() + "]", t);
                listener.onError(t);
            }

            @Override
            public void onCompleted() {
                LogModule.CoreSvc.verbose("VivServiceGrpc.VivServiceStub.vivStream", "Completed, " + startTime);
                listener.onComplete();
            }
        });
        LatencyLogger.logEvent(TAG, "stream", "unspecified", "server", "end");
        // released is true while the stream is open; isActive returns it and release() only acts
        // when it is set.
        released = true;
        return true;
    }

    @Override
    public void setErrorHandlingMethod(int errorHandlingMethod) {
        LogModule.CoreSvc.info(TAG, startTime + " setErrorHandlingMethod : " + errorHandlingMethod);
        LogModule.CoreSvc.info(TAG, startTime + " lastError : " + error);

        this.errorHandlingMethod = errorHandlingMethod;
        // A stored error is delivered only when switching to 1 with both the error and its handler
        // set. The error is not cleared, so each later call with 1 delivers it again.
        if (errorHandlingMethod == 1 && error != null && errorHandler != null) {
            errorHandler.accept(error);
        }
    }

    @Override
    public void failWith(Throwable exceptionToDump, Consumer<Throwable> function) {
        LogModule.CoreSvc.info(TAG, "setError : " + exceptionToDump);
        this.error = exceptionToDump;
        this.errorHandler = function;
    }

    @Override
    public boolean send(VivRequest value) {
        return sendRequest(value);
    }

    @Override
    public long getId() {
        // The id is the superclass's startTime, and it is what the log lines and the observer use
        // to name this stream.
        return startTime;
    }

    @Override
    public int getErrorHandlingMethod() {
        return errorHandlingMethod;
    }

    @Override
    public boolean isActive() {
        return released;
    }

    /**
     * Returns false when the handler is gone, which happens after release, or when sendMessage
     * refuses the message, as Android does once the looper is quitting.
     */
    boolean dispatchRequest(VivRequest request) {
        boolean requestDispatched = false;
        if (handler == null) {
            LogModule.CoreSvc.error(TAG, "handler is null. handler is not initialized or this stream has already been released. [viv stream id == " + getId() + "]");
            return requestDispatched;
        }
        try {
            Message message = handler.obtainMessage(DISPATCH_REQUEST);
            message.obj = request;
            requestDispatched = handler.sendMessage(message);
        } catch (Exception exp) {
            LogModule.CoreSvc.errorWithThrowable(TAG, "Failed to dispatch a request", exp);
        }
        return requestDispatched;
    }

    @Override
    public void release() {
        // A second call, or a call before open(), returns at once, since released is only true
        // between open() and the first release().
        if (!released) {
            return;
        }

        released = false;
        DebugLog.logInfo(TAG, "grpc stream " + getId() + " is going to be released.");

        try {
            if (handler != null) {
                handler.removeCallbacks(null);
                handler = null;
            }
            if (handlerThread != null) {
                // quitSafely lets messages already due be handled before the looper stops. The
                // handler was cleared just before, so later sends fail early in dispatchRequest.
                handlerThread.quitSafely();
                handlerThread = null;
            }
        } catch (Exception exp) {
            LogModule.CoreSvc.errorWithThrowable(TAG, "releasing handler is failed", exp);
        }

        this.listener = defaultListener;
        LogModule.CoreSvc.verbose(TAG, "Release all resources");
    }
}
