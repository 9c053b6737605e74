/*
 * Operations that BixbyKeyCommandPresenter offers its BixbyKeyView, each acting on whichever press
 * type, single or double, is currently selected in BixbyKeyPrefs.
 */
package com.samsung.android.bixby.settings.bixbykey;

import com.samsung.android.bixby.settings.base.SettingsPresenter;

public interface BixbyKeyPresenter extends SettingsPresenter<BixbyKeyView> {

    void updateQuickCommandState(boolean switchOn);

    void refreshSwitchState();

    void onQuickCommandChanged(String quickCommand);

    void refreshCommandState();

    void setEnabledState(boolean enabled);

    void endLogging();

    void onAppSelected(String newAppName);

    void updateAppState(boolean switchOn);

}
