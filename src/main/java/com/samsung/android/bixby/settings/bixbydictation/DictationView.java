/*
 * Callbacks the dictation presenter uses to drive its screen: loading, the dictation switch, the
 * full language list, per-item changes, download progress visibility and install results.
 */
package com.samsung.android.bixby.settings.bixbydictation;

import com.samsung.android.bixby.settings.base.SettingsView;

import java.util.List;

public interface DictationView extends SettingsView {
    void showLoading();
    void showDictationEnabled(boolean enabled);

    void showLanguages(List<BixbyLanguageItem> languageList);
    void showLanguageUpdated(BixbyLanguageItem bixbyLanguageItem);
    void showLanguageAdded(BixbyLanguageItem bixbyLanguageItem);
    void showLanguageRemoved(BixbyLanguageItem bixbyLanguageItem);

    void showDownloadProgress(boolean visible);
    void showInstallResult(String languageCode, boolean success);
}
