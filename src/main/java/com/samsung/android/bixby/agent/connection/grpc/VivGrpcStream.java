/*
 * Wraps one bidirectional VivStream gRPC call. construct opens the call and forwards each server
 * event to whatever observer is set at that moment. Outgoing requests are posted to a per-instance
 * HandlerThread and written to the call from there, so every write comes from that single thread
 * in posting order. release stops the thread and swaps in the inherited default observer, after
 * which sendMessage returns false. An error can be parked with setError and replayed when
 * setErrorHandlingMethod switches to 1, which lets an observer defer error delivery.
 */
package com.samsung.android.bixby.agent.connection.grpc;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.device.DeviceCapabilities;
import com.samsung.android.bixby.agent.latencylog.LogLatency;
import com.samsung.android.bixby.agent.log.LogCoreProd;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.tellerix.protos.service.VivServiceGrpc;
import com.tellerix.protos.viv.VivRequest;
import com.tellerix.protos.viv.VivResponse;

import io.grpc.stub.StreamObserver;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public final class VivGrpcStream extends AbstractGrpcStream implements Handler.Callback {

    private static final String TAG = "VivGrpcStream";

    /**
     * Suffix for handler thread names: the first instance's thread is vivCesThread-0, the next
     * vivCesThread-1, and so on.
     */
    public static int JUST_A_COUNTER;

    public HandlerThread handlerThread;
    public StreamObserver<VivRequest> vivStream = null;
    public Handler handler;
    public final StreamType streamType;
    /**
     * 0 makes VivGrpcStreamObserver park errors through setError; any other value, including the
     * default 1, has errors delivered at once.
     */
    public int errorHandlingMethod = 1;

    /**
     * lastError and throwableConsumer are kept together by setError and used only by
     * setErrorHandlingMethod.
     */
    public Throwable lastError;
    public Consumer<Throwable> throwableConsumer;

    /**
     * Ensures only the first ASR2AUDIODATA request per stream gets the "audio_send first" latency
     * mark.
     */
    public final AtomicBoolean mAudioSent = new AtomicBoolean();

    public enum StreamType {
        VIV
    }

    public VivGrpcStream(StreamType streamType, VivServiceGrpc.VivServiceStub vivServiceStub, IStreamObserver observer) {
        super(observer, vivServiceStub);
        // The handler thread starts before construct, so a request processed before vivStream is
        // set is dropped with a warning in handleMessage.
        initHandler();
        this.streamType = streamType;
        mAudioSent.set(false);
    }

    public final void initHandler() {
        handlerThread = new HandlerThread("vivCesThread-" + JUST_A_COUNTER);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), this);
        ++JUST_A_COUNTER;
    }

    @Override
    public long getId() {
        return this.streamId;
    }

    @Override
    public boolean construct() {
        LogLatency.writeLog(TAG, "stream", "unspecified", "server", "start");
        LogCoreProd.d(TAG, "grpc stream " + this.getId() + " is going to be constructed.");
        switch (streamType) {
            case VIV:
                Log.CoreSvc.v(TAG, "Stream for VIV");
                // Each callback reads grpcStreamObserver into a local at the time of the event, so
                // the swap in release redirects later server events to the default observer.
                vivStream = serviceStub.vivStream(new StreamObserver<VivResponse>() {
                    @Override
                    public void onNext(VivResponse vivResponse) {
                        Log.CoreSvc.v("VivServiceGrpc.VivServiceStub.vivStream",
                                "Type: " + vivResponse.getTypeCase());
                        LogLatency.writeLog(TAG, vivResponse, "server");
                        IStreamObserver observer = grpcStreamObserver;
                        if (observer != null) {
                            observer.onNext(vivResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.CoreSvc.e("VivServiceGrpc.VivServiceStub.vivStream",
                                "Got error for stream [" + VivGrpcStream.this.getId() + "]", throwable);
                        IStreamObserver observer = grpcStreamObserver;
                        if (observer != null) {
                            observer.onError(throwable);
                        } else {
                            Log.CoreSvc.w("VivServiceGrpc.VivServiceStub.vivStream", "Observer not set, got error",
                                    throwable);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        Log.CoreSvc.v("VivServiceGrpc.VivServiceStub.vivStream",
                                "Completed, " + VivGrpcStream.this.streamId);
                        IStreamObserver observer = grpcStreamObserver;
                        if (observer != null) {
                            observer.onComplete();
                        }
                    }
                });
                LogLatency.writeLog(TAG, "stream", "unspecified", "server", "end");
                break;
            default:
                Log.CoreSvc.e(TAG, "Unexpected stream type : " + streamType);
                break;
        }
        // Set even in the default branch, where vivStream stays null and later writes are dropped
        // in handleMessage.
        active = true;
        return true;
    }

    @Override
    public void release() {
        // Makes release idempotent: a second call returns here without touching the handler or
        // observer.
        if (!active) {
            return;
        }
        active = false;
        LogCoreProd.d(TAG, streamType.name() + " : grpc stream " + this.getId() + " is going to be released.");
        try {
            if (null != handler) {
                handler.removeCallbacks(null);
                // Nulling the handler makes later sendMessage calls fail fast with false.
                handler = null;
            }
            if (null != handlerThread) {
                // quitSafely lets messages that are already due finish before the looper stops, so
                // requests queued just before release may still be written.
                handlerThread.quitSafely();
                handlerThread = null;
            }
        } catch (Exception e) {
            Log.CoreSvc.e(TAG, "releasing handler is failed", e);
        }
        grpcStreamObserver = defaultGrpcStreamObserver;
        Log.CoreSvc.v(TAG, "Release all resources");
    }

    @Override
    public boolean isActive() {
        return active;
    }

    /**
     * Returns true only if the request was queued on the handler thread; false after release, when
     * the handler is null, or if Handler.sendMessage refuses it.
     */
    public boolean sendMessage(VivRequest request) {
        boolean result = false;
        if (null == handler) {
            Log.CoreSvc.e(TAG, "handler is null. handler is not initialized or this stream has already been released. " +
                    "[viv stream id == " + this.getId() + "]");
            return result;
        }

        try {
            // what = 1 is the only code that handleMessage acts on.
            Message msg = handler.obtainMessage(1);
            msg.obj = request;
            result = handler.sendMessage(msg);
        } catch (Exception e) {
            Log.CoreSvc.e(TAG, "Failed to dispatch a request", e);
        }
        return result;
    }

    @Override
    public boolean sendRequest(Object data) {
        // Only VivRequest payloads on a VIV stream are accepted; anything else is rejected without
        // being queued.
        if (streamType == StreamType.VIV && data instanceof VivRequest) {
            return sendVivRequest(data);
        }
        Log.CoreSvc.e(TAG, "request data is invalid, because it is not a kind of VivRequest");
        return false;
    }

    public final boolean sendVivRequest(Object data) {
        VivRequest vivRequest = (VivRequest) data;
        LogCoreProd.e("[Cloud][CES][Request]", "sendVivRequest " + "[" + vivRequest.getMetadataEvent().getRequestId() + ", " + vivRequest.getTypeCase().name() + " : " + (vivRequest.getMetadataEvent() != null ? vivRequest.getMetadataEvent().getTypeCase().name() : "NONE") + ", prior = " + (vivRequest.getMetadataEvent() != null ? vivRequest.getMetadataEvent().getPriorRequestId() : "NONE") + ", conversation = " + (vivRequest.getMetadataEvent() != null ? vivRequest.getMetadataEvent().getConversationId() : "NONE") + ", CAN = " + (vivRequest.getMetadataEvent() != null ? vivRequest.getMetadataEvent().getCan().getLanguage() : "NONE") + ", rev [" + (vivRequest.getMetadataEvent() != null ? vivRequest.getMetadataEvent().getCan().getRevision() : "NONE") + "], " + "allowLocked = " + DeviceCapabilities.getInstance().getAllowLocked() + ", " + channelInfo);
        boolean performed = sendMessage(vivRequest);
        if (!performed) {
            Log.CoreSvc.e(TAG, "Was not sent!");
        }
        VivRequest.Metadata metadata = vivRequest.getMetadataEvent();
        // Only metadata-event requests are tracked, and they are tracked whether or not the
        // dispatch succeeded.
        if (metadata != null && VivRequest.TypeCase.METADATAEVENT.equals(vivRequest.getTypeCase())) {
            BixbyTracker.trackEvent(TrackingEvent.REQUEST_TYPE, metadata.getTypeCase().name());
        }
        return performed;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                VivRequest request = (VivRequest) msg.obj;
                if (request != null) {
                    try {
                        if (null != vivStream) {
                            writeLogWithVivRequest(request);
                            vivStream.onNext(request);
                        } else {
                            Log.CoreSvc.w(TAG, "vivStream is null and invalid");
                        }
                    } catch (Exception e) {
                        Log.CoreSvc.e(TAG, "Handle Request dispatching VivRequest to Server is failed", e);
                    }
                } else {
                    Log.CoreSvc.e(TAG, "request is null, and the request is not dispatched to server");
                }
                return true;
        }
        return false;
    }

    public final void writeLogWithVivRequest(VivRequest request) {
        // The first audio chunk gets the special "first" mark instead of the per-request log;
        // every later request, including later audio chunks, goes through the generic log.
        if (!mAudioSent.get() && request.getTypeCase().name().equals(VivRequest.TypeCase.ASR2AUDIODATA.name())) {
            mAudioSent.set(true);
            LogLatency.writeLog(TAG, "audio_send", "request", "server", "first");
        } else {
            LogLatency.writeLog(TAG, request, "server");
        }
    }

    @Override
    public void setError(Throwable throwable, Consumer<Throwable> consumer) {
        Log.CoreSvc.i(TAG, "setError : " + throwable);
        lastError = throwable;
        throwableConsumer = consumer;
    }

    @Override
    public void setErrorHandlingMethod(int errorHandlingMethod) {
        Log.CoreSvc.i(TAG, streamId + " setErrorHandlingMethod : " + errorHandlingMethod);
        Log.CoreSvc.i(TAG, streamId + " lastError : " + lastError);
        this.errorHandlingMethod = errorHandlingMethod;
        if (this.errorHandlingMethod == 1 && lastError != null && throwableConsumer != null) {
            throwableConsumer.accept(lastError);
        }
    }

    @Override
    public int getErrorHandlingMethod() {
        return errorHandlingMethod;
    }
}
