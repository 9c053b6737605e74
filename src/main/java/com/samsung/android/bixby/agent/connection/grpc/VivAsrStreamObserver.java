/*
 * Relays responses from an ASR gRPC stream to a request callback and a response handler, and
 * brackets them with synthetic BeginExecution and EndExecution messages. setStream must run before
 * any response arrives, because onNext and streamFinished read the stream's id. The first response
 * of any type notifies a separate ASR callback once and then drops it. The first response that is
 * neither server info nor host info sends BeginExecution and clears the per-type response map that
 * getGrpcDetailError reads. onError and onComplete end by sending EndExecution, flagged as an ASR
 * failure from the server error code, and then releasing the stream.
 */
package com.samsung.android.bixby.agent.connection.grpc;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.connection.GrpcTransientFailureUtil;
import com.samsung.android.bixby.agent.connection.IChannelStateListener;
import com.samsung.android.bixby.agent.connection.IGrpcDetailErrorProvider;
import com.samsung.android.bixby.agent.error.ErrorResponse;
import com.samsung.android.bixby.agent.helpers.VivGrpcHelper;
import com.tellerix.protos.viv.BeginExecution;
import com.tellerix.protos.viv.EndExecution;
import com.tellerix.protos.viv.VivResponse;

import io.grpc.Status;

import java.util.concurrent.ConcurrentHashMap;

public final class VivAsrStreamObserver implements IStreamObserver, IGrpcDetailErrorProvider {

    private static final String TAG = "VivAsrStreamObserver";

    public final IVivResponseHandler vivResponseHandler;
    public final IStreamObserver requestCallback;
    /**
     * Counts only responses other than CESSERVERINFO and XVIVHOST; while it is 0, BeginExecution
     * has not been sent yet.
     */
    public int responseCounter = 0;
    public IBixbyStream vivAsrStream = null;
    /**
     * Nulled in onNext after its first use, so onError, onCancel and onComplete reach it only if
     * no response ever arrived.
     */
    public IAsrRequestCallback asrRequestCallback;
    public String currentRequestId = null;
    public String currentFetchId = null;
    /**
     * Set once, from the first response of any type; its null check gates the one-time ASR
     * callback.
     */
    public VivResponse firstResponse = null;
    /**
     * Holds the latest response of each type case, keyed by name; entries stored before the first
     * counted response are dropped by the clear in onNext.
     */
    public final ConcurrentHashMap<String, VivResponse> mResponseMap = new ConcurrentHashMap<>();

    public VivAsrStreamObserver(IVivResponseHandler vivResponseHandler,
                                IStreamObserver requestCallback, IAsrRequestCallback asrRequestCallback,
                                String requestId, String fetchId) {
        this.vivResponseHandler = vivResponseHandler;
        this.requestCallback = requestCallback;
        this.asrRequestCallback = asrRequestCallback;
        this.currentRequestId = requestId;
        this.currentFetchId = fetchId;
    }

    @Override
    public void setStream(IBixbyStream vivAsrStream) {
        Log.CoreSvc.i(TAG, "setStream");
        this.vivAsrStream = vivAsrStream;
        if (requestCallback != null) {
            requestCallback.setStream(vivAsrStream);
        }
    }

    @Override
    public void onNext(Object object) {
        Log.CoreSvc.i(TAG, "onNext");
        VivResponse response = (VivResponse) object;
        // Fires on server info too: for a stream sending CESSERVERINFO and then a result, the ASR
        // callback fires on CESSERVERINFO, while BeginExecution waits for the result.
        if (firstResponse == null) {
            if (asrRequestCallback != null) {
                asrRequestCallback.onNext();
                asrRequestCallback = null;
            }
            firstResponse = response;
        }

        if (!VivResponse.TypeCase.CESSERVERINFO.name().equals(response.getTypeCase().name())
                && !VivResponse.TypeCase.XVIVHOST.name().equals(response.getTypeCase().name())) {
            if (responseCounter == 0) {
                Log.CoreSvc.i(TAG, "First response, begin execution");
                vivResponseHandler.handleVivResponse(
                        vivAsrStream.getId(), VivResponse.newBuilder()
                                .setBeginExecution(BeginExecution.newBuilder())
                                .build(),
                        currentRequestId, currentFetchId);
                // The clear runs before the put below, so the response that triggered
                // BeginExecution stays in the map.
                mResponseMap.clear();
            }
            ++responseCounter;
        }
        mResponseMap.put(response.getTypeCase().name(), response);

        // The request callback sees each response before the handler, and the handler always
        // receives BeginExecution before the first counted response.
        requestCallback.onNext(response);

        vivResponseHandler.handleVivResponse(vivAsrStream.getId(), response, currentRequestId, currentFetchId);
    }

    @Override
    public void onError(Throwable throwable) {
        // Only logs; error handling below runs regardless.
        if (currentRequestId.equals("0")) {
            Log.CoreSvc.e(TAG, "currentRequest is invalid, so skip all the processing...");
        }
        Status.Code errorCode = VivGrpcHelper.getErrorStatus(throwable);
        // Stays -1 unless the throwable carries a gRPC status and its trailers parse into
        // an ErrorResponse.
        int vivErrorCode = -1;
        // Trailers are parsed only when the throwable yields a gRPC status code.
        if (errorCode != null) {
            ErrorResponse pair = VivGrpcHelper.parseTrailers(throwable);
            if (pair != null) {
                vivErrorCode = VivGrpcHelper.parseErrorCode(pair.errorCode);
            }
        }
        if (asrRequestCallback != null) {
            asrRequestCallback.onError(throwable);
        }

        requestCallback.onError(throwable);

        // A trailer code of 2100 gives asrFailure true in EndExecution; a missing code of -1 gives
        // false.
        streamFinished(true, vivErrorCode);
    }

    /**
     * Sends EndExecution through the handler and then releases the stream; vivAsrStream must
     * already be set, since only the handler is null-checked.
     */
    public final void streamFinished(boolean error, int errorCode) {
        if (error) {
            Log.CoreSvc.e(TAG, "Finished with error");
        } else {
            Log.CoreSvc.i(TAG, "streamFinished");
        }

        if (vivResponseHandler != null) {
            Log.CoreSvc.i(TAG, "End execution");
            EndExecution endExecution = EndExecution.newBuilder()
                    .setAsrFailure(isAsrError(errorCode))
                    .build();
            vivResponseHandler.handleVivResponse(
                    vivAsrStream.getId(), VivResponse.newBuilder()
                            .setEndExecution(endExecution)
                            .build(),
                    currentRequestId, currentFetchId);
        }

        vivAsrStream.release();
    }

    @Override
    public void onCancel(String reason) {
        Log.CoreSvc.i(TAG, "onCancel");
        if (asrRequestCallback != null) {
            asrRequestCallback.onCancel();
        }
        requestCallback.onCancel(reason);
    }

    @Override
    public void onComplete() {
        Log.CoreSvc.i(TAG, "onComplete");
        if (asrRequestCallback != null) {
            asrRequestCallback.onComplete();
        }
        requestCallback.onComplete();

        // -1 lies outside the ASR range, so a normal completion always reports asrFailure false.
        streamFinished(false, -1);
    }

    @Override
    public IChannelStateListener.EChannelError getGrpcDetailError() {
        // Works from the latest response of each type seen since BeginExecution, plus any server
        // or host info that followed it.
        return GrpcTransientFailureUtil.getDetailError(mResponseMap);
    }

    // ASR error codes occupy the range 2000..2999
    public final boolean isAsrError(int error) {
        return (error >= 2000 && error < 3000);
    }
}
