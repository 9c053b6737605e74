/*
 * A callback that receives a boolean state each time an observer reports it has changed.
 */
package com.samsung.android.bixby.agent.mainui.util;

public interface StateListener {
    void onStateChanged(boolean enabled);
}
