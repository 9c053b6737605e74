package com.samsung.android.bixby.agent.coreservice.lifecycle;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.coreservice.conversation.UiEventHandler;

/**
 * Lifecycle callback that also receives UI callbacks
 */
public interface ReadyListener extends LifecycleCallback, UiEventHandler.UiCallbacks {
    void onReady();
}
