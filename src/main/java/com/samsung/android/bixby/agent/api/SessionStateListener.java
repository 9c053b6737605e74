package com.samsung.android.bixby.agent.api;

import com.samsung.android.bixby.agent.sps.ActivityProvider;
import com.samsung.android.bixby.agent.renderer2.RendererCallback;

/**
 * Most callbacks are no-op defaults, so implementers override only what they need; the state
 * queries, release and setActive have no default.
 */
public interface SessionStateListener {

    default void bind(ActivityProvider activityProvider, RendererCallback rendererCallback) {
    }

    default void clear() {
    }

    /**
     * Reports disabled unless overridden.
     */
    default boolean isEnabled() {
        return false;
    }

    boolean isFinished();

    boolean isPaused();

    boolean isReady();

    default void onEnd() {
    }

    default void onPause() {
    }

    default void onStart() {
    }

    default void onStop() {
    }

    void release();

    void setActive(boolean active);

    default void setMuted(boolean muted) {
    }

    default void setSpeaking(boolean speaking) {
    }

    default void setState(boolean first, boolean second) {
    }

    default void setVisible(boolean visible) {
    }
}
