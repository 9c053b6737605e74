/*
 * Declares what the language screen asks of its presenter: loading the list, selecting or toggling
 * a language, opening download details, switching on-device mode and applying a voice locale.
 */
package com.samsung.android.bixby.settings.language;

import com.samsung.android.bixby.settings.base.SettingsPresenter;

public interface LanguageSettingsPresenter extends SettingsPresenter<LanguageSettingsView> {
    void loadData();

    boolean selectLanguage(SettingLanguage settingLanguage);

    void openLanguageDetails(SettingLanguage settingLanguage);

    void onLanguageToggled(SettingLanguage settingLanguage, boolean checked);

    void setOnDeviceMode(boolean enabled);

    void setBixbyVoiceLocale(SettingLanguage settingLanguage);
}
