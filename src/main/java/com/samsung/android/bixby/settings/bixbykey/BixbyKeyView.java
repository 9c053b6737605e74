/*
 * Calls that BixbyKeyCommandPresenter makes on its screen: showing stored names, enabling options,
 * checking the switch, opening pickers and changing the shown selection.
 */
package com.samsung.android.bixby.settings.bixbykey;

import com.samsung.android.bixby.settings.base.SettingsView;

public interface BixbyKeyView extends SettingsView {

    void showQuickCommandName(String quickCommand);

    void setQuickCommandEnabled(boolean enabled);

    void setSwitchChecked(boolean checked);

    void setAppEnabled(boolean enabled);

    void showAppName(String appName);

    void openAppPicker();

    void openQuickCommandPicker();

    void showNoneSelected();

    void clearSelection();
}
