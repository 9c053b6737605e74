/*
 * Declares how the agent's current UiState is set, with or without a Bundle of options, and how it
 * is read back.
 */
package com.samsung.android.bixby.agent;

import android.os.Bundle;

public interface UiController {
    void setCurrentState(UiState state);

    void setCurrentState(UiState state, Bundle options);

    UiState getCurrentState();

    /**
     * A do-nothing fallback: both setters discard their input and the getter always returns NONE.
     */
    UiController DEFAULT = new UiController() {
        @Override
        public void setCurrentState(UiState state) {
        }

        @Override
        public void setCurrentState(UiState state, Bundle options) {
        }

        @Override
        public UiState getCurrentState() {
            return UiState.NONE;
        }
    };
}
