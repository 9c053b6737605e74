/*
 * Posts an ErrorEvent on the shared bus under "Error"; with no subscriber to that name yet, it is
 * dropped.
 */
package com.samsung.android.bixby.agent.event;

import com.samsung.android.bixby.agent.viv.event.ErrorEvent;

public class ErrorReporter {
    public static void reportError(ErrorEvent errorEvent) {
        DefaultEventBus.getInstance().postEvent("Error", errorEvent);
    }
}
