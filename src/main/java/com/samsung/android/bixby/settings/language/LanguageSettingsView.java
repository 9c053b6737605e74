/*
 * Lists what the language presenter asks the screen to do: show the plain or on-device list with
 * the current tag marked, report selections and toggles, and show the permission, disabled,
 * download, update and on-device info dialogs and the new voice locale.
 */
package com.samsung.android.bixby.settings.language;

import com.samsung.android.bixby.settings.base.SettingsView;

import java.util.List;

public interface LanguageSettingsView extends SettingsView {
    void showLanguages(List<SettingLanguage> languages, String currentLanguageCode);

    void setLanguageChecked(SettingLanguage settingLanguage, boolean checked);

    void onLanguageSelected(SettingLanguage settingLanguage);

    void showOnDeviceLanguages(List<SettingLanguage> languages, String currentLanguageCode);

    void showPermissionDialog();

    void showLanguageDisabled(SettingLanguage settingLanguage);

    void showDownloadDialog(String languageCode, String voiceCode, boolean isUpdate);

    void showUpdateDialog(SettingLanguage settingLanguage, boolean isUpdate);

    void showOnDeviceInfo();

    void showVoiceLocale(String languageTag);
}
