/*
 * Returns true only when the event's key code equals 1015.
 */
package com.samsung.android.bixby.agent.commonui.utils;

import android.view.KeyEvent;

public class KeyEventUtils {

    public static boolean isBixbyKey(KeyEvent event) {
        return event.getKeyCode() == 1015;
    }
}
