/*
 * Receives UI lifecycle calls and reports back-press, driving-mode and rendering state. Only five
 * methods are abstract; the rest do nothing by default and isTtsEnabled returns false, so an
 * implementer overrides just the callbacks it needs.
 */
package com.samsung.android.bixby.agent.api;

import com.samsung.android.bixby.agent.sps.ActivityProvider;
import com.samsung.android.bixby.agent.renderer2.RendererCallback;

public interface SessionStateListener {

    default void onUiStart(ActivityProvider activityProvider, RendererCallback rendererCallback) {
    }

    default void clear() {
    }

    /**
     * Without an override, TTS is reported as disabled.
     */
    default boolean isTtsEnabled() {
        return false;
    }

    boolean onUiBackPressed();

    boolean isDrivingModeActive();

    boolean isRenderingActive();

    default void onUiReady() {
    }

    default void onUiPause() {
    }

    default void onUiCreate() {
    }

    default void onUiResume() {
    }

    void cancelProgress();

    void setRenderingActive(boolean active);

    default void onUiStop(boolean forComplete) {
    }

    default void onResultDone(boolean success) {
    }

    default void onUiDestroy(boolean forComplete, boolean afterRestore) {
    }

    default void onCapsuleResultShown(boolean shown) {
    }
}
