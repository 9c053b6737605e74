/*
 * Lists the callbacks a presenter uses to drive the about screen: version info, links, toasts,
 * term detail and the update area's states.
 */
package com.samsung.android.bixby.settings.about;

import java.util.Map;

import com.samsung.android.bixby.settings.base.SettingsView;

public interface AboutView extends SettingsView {
    void showDeveloperOptionEnabled();
    void showLocationInfo();
    void openTermDetail(Map<String, String> paramMap);
    void showVersionInfo(String versionName, String userType);
    void showNoNetworkMessage();
    void showUpdateError();
    void showNewVersion(boolean isReLaunch);
    void showLatestVersion();
    void showUpdateInProgress();
}
