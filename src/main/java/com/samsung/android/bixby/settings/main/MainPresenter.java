/*
 * Contract for the main settings presenter: loading device state, with an optional forced refresh,
 * and retrying after a failure.
 */
package com.samsung.android.bixby.settings.main;

import com.samsung.android.bixby.settings.base.SettingsPresenter;

public interface MainPresenter extends SettingsPresenter<MainView> {
    void fetchDeviceList(boolean deviceListForce);

    void onRetry();
}
