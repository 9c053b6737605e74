/*
 * Operations a dictation settings screen asks of its presenter: toggling dictation, listing
 * languages, downloads, package updates and per-language enabling.
 */
package com.samsung.android.bixby.settings.bixbydictation;

import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.settings.base.SettingsPresenter;

public interface DictationPresenter extends SettingsPresenter<DictationView> {
    void setDictationEnabled(boolean enabled);
    void requestLanguageList();
    void startDownload();
    void cancelDownload();
    void updateLanguage(String languageCode, String packageName);
    void setLanguageEnabled(BixbyLanguage language, boolean enabled);
}
