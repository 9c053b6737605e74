/*
 * Declares the actions the accessibility screen asks of its presenter: switch changes, initial
 * load, screen logging and storing the allow choice.
 */
package com.samsung.android.bixby.settings.privacy.accessibility;

import com.samsung.android.bixby.settings.base.SettingsPresenter;

public interface AccessibilityPresenter extends SettingsPresenter<AccessibilityView> {

    public void onAccessibilitySwitchChanged(boolean value);

    public void loadData();

    public void sendScreenLog();

    public void setAllow(boolean allow);
}
