/*
 * Sends VivRequest messages to an on-device ActionExecutor on a background HandlerThread and
 * manages the stream's active state and its errors. The constructor starts the thread and links
 * the observer back to this stream, and open() marks the stream active and attaches that observer
 * to the executor for responses. send() logs and queues each request, and handleMessage() later
 * calls executor.request() on the handler thread. release() cancels the executor, drops the
 * handler, quits the thread and swaps in the default observer. open() does not start a new thread,
 * so after release dispatch() keeps returning false. failWith() stores an error that
 * setErrorHandlingMethod(1) later passes to the stored consumer.
 */
package com.samsung.android.bixby.agent.ondevice.stream;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.device.DeviceState;
import com.samsung.android.bixby.agent.latency.LatencyLogger;
import com.samsung.android.bixby.agent.log.DebugLog;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.viv.stream.GrpcStream;
import com.samsung.android.phoebus.action.ActionExecutor;
import com.tellerix.protos.viv.VivRequest;

import java.util.function.Consumer;

public class OnDeviceNlStream implements GrpcStream, Handler.Callback {

    /**
     * Creation time in milliseconds doubles as the stream id in logs and getId(), so two streams
     * built in the same millisecond share an id.
     */
    private final long id = System.currentTimeMillis();
    private final ActionExecutor executor;

    /**
     * Holds the constructor's observer until release() replaces it with defaultObserver.
     */
    private OnDeviceNlStreamObserver observer;
    private final OnDeviceNlStreamObserver defaultObserver = new DefaultOnDeviceNlStreamObserver();

    /**
     * Set by open() and cleared by release(); cancel() and release() return early when it is
     * false, so teardown runs once per activation.
     */
    private boolean active = false;
    /**
     * Method 1 makes setErrorHandlingMethod() hand any error stored by failWith() to its consumer at once.
     */
    private int errorHandlingMethod = 1;
    /**
     * Set only by failWith() and never cleared, so each call of setErrorHandlingMethod(1) passes
     * the same error to the consumer again.
     */
    private Throwable error;
    private Consumer<Throwable> errorConsumer;
    /**
     * Static counter shared by all instances and used only for thread names: the first stream's
     * thread is "vivCesThread-0", the next "vivCesThread-1".
     */
    private static int threadCount = 0;
    private Handler handler;
    private HandlerThread thread;
    private String token;

    /**
     * Builds a log line, queues the request, and tracks the metadata event type; returns true only
     * when the message was queued, not when the executor handled it.
     */
    private boolean sendVivRequest(Object obj) {
        VivRequest request = (VivRequest) obj;

        String message = "sendVivRequest [" + request.getMetadataEvent().getRequestId() + ", " +
                request.getTypeCase().name() + " : " +
                ((request.getMetadataEvent() != null) ? request.getMetadataEvent().getTypeCase().name() : "NONE") + ", " +
                "prior = " + ((request.getMetadataEvent() != null) ? request.getMetadataEvent().getPriorRequestId() : "NONE") + ", " +
                "conversation = " + ((request.getMetadataEvent() != null) ? request.getMetadataEvent().getConversationId() : "NONE") + ", " +
                "CAN = " + ((request.getMetadataEvent() != null) ? request.getMetadataEvent().getCan().getLanguage() : "NONE") +
                ", rev [" + ((request.getMetadataEvent() != null) ? request.getMetadataEvent().getCan().getRevision() : "NONE") + "], " +
                "PersonalResultsAllowedLocked = " + DeviceState.getInstance().getListening() + "], " +
                "AllowedLocked = " + DeviceState.getInstance().getConnected() + ", " +
                token;

        DebugLog.logInfo("[OnDevice][CES][Request]", message);

        // Only queues the request; executor.request() runs later on the handler thread.
        boolean isSent = dispatch(request);
        if (!isSent) {
            LogModule.CoreSvc.error("OnDeviceNlStream", "Was not sent!");
        }
        final VivRequest.Metadata requestMetaData = request.getMetadataEvent();
        // Only requests whose type is a metadata event are tracked.
        if (null != requestMetaData && VivRequest.TypeCase.METADATAEVENT.equals(request.getTypeCase())) {
            BixbyTracker.trackEvent(TrackingEvent.REQUEST_TYPE, requestMetaData.getTypeCase().name());
        }
        return isSent;
    }

    @Override
    public void cancel(String reason) {
        if (!isActive()) {
            return;
        }
        // The observer is told before release(), because release() swaps it for the default
        // observer.
        observer.onCancel(reason);
        release();
    }

    @Override
    public boolean open() {
        LogModule.CoreSvc.info("OnDeviceNlStream", "construct [onDevice stream id = " + getId() + "]");
        LatencyLogger.logEvent("OnDeviceNlStream", "stream", "unspecified", "on_device", "start");
        DebugLog.logInfo("OnDeviceNlStream", "grpc stream " + getId() + " is going to be constructed.");

        // A second open() on an active stream does not attach the observer again, and open()
        // returns true in every case.
        if (!isActive()) {
            active = true;
            executor.setResponseObserver(observer);
        }

        LatencyLogger.logEvent("OnDeviceNlStream", "stream", "unspecified", "on_device", "end");
        return true;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void setErrorHandlingMethod(int errorHandlingMethod) {
        // Logs the error stored by failWith(), or null if none is stored.
        LogModule.CoreSvc.info("OnDeviceNlStream", id + " setErrorHandlingMethod : " + errorHandlingMethod);
        LogModule.CoreSvc.info("OnDeviceNlStream", id + " lastError : " + error);
        this.errorHandlingMethod = errorHandlingMethod;

        // method 1 reports the stored error right away
        if (this.errorHandlingMethod == 1 && error != null) {
            // Without a consumer from failWith() the stored error is not reported.
            if (errorConsumer != null) {
                errorConsumer.accept(error);
            }
        }
    }

    @Override
    public void failWith(Throwable throwable, Consumer<Throwable> errorConsumer) {
        LogModule.CoreSvc.info("OnDeviceNlStream", "setError : " + throwable);
        this.error = throwable;
        this.errorConsumer = errorConsumer;
    }

    @Override
    public boolean send(VivRequest request) {
        return sendVivRequest(request);
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public int getErrorHandlingMethod() {
        return errorHandlingMethod;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Runs on the handler thread; returns true for message code 1 even when the request is
        // null or executor.request() throws, and false for any other code.
        boolean isSent = true;

        switch (msg.what) {
            // request message posted by dispatch()
            case 1:
                final VivRequest request = (VivRequest) msg.obj;
                if (request == null) {
                    LogModule.CoreSvc.error("OnDeviceNlStream", "request is null, and the request is not dispatched to server");
                    return true;
                }
                // An exception from the executor is logged and swallowed, so the caller of send()
                // is not told.
                try {
                    LogModule.CoreSvc.info("OnDeviceNlStream", "sendRequest: " + request.getTypeCase());
                    executor.request(request);
                    LatencyLogger.logRequest("OnDeviceNlStream", request, "on_device");
                } catch (Exception e) {
                    String errorMessage = "Handle Request dispatching VivRequest to Server is failed";
                    LogModule.CoreSvc.errorWithThrowable("OnDeviceNlStream", errorMessage, e);
                }
                break;
            default:
                isSent = false;
                break;
        }

        return isSent;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    /**
     * The thread starts here, before open(), so send() can queue requests as soon as the stream
     * exists.
     */
    public OnDeviceNlStream(ActionExecutor executor, OnDeviceNlStreamObserver observer) {
        this.executor = executor;
        this.observer = observer;
        this.observer.setStream(this);

        initThread();
    }

    private void initThread() {
        thread = new HandlerThread("vivCesThread-" + threadCount);
        thread.start();

        // Binding the Handler to the thread's looper with this as callback makes every queued
        // message reach handleMessage() on that thread.
        handler = new Handler(thread.getLooper(), this);
        threadCount++;
    }

    boolean dispatch(VivRequest request) {
        // handler is null once release() has run.
        if (handler == null) {
            LogModule.CoreSvc.error("OnDeviceNlStream", "handler is null. handler is not initialized or this stream has already been released. [viv stream id == " + getId() + "]");
            return false;
        }
        boolean isSent = false;
        try {
            // Code 1 is the only code handleMessage() acts on.
            final Message msg = handler.obtainMessage(1);
            msg.obj = request;
            isSent = handler.sendMessage(msg);
        } catch (Exception e) {
            LogModule.CoreSvc.errorWithThrowable("OnDeviceNlStream", "Failed to dispatch a request", e);
        }

        return isSent;
    }

    @Override
    public void release() {
        if (!active) {
            return;
        }
        active = false;

        // The executor is cancelled before the handler and thread are dropped.
        executor.cancel();

        DebugLog.logInfo("OnDeviceNlStream", "onDevice stream " + getId() + " is going to be released.");

        try {
            if (handler != null) {
                // handler is cleared right after, so any later dispatch() finds it null and
                // returns false.
                handler.removeCallbacks(null);
                handler = null;
            }

            if (thread != null) {
                // quitSafely() lets messages that are already due finish before the looper stops.
                thread.quitSafely();
                thread = null;
            }
        } catch (Exception e) {
            LogModule.CoreSvc.errorWithThrowable("OnDeviceNlStream", "releasing handler is failed", e);
        }

        // After this, this stream no longer calls the observer given to the constructor.
        observer = defaultObserver;
        LogModule.CoreSvc.info("OnDeviceNlStream", "Release all resources");
    }


}
