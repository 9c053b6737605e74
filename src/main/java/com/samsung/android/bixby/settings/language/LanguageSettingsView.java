package com.samsung.android.bixby.settings.language;

import com.samsung.android.bixby.settings.base.SettingsView;

import java.util.List;

/**
 * Callbacks driven by the presenter. The String passed with each language list is the current
 * voice locale as a language tag.
 */
public interface LanguageSettingsView extends SettingsView {
    void showLanguages(List<SettingLanguage> list, String str);

    void setLanguageChecked(SettingLanguage settingLanguage, boolean b);

    void onLanguageSelected(SettingLanguage settingLanguage);

    void showOnDeviceLanguages(List<SettingLanguage> list, String str);

    void showPermissionDialog();

    void showLanguageDisabled(SettingLanguage settingLanguage);

    void showDownloadDialog(String str, String str2, boolean z);

    void showUpdateDialog(SettingLanguage settingLanguage, boolean z);

    void showOnDeviceInfo();

    void showVoiceLocale(String str);
}
