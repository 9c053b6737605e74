/*
 * Callbacks the presenter uses to open the agreement dialog, show or hide the customization rows,
 * and set the personalization switch.
 */
package com.samsung.android.bixby.settings.personalization;

import com.samsung.android.bixby.settings.base.SettingsView;

public interface PersonalizationView extends SettingsView {
        void showPersonalizationAgreement();
        void setCustomizationEnabled(boolean enabled);
        void setPersonalizationPermissionSwitch(boolean granted);
}
