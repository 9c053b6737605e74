/*
 * Sends text or error messages, sets readiness, and handles finish and close.
 */
package com.samsung.android.bixby.agent.api;

public interface MessageSender {
    void close();

    void onFinish();

    void sendError(String message);

    void sendText(String text);

    void setReady(boolean ready);
}
