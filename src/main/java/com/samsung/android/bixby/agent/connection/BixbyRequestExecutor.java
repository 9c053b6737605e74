/*
 * Sends requests to the server over gRPC, taking stubs and streams from the lazily injected
 * CloudService on each call. Analytics, observation and MDE requests go through asynchronous stub
 * calls whose responses are only logged. Other requests get a stream that is allocated,
 * constructed, tagged with endpoint info and then written through sendRequestViaGrpcStream.
 * BACKGROUND requests can register their stream in a caller-owned table keyed by request ID, so
 * later sends with that ID reuse it through the lookup overload. ASR streams are built the same
 * way and returned wrapped in an AsrRequestContext.
 */
package com.samsung.android.bixby.agent.connection;

import android.content.Context;
import android.os.Build;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.connection.data.BixbyRequest;
import com.samsung.android.bixby.agent.connection.grpc.IAsrRequestCallback;
import com.samsung.android.bixby.agent.connection.grpc.IBixbyStream;
import com.samsung.android.bixby.agent.connection.grpc.IStreamObserver;
import com.samsung.android.bixby.agent.connection.grpc.IVivResponseHandler;
import com.samsung.android.bixby.agent.connection.grpc.VivAsrStreamObserver;
import com.samsung.android.bixby.agent.connection.grpc.VivGrpcStreamObserver;
import com.samsung.android.bixby.agent.network.NetworkConnectivity;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.util.mockserver.VivServerDataCaptureHelper;
import com.tellerix.protos.analytics.AnalyticsRequest;
import com.tellerix.protos.analytics.AnalyticsResponse;
import com.tellerix.protos.mde.MdeRequest;
import com.tellerix.protos.mde.MdeResponse;
import com.tellerix.protos.observation.ObservationsRequest;
import com.tellerix.protos.observation.ObservationsResponse;
import com.tellerix.protos.viv.VivRequest;

import dagger.Lazy;

import io.grpc.stub.StreamObserver;

import java.util.HashMap;

/**
 * BixbyRequestExecutor is used for sending {@link BixbyRequest} to cloud.
 */
public class BixbyRequestExecutor implements IBixbyRequestExecutor {

    private static final String TAG = "BixbyRequestExecutor";

    public final Context context;
    public final IVivResponseHandler grpcVivResponseHandler;
    /**
     * The creator and the cancel listener are handed to each default BixbyGrpcStreamObserver built
     * here, for non-background and ASR streams.
     */
    public final BixbyRequestCreator bixbyRequestCreator;

    public OnStreamCancelListener onStreamCancelListener;
    public OnSendRequestListener onSendRequestListener;
    public final Runnable mdeUnlinkListener;
    /**
     * Resolved with get() at send time rather than in the constructor, so the service is only
     * created once a request first needs it.
     */
    public Lazy<CloudService> cloudService;

    /**
     * Instantiates a new Bixby request executor.
     *
     * @param context               the context
     * @param vivResponseHandler    the viv response handler
     * @param bixbyRequestCreator   the bixby request creator
     * @param cloudService          the cloud service
     * @param onSendRequestListener the on send request listener
     * @param mdeUnlinkListener     the mdeUnlink listener
     */
    public BixbyRequestExecutor(Context context,
                                IVivResponseHandler vivResponseHandler,
                                BixbyRequestCreator bixbyRequestCreator,
                                Lazy<CloudService> cloudService,
                                OnSendRequestListener onSendRequestListener,
                                OnStreamCancelListener onStreamCancelListener,
                                Runnable mdeUnlinkListener
    ) {
        this.context = context;
        this.grpcVivResponseHandler = vivResponseHandler;
        this.bixbyRequestCreator = bixbyRequestCreator;
        this.cloudService = cloudService;
        this.onSendRequestListener = onSendRequestListener;
        this.onStreamCancelListener = onStreamCancelListener;
        this.mdeUnlinkListener = mdeUnlinkListener;
    }

    @Override
    public boolean sendBixbyRequest(BixbyRequest bixbyRequest) {
        // Passes no stream table and no observer, so a BACKGROUND request gets a stream with a
        // null observer and nothing is stored, while other types fall back to a new
        // BixbyGrpcStreamObserver.
        return sendBixbyRequest(null, bixbyRequest, null);
    }

    /**
     * The call returns without waiting; the response's request ID and any error are only logged,
     * never reported to the caller.
     */
    @Override
    public void sendAnalyticsRequest(AnalyticsRequest analyticsRequest) {
        cloudService.get().getVivServiceStub().analytics(analyticsRequest, new
                StreamObserver<AnalyticsResponse>() {
                    @Override
                    public void onNext(AnalyticsResponse value) {
                        Log.CoreSvc.d(TAG, "AnalyticsResponse ReqId : " + value.getAnalyticsReqId());
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.CoreSvc.e(TAG, "AnalyticsResponse onError", t);
                    }

                    @Override
                    public void onCompleted() {
                        // no op
                    }
                });
    }

    /**
     * Same pattern as analytics: the outcome is only logged.
     */
    @Override
    public void sendObservationRequest(ObservationsRequest observationsRequest) {
        cloudService.get().getVivServiceStub().observations(observationsRequest, new
                StreamObserver<ObservationsResponse>() {
                    @Override
                    public void onNext(ObservationsResponse value) {
                        Log.CoreSvc.d(TAG, "ObservationsResponse getOk : " + value.getOk());
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.CoreSvc.e(TAG, "ObservationsResponse onError", t);
                    }

                    @Override
                    public void onCompleted() {
                        // no op
                    }
                });
    }

    @Override
    public void sendMdeRequest(MdeRequest mdeRequest) {
        Log.CoreSvc.i(TAG, "sendMdeRequest");
        // With no connection the request is dropped with just a log entry, and the unlink listener
        // does not run either.
        if (!NetworkConnectivity.isConnected(context)) {
            Log.CoreSvc.e(TAG, "No network connection!");
            return;
        }
        // getTypeCase reports which field of the protobuf oneof is set.
        final MdeRequest.TypeCase typeCase = mdeRequest.getTypeCase();
        // Type case number 5 triggers the unlink listener before dispatching
        if (typeCase != null && 5 == typeCase.getNumber()) {
            mdeUnlinkListener.run();
        }
        // The method returns before any response arrives; onNext, onError and onCompleted only
        // log.
        cloudService.get().getVivServiceStub().deviceDispatch(mdeRequest, new
                StreamObserver<MdeResponse>() {
                    @Override
                    public void onNext(MdeResponse value) {
                        Log.CoreSvc.i(TAG, "MdeRequest onNext: " + value);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.CoreSvc.e(TAG, "MdeRequest onError", t);
                    }

                    @Override
                    public void onCompleted() {
                        Log.CoreSvc.i(TAG, "MdeRequest onCompleted");
                    }
                });
    }

    /**
     * Returns false only when no stream was allocated or construct() failed; true means the
     * request was handed to the stream, since the write result from sendRequest is not passed
     * back.
     */
    @Override
    public boolean sendBixbyRequest(HashMap<String, IBixbyStream> streamTable, BixbyRequest bixbyRequest, IStreamObserver streamObserver) {
        Log.CoreSvc.i(TAG, "sendBixbyRequest");
        IBixbyStream iVivStream;

        switch (bixbyRequest.getType()) {

            case BACKGROUND:
                // BACKGROUND streams use the caller's observer unwrapped, which is null when
                // reached through the single-argument overload.
                iVivStream = cloudService.get().getVivStream(streamObserver);
                if (streamTable != null) {
                    // Put requestID and IVivStream.
                    Log.CoreSvc.i(TAG, "background put " + bixbyRequest.getRequestId() + " to streamTable");
                    // An existing entry for the same request ID is replaced; the caller later
                    // passes this table to the lookup overload to reuse the stream.
                    streamTable.put(bixbyRequest.getRequestId(), iVivStream);
                } else {
                    Log.CoreSvc.i(TAG, "streamTable is null in sendBixbyRequest");
                }
                break;

            case APP_CONTEXT:
            case FUNCTION_RESPONSE:
            case APP_LIST:
            default:
                // Other types wrap the observer in a VivGrpcStreamObserver bound to this request's
                // request and fetch IDs, creating a BixbyGrpcStreamObserver when the caller
                // supplied none.
                iVivStream = cloudService.get().getVivStream(
                        new VivGrpcStreamObserver(grpcVivResponseHandler,
                                streamObserver == null ?
                                        new BixbyGrpcStreamObserver(bixbyRequestCreator, onStreamCancelListener) :
                                        streamObserver,
                                bixbyRequest.getRequestId(), bixbyRequest.getFetchId()));
                if (iVivStream != null) {
                    // Error-handling method 1 is set only on this path; BACKGROUND streams are not
                    // given one here.
                    iVivStream.setErrorHandlingMethod(1);
                }
                break;
        }

        if (iVivStream == null) {
            Log.CoreSvc.e(TAG, "Fail to allocate grpcStream instance.");
            return false;
        }
        // construct() must succeed before the channel info is set and anything is written.
        boolean isGenerateGrpcStream = iVivStream.construct();
        if (!isGenerateGrpcStream) {
            Log.CoreSvc.e(TAG, "Fail to generate grpcStream on Channel " + cloudService);
            return false;
        }

        // Stored on the stream for debugging, as the fixed prefix followed by the endpoint's
        // string form.
        iVivStream.setChannelInfo(makeDebugChannelInfoString(cloudService.get()));

        sendRequestViaGrpcStream(iVivStream, bixbyRequest);
        return true;
    }

    @Override
    public boolean sendBixbyRequest(BixbyRequest bixbyRequest, String requestId, HashMap<String, IBixbyStream> streamTable) {
        IBixbyStream iVivStream;
        iVivStream = streamTable.get(requestId);// Get IVivStream corresponding to the request ID.
        Log.CoreSvc.i(TAG, "background get " + requestId + " from streamTable");
        // A missing entry returns false without sending; a found stream is reused as-is, with no
        // construct() call here.
        return iVivStream != null && sendBixbyRequest(bixbyRequest, iVivStream);
    }

    @Override
    public boolean sendBixbyRequest(BixbyRequest bixbyRequest,
                                    IBixbyStream iStream) {
        Log.CoreSvc.i(TAG, "sendBixbyRequest");
        // Writes to a stream the caller already holds and returns true whatever the write outcome.
        sendRequestViaGrpcStream(iStream, bixbyRequest);
        return true;
    }

    /**
     * Notifies the listener where needed, writes the request payload, then optionally captures it.
     */
    public final void sendRequestViaGrpcStream(IBixbyStream iVivStream, BixbyRequest bixbyRequest) {

        // The listed types are written without notifying onSendRequestListener; any unlisted type
        // calls it with the request and stream before the write.
        switch (bixbyRequest.getType()) {
            case BACKGROUND:
            case APP_CONTEXT:
            case FUNCTION_RESPONSE:
            case ABORT_CAPSULE_EXECUTION:
            case SPEECH_END:
            case DEFERRED_META:
            case APP_LIST:
                break;

            default:
                onSendRequestListener.onSendRequest(bixbyRequest, iVivStream);
                break;
        }

        boolean sendRequestResult = iVivStream.sendRequest(bixbyRequest.getRequestData());

        // Capture needs all four conditions: an eng build, a successful write, a VivRequest
        // payload and the capture preference enabled; the preferences object is created anew on
        // each such send.
        if (Build.TYPE.equals("eng") && sendRequestResult) {
            if (bixbyRequest.getRequestData() instanceof VivRequest) {
                BixbyConfigPreferences preferences = new BixbyConfigPreferences();
                if (preferences.isCaptureData()) {
                    VivServerDataCaptureHelper.writeRequestData(bixbyRequest.getRequestData(), bixbyRequest.getConversationId());
                }
            }
        }
    }

    @Override
    public AsrRequestContext getAsrStream(String requestId, String fetchId, IAsrRequestCallback callback) {
        Log.CoreSvc.i(TAG, "getAsrStream");

        // Resolved once so the same instance supplies the stream and the endpoint string.
        CloudService cloudService = this.cloudService.get();

        // The ASR observer always wraps a fresh BixbyGrpcStreamObserver; there is no caller
        // observer to substitute here.
        IBixbyAsrStream IVivStream = cloudService.getAsrStream(new VivAsrStreamObserver(grpcVivResponseHandler,
                new BixbyGrpcStreamObserver(bixbyRequestCreator, onStreamCancelListener), callback, requestId, fetchId));

        if (IVivStream == null) {
            Log.CoreSvc.e(TAG, "Fail to allocate grpcStream instance.");
            return null;
        }
        // Set before construct(), in the same order as the non-background path of
        // sendBixbyRequest.
        IVivStream.setErrorHandlingMethod(1);

        // Allocation or construction failure yields null rather than an exception, so callers must
        // check the result.
        boolean isGenerateGrpcStream = IVivStream.construct();
        if (!isGenerateGrpcStream) {
            Log.CoreSvc.e(TAG, "Fail to generate grpcStream on Channel " + this.cloudService);
            return null;
        }

        IVivStream.setChannelInfo(makeDebugChannelInfoString(cloudService));

        return new AsrRequestContext(IVivStream);
    }

    /**
     * Only getEndpoint() is read, so any ICesService works here.
     */
    public final String makeDebugChannelInfoString(ICesService cloudService) {
        return "CloudService.endpoint == " + cloudService.getEndpoint();
    }
}
