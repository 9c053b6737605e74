package com.samsung.android.sps.sdk;

/**
 * Common interface for asynchronous tasks that request a service from Samsung Pay.
 * The result is delivered to the callback passed to {@link #execute(SpsResultCallback)}.
 */
public interface SpsTask<SpsResult> {

    /**
     * @param callback Callback that is called when the service provides its result.
     */
    void execute(SpsTask2<SpsResult> callback);
}
