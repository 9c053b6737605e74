/*
 * View contract driven by the main presenter, switching between the settings content and a
 * no-network layout.
 */
package com.samsung.android.bixby.settings.main;

import com.samsung.android.bixby.settings.base.SettingsView;

public interface MainView extends SettingsView {
    void showContentView();

    void showNoNetworkView();
}
