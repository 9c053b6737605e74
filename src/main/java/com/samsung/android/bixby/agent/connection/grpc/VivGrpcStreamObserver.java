/*
 * Relays responses from a gRPC stream to a request callback and a response handler, wrapping them
 * in synthetic BeginExecution and EndExecution messages in the same way as the ASR observer, but
 * with no ASR callback. setStream must run before any response arrives, because every path reads
 * the stream's id. The first response that is neither server info nor host info triggers
 * BeginExecution and clears the per-type map that getGrpcDetailError reads. On error, the stream's
 * error-handling method decides whether the callback hears the error now or later through
 * setError, but the stream is finished and released immediately either way.
 */
package com.samsung.android.bixby.agent.connection.grpc;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.connection.GrpcTransientFailureUtil;
import com.samsung.android.bixby.agent.connection.IChannelStateListener;
import com.samsung.android.bixby.agent.connection.IGrpcDetailErrorProvider;
import com.tellerix.protos.viv.BeginExecution;
import com.tellerix.protos.viv.EndExecution;
import com.tellerix.protos.viv.VivResponse;

import java.util.concurrent.ConcurrentHashMap;

public final class VivGrpcStreamObserver implements IStreamObserver, IGrpcDetailErrorProvider {

    private static final String TAG = "VivGrpcStreamObserver";

    public final IVivResponseHandler vivResponseHandler;
    public final IStreamObserver requestCallback;
    /**
     * Counts responses other than CESSERVERINFO and XVIVHOST; 0 means BeginExecution is still
     * pending.
     */
    public int responseCounter = 0;
    public IBixbyStream vivGrpcStream = null;

    public String currentRequestId = null;
    public String currentFetchId = null;

    /**
     * Latest response per type-case name; entries stored before the first counted response are
     * lost to the clear in onNext.
     */
    public final ConcurrentHashMap<String, VivResponse> mResponseMap = new ConcurrentHashMap<>();

    public VivGrpcStreamObserver(IVivResponseHandler vivResponseHandler, IStreamObserver requestCallback,
                                 String requestId, String fetchId) {
        this.vivResponseHandler = vivResponseHandler;
        this.requestCallback = requestCallback;
        this.currentRequestId = requestId;
        this.currentFetchId = fetchId;
    }

    @Override
    public void setStream(IBixbyStream vivGrpcStream) {
        Log.CoreSvc.i(TAG, "setStream");
        this.vivGrpcStream = vivGrpcStream;
        if (requestCallback != null) {
            requestCallback.setStream(vivGrpcStream);
        }
    }

    @Override
    public void onNext(Object object) {
        Log.CoreSvc.i(TAG, "onNext");
        VivResponse response = (VivResponse) object;

        if (!VivResponse.TypeCase.CESSERVERINFO.name().equals(response.getTypeCase().name())
                && !VivResponse.TypeCase.XVIVHOST.name().equals(response.getTypeCase().name())) {
            if (responseCounter == 0) {
                Log.CoreSvc.i(TAG, "First response, begin execution");
                vivResponseHandler.handleVivResponse(
                        vivGrpcStream.getId(), VivResponse.newBuilder()
                                .setBeginExecution(BeginExecution.newBuilder())
                                .build(),
                        currentRequestId, currentFetchId);
                mResponseMap.clear();
            }
            ++responseCounter;
        }
        // The put runs after the clear, so the response that triggered BeginExecution is kept.
        mResponseMap.put(response.getTypeCase().name(), response);

        requestCallback.onNext(response);

        vivResponseHandler.handleVivResponse(vivGrpcStream.getId(), response, currentRequestId, currentFetchId);
    }

    @Override
    public void onError(Throwable throwable) {
        // Only logs; error handling continues.
        if (currentRequestId.equals("0")) {
            Log.CoreSvc.e(TAG, "currentRequest is invalid, so skip all the processing...");
        }
        // With method 0, the stream stores the throwable together with requestCallback::onError
        // and delivers it when the method later becomes 1; release does not clear that pair, so
        // delivery can still happen after streamFinished below.
        if (vivGrpcStream.getErrorHandlingMethod() == 0) {
            vivGrpcStream.setError(throwable, requestCallback::onError);
        } else {
            requestCallback.onError(throwable);
        }
        // Runs immediately even for a deferred error, so EndExecution and release come before the
        // callback hears of the error.
        streamFinished(true);
    }

    public final void streamFinished(boolean error) {
        if (error) {
            Log.CoreSvc.e(TAG, "Finished with error");
        } else {
            Log.CoreSvc.i(TAG, "streamFinished");
        }
        if (vivResponseHandler != null) {
            Log.CoreSvc.i(TAG, "End execution");
            EndExecution endExecution = EndExecution.newBuilder()
                    .setAsrFailure(false)
                    .build();
            vivResponseHandler.handleVivResponse(
                    vivGrpcStream.getId(), VivResponse.newBuilder()
                            .setEndExecution(endExecution)
                            .build(),
                    currentRequestId, currentFetchId);
        }
        vivGrpcStream.release();
    }

    @Override
    public void onCancel(String reason) {
        Log.CoreSvc.i(TAG, "onCancel");
        requestCallback.onCancel(reason);
    }

    @Override
    public void onComplete() {
        Log.CoreSvc.i(TAG, "onComplete");
        requestCallback.onComplete();

        streamFinished(false);
    }

    @Override
    public IChannelStateListener.EChannelError getGrpcDetailError() {
        return GrpcTransientFailureUtil.getDetailError(mResponseMap);
    }
}
