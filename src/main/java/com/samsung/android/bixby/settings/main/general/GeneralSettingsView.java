/*
 * Callbacks the general settings presenter uses to render the screen: the initial snapshot,
 * marketing toggle state, terms page, network error and regional option results.
 */
package com.samsung.android.bixby.settings.main.general;

import com.samsung.android.bixby.settings.main.base.VisibilityView;

import java.util.Map;

public interface GeneralSettingsView extends VisibilityView {
    void showGeneralSettings(GeneralInitialization initialization);

    void setMarketingChecked(boolean isChecked);

    void showTerms(Map<String, String> params);

    void showNetworkError();

    void showRegionalOptions(boolean isEapLang, boolean isKrCountry);

    void showVoiceNotSupported();
}
