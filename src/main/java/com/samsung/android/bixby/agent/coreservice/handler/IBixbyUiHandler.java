package com.samsung.android.bixby.agent.coreservice.handler;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.IBixbyCoreListener;

import java.util.function.Consumer;

/**
 * BixbyUI Event Handler Class
 */
public interface IBixbyUiHandler {
    /**
     * Core Listener dispatching.
     * @param bixbyCoreListenerConsumer
     */
    void notifyEventToCoreListener(Consumer<IBixbyCoreListener> bixbyCoreListenerConsumer);

    /**
     * Capsule Listener dispatching.
     * @param bixbyCapsuleListenerConsumer
     */
    void notifyEventToCapsuleListener(Consumer<IBixbyCapsuleListener> bixbyCapsuleListenerConsumer);

    /**
     * Set prompt state to calculate capsule side state.
     *
     * @param isEvent : whether there is a state related to prompt
     */
    void setPromptState(boolean isEvent);

    /**
     * Sets the idle state of core after checking its condition.
     */
    void setIdleStateAfterCheckCondition();

}
