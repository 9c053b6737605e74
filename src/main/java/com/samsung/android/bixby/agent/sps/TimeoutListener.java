/*
 * Listener told of a timeout along with the request id.
 */
package com.samsung.android.bixby.agent.sps;

public interface TimeoutListener {
    void onTimeout(long reqId);
}
