/*
 * Receiver for the four view lifecycle events forwarded by LifecycleUtils.
 */
package com.samsung.android.bixby.agent.mainui.view.lifecycle;

public interface ViewLifecycleNotifier {
    void notifyViewCreated();

    void notifyViewStarted();

    void notifyViewStopped();

    void notifyViewDestroyed();
}
