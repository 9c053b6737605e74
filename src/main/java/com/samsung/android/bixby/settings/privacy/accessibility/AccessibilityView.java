/*
 * Lets the presenter show the consent dialog and set the switch state.
 */
package com.samsung.android.bixby.settings.privacy.accessibility;

import com.samsung.android.bixby.settings.base.SettingsView;

public interface AccessibilityView extends SettingsView {
    void showDialog();

    void setAccessibilitySwitch(boolean value);
}
