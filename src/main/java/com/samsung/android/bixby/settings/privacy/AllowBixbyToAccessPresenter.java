/*
 * Contract for the allow-access presenter: lifecycle calls start and pause, and setAllowed for
 * switch changes.
 */
package com.samsung.android.bixby.settings.privacy;

import com.samsung.android.bixby.settings.base.SettingsPresenter;

public interface AllowBixbyToAccessPresenter
        extends SettingsPresenter<AllowBixbyToAccessView> {
    void start();

    void pause();

    void setAllowed(boolean newValue);
}
