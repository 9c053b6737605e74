/*
 * Receives screen events named by screen and event ids, with string key-value data.
 */
package com.samsung.android.bixby.assistanthome.dispatch;

import java.util.Map;

public interface ScreenEventListener {
    void sendScreenEvent(String screenId,
                         String eventId,
                         Map<String, String> data);
}
