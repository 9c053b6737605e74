/*
 * Takes an RxJava Action with a delay, and has separate execute and cancel operations.
 */
package com.samsung.android.bixby.agent.api;

import io.reactivex.functions.Action;

public interface IRefreshIntentExecutor {
    void submit(double delay, Action action);

    void execute();

    void cancel();
}
