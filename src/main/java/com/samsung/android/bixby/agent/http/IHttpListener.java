/*
 * Gets an async call's result: a failure code with its exception, or the response body.
 */
package com.samsung.android.bixby.agent.http;

public interface IHttpListener {
    void onFailure(int httpCode, final Exception e);
    void onResponse(final String responseData);
}
