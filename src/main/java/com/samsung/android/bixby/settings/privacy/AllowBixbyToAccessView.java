/*
 * Callbacks a presenter uses to set the switch and show or hide progress.
 */
package com.samsung.android.bixby.settings.privacy;

import com.samsung.android.bixby.settings.base.SettingsView;

public interface AllowBixbyToAccessView extends SettingsView {
    void setSwitchState(boolean state);
    void setSectionVisible(boolean visible);
}
