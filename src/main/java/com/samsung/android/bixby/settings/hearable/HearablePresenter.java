/*
 * Presenter contract for the hearable list: load the device entries, and handle a tapped entry by
 * its package name.
 */
package com.samsung.android.bixby.settings.hearable;

import com.samsung.android.bixby.settings.base.SettingsPresenter;

public interface HearablePresenter extends SettingsPresenter<HearableView> {
    void loadData();

    void onPreferenceClicked(String packageName);
}
