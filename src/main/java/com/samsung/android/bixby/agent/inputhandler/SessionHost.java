/*
 * Host services the input handlers rely on. post defers work, check methods gate launches, and
 * prepareLaunch comes before a session start.
 */
package com.samsung.android.bixby.agent.inputhandler;

import android.os.Bundle;

import com.samsung.android.bixby.agent.api.VoiceServiceController;

public interface SessionHost {
    void prepareLaunch();
    void post(Runnable callback);
    void onDeviceCommandReset();
    Bundle createLaunchBundle(int originId);
    /**
     * Non-null means blocked; the result goes to showLaunchRestriction. Origin ids in use are 1,
     * 3, 4 and 5.
     */
    Bundle checkLaunchRestriction(int originId);
    Bundle createLaunchBundle(int originId, int flags);
    boolean isBusy();
    boolean isLaunchRestricted();
    boolean isSessionVisible();
    boolean isKeyguardLocked();
    boolean isReleased();
    boolean isQmsEvent();
    void updateViewModel(Bundle viewModel);
    void showLaunchRestriction(Bundle activity);
    SessionController getSessionController();
    VoiceServiceController getVoiceServiceController();
}
