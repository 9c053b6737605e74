/*
 * Actions the general settings screen forwards to its presenter: marketing opt-in changes, opening
 * terms, and the regional settings check.
 */
package com.samsung.android.bixby.settings.main.general;

import com.samsung.android.bixby.settings.main.base.Presenter;

public interface GeneralSettingsPresenter extends Presenter<GeneralSettingsView> {
    void setMarketingEnabled(boolean enabled);

    void openTerms(String title);

    void checkRegionalSettings();
}
