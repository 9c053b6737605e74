/*
 * Logs each response that arrives from the cloud stream and reports it to the response callback
 * tagged with source 1. It then passes the response unchanged to the wrapped handler, so the
 * callback always sees a response before the delegate does.
 */
package com.samsung.android.bixby.agent.ondevice;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.viv.stream.ResponseHandler;
import com.tellerix.protos.viv.VivResponse;

public class CloudResponseHandler implements ResponseHandler {

    private final ResponseHandler delegate;
    private final ResponseCallback responseCallback;

    public CloudResponseHandler(ResponseHandler delegate, ResponseCallback responseCallback) {
        this.delegate = delegate;
        this.responseCallback = responseCallback;
    }

    @Override
    public void handle(long index, VivResponse vivResponse, String requestedSessionId, String requestId) {
        LogModule.CoreSvc.info("CloudResponseHandler", "Cloud Received : [" + index + "]" + vivResponse.getTypeCase().name());
        // The source tag tells the callback where the response came from: OnDeviceResponseHandler
        // reports its responses with 0.
        responseCallback.onResponseReceived(vivResponse, 1); // 1: cloud source

        delegate.handle(index, vivResponse, requestedSessionId, requestId);
    }
}
