/*
 * Callback that receives a request id and its response text.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

public interface ResponseListener {
    void onResponse(String requestId, String response);
}
