/*
 * What the presenter asks of the screen: set the switch state and show the agreement dialog.
 */
package com.samsung.android.bixby.settings.privacy.useonscreencontext;

import com.samsung.android.bixby.settings.base.SettingsView;

public interface UseOnScreenContextView extends SettingsView {
    void setSwitchChecked(boolean enabled);

    void showAgreementDialog();
}
