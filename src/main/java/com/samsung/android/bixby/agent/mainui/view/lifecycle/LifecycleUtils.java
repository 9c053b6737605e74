/*
 * Static shortcuts that fetch the ViewLifecycleNotifier held by ObjectInjector and forward one
 * view lifecycle event to it.
 */
package com.samsung.android.bixby.agent.mainui.view.lifecycle;

import com.samsung.android.bixby.agent.common.util.ObjectInjector;

public class LifecycleUtils {
    /**
     * The notifier is looked up on each call, not cached, so whatever the injector holds at that
     * moment receives the event.
     */
    public static void notifyViewCreated() {
        ObjectInjector.getInstance().get(ViewLifecycleNotifier.class).notifyViewCreated();
    }

    public static void notifyViewStarted() {
        ObjectInjector.getInstance().get(ViewLifecycleNotifier.class).notifyViewStarted();
    }

    public static void notifyViewStopped() {
        ObjectInjector.getInstance().get(ViewLifecycleNotifier.class).notifyViewStopped();
    }

    public static void notifyViewDestroyed() {
        ObjectInjector.getInstance().get(ViewLifecycleNotifier.class).notifyViewDestroyed();
    }
}
