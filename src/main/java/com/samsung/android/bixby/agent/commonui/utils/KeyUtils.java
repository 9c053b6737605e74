package com.samsung.android.bixby.agent.commonui.utils;

import android.view.KeyEvent;

public class KeyUtils {
    /**
     * Returns true only when the key code is exactly 1015.
     */
    public static boolean isRequireSkipEvent(KeyEvent event) {
        // Key code outside the standard KeyEvent range
        return (event.getKeyCode() == 1015);
    }
}
