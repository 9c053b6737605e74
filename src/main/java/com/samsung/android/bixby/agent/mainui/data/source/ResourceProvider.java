/*
 * Looks up the string text for an integer resource ID.
 */
package com.samsung.android.bixby.agent.mainui.data.source;

public interface ResourceProvider {
    String getString(int resId);
}
