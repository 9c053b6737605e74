/*
 * Lists the calls the about screen makes: view ready, update check and start, and version, terms,
 * licenses and location clicks.
 */
package com.samsung.android.bixby.settings.about;

import com.samsung.android.bixby.settings.base.SettingsPresenter;

public interface AboutPresenter extends SettingsPresenter<AboutView> {
    void onViewReady();
    void openLicenses(String title);
    void onLocationInfoClicked(String title);
    void openTerms(String title);
    void checkForUpdate();
    void startUpdate();
    void onVersionClicked();
}
