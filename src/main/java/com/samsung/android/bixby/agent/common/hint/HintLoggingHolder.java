/*
 * Returns the logging value of a listener held through a static weak reference, or null when none
 * is registered or it has been collected.
 */
package com.samsung.android.bixby.agent.common.hint;

import java.lang.ref.WeakReference;

public class HintLoggingHolder {
    public static WeakReference<HintLoggingListener> sListener;

    public static String getLoggingValue() {
        if ((sListener != null) && (sListener.get() != null)) {
            return sListener.get().getLoggingValue();
        } else {
            return null;
        }
    }
}
