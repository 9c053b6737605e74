/*
 * Callback the presentation invokes when its display is removed.
 */
package com.samsung.android.bixby.agent.mainui.clearcover;

public interface DisplayRemovedCallback {

    void onDisplayRemoved();
}
