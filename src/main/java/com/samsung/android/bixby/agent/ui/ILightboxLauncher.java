/*
 * Callback that opens the lightbox screen at the given item position.
 */
package com.samsung.android.bixby.agent.ui;

public interface ILightboxLauncher {
    void launchLightboxActivity(int position);
}
