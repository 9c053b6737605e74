/*
 * Reports this step as finished exactly when on-device testing is enabled in the given
 * preferences.
 */
package com.samsung.android.bixby.agent.conversation.data.service;

import com.samsung.android.bixby.agent.conversation.data.provider.Finishable;
import com.samsung.android.bixby.agent.odt.OnDeviceTestingPreferences;

public class OdtEnabledChecker implements Finishable {

    private final OnDeviceTestingPreferences odtManager;

    public OdtEnabledChecker(OnDeviceTestingPreferences odtManager) {
        this.odtManager = odtManager;
    }

    @Override
    public boolean isFinished() {
        return odtManager.isEnabled();
    }
}
