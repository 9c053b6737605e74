/*
 * Called by KeyboardVisibilityDetector with true when the keyboard becomes open and false when it
 * closes, only when that state changes.
 */
package com.samsung.android.bixby.agent.mainui.util;

public interface KeyboardVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
