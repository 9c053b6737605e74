package com.samsung.android.bixby.settings.personalresults;

import com.samsung.android.bixby.settings.base.SettingsView;

/**
 * Calls the presenter uses to push stored settings and refusals into the screen.
 */
public interface PersonalResultsView extends SettingsView {
    void setPreferenceChecked(boolean z);

    void setPreferenceEnabled(boolean z);

    void disableSettings();

    void setSwitchBarChecked(boolean z);

    void showWakeUpToast();

    void updatePreferences(boolean z, boolean z2);

    void showPersonalResultsToast();

    void updateTextViews();
}
