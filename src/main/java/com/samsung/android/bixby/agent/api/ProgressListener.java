/*
 * Cancels progress or submits a refresh at a progress value with an RxJava Action callback.
 */
package com.samsung.android.bixby.agent.api;

public interface ProgressListener {
    void cancel();

    void submitRefresh(double progress, io.reactivex.functions.Action callback);
}
