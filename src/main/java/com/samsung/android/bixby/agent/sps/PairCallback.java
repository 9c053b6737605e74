/*
 * Callback receiving a result string and a message through onPair.
 */
package com.samsung.android.bixby.agent.sps;

public interface PairCallback {
    void onPair(String result, String message);
}
