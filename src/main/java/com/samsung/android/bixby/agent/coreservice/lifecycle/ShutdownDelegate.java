/*
 * Cancels the injected HttpService when the lifecycle stops; onStart does nothing.
 */
package com.samsung.android.bixby.agent.coreservice.lifecycle;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.cookie.HttpService;

/**
 * Clear http service on shutdown
 */
public class ShutdownDelegate implements LifecycleCallback {

    private HttpService delegate;

    public ShutdownDelegate(HttpService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onStop() {
        // Nothing in this class reassigns the delegate, so every stop cancels the instance given
        // at construction.
        delegate.cancel();
    }

    @Override
    public void onStart() {}
}
