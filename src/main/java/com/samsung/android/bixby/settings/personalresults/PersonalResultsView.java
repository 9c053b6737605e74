/*
 * Callbacks the presenter uses to drive the screen: switch states, enabled state, toasts, text
 * content, and hiding the settings when no wake-up phrase is enrolled. PersonalResultsFragment
 * implements them.
 */
package com.samsung.android.bixby.settings.personalresults;

import com.samsung.android.bixby.settings.base.SettingsView;

public interface PersonalResultsView extends SettingsView {
    void setPreferenceChecked(boolean checked);

    void setPreferenceEnabled(boolean enabled);

    void disableSettings();

    void setSwitchBarChecked(boolean checked);

    void showWakeUpToast();

    void updatePreferences(boolean enabled, boolean checked);

    void showPersonalResultsToast();

    void updateTextViews();
}
