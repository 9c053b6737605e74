package com.samsung.android.bixby.agent.api;

import com.samsung.android.bixby.agent.renderer.WebViewSettingDataRequestCallback;

/**
 * Interface for callback on UI Event.
 */
public interface IUiEventCallback {
    /**
     * Called when Voice UI is created
     */
    default void onUiCreate() {
    }

    /**
     * Every lifecycle hook defaults to a no-op, so implementers override only the hooks they need.
     * isPromptState and setPromptState have no defaults.
     */
    default void onUiStart(WebViewSettingDataRequestCallback callback) {
    }

    default void onUiReady() {
    }

    default void onUiResume() {
    }

    default void onUiStop() {
    }

    default void onUiPause() {
    }

    default void onUiDestroy(boolean isFinishing, boolean isChangingConfigurations, boolean isRemoving) {
    }

    /**
     * Notify if back button is pressed
     */
    default boolean onUiBackPressed() {
        return false;
    }

    boolean isPromptState();
    void setPromptState(boolean isPromptState);
}
