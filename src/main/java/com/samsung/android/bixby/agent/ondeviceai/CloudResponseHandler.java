/*
 * Wraps another response handler: each received response is logged with its request ID and type,
 * passed to the interceptor, then forwarded unchanged to the wrapped handler along with its dialog
 * states.
 */
package com.samsung.android.bixby.agent.ondeviceai;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.connection.grpc.IVivResponseHandler;
import com.tellerix.protos.viv.VivResponse;

public class CloudResponseHandler implements IVivResponseHandler {

    public final IVivResponseHandler mGrpcResponseHandler;
    public final VivResponseInterceptor mVivResponseInterceptor;

    public CloudResponseHandler(IVivResponseHandler grpcResponseHandler,
            VivResponseInterceptor vivResponseInterceptor) {
        mGrpcResponseHandler = grpcResponseHandler;
        mVivResponseInterceptor = vivResponseInterceptor;
    }

    @Override
    public void handleVivResponse(long requestID, VivResponse vivResponse, String dialogStateIn,
            String dialogStateOut) {
        Log.CoreSvc.i("CloudResponseHandler", "Cloud Received : [" + requestID + "]" + vivResponse.getTypeCase().name());

        // This runs before forwarding, so the interceptor sees the response first, and an
        // exception thrown here stops delivery to the wrapped handler.
        mVivResponseInterceptor.onVivResponse(vivResponse);

        mGrpcResponseHandler.handleVivResponse(requestID, vivResponse, dialogStateIn, dialogStateOut);
    }
}
