/*
 * Sends intent requests, either as a prebuilt VivRequest.IntentRequest or as text with a type
 * string, and also offers cancel, flush, reset and pause control.
 */
package com.samsung.android.bixby.agent.api;

import com.samsung.android.bixby.agent.input.InputMethodType;
import com.tellerix.protos.viv.VivRequest;

public interface IntentRequestSender {
    void cancel();

    void flush();

    void reset();

    void send(VivRequest.IntentRequest intentRequest);

    void sendDelayed(String text, String type, long delay);

    /**
     * requestId is a boxed Long here and in sendWithInput, so callers may pass null; sendIntent
     * takes a primitive long that cannot be null.
     */
    void sendExtended(String text, String type, Long requestId, boolean flag, String extra);

    void sendIntent(String text, String type, long requestId);

    void sendQuery(String text, String type, boolean flag);

    void sendWithFlag(VivRequest.IntentRequest intentRequest, boolean flag);

    void sendWithInput(String text, InputMethodType inputMethodType, String type, Long requestId, boolean flag, String extra);

    void sendWithMethod(String text, String type, boolean flag, InputMethodType inputMethodType);

    void setPaused(boolean paused);
}
