/*
 * Builds the main settings preference screen from three controllers that share this fragment, and
 * ties their start and stop to the fragment's lifetime. onCreatePreferences installs an empty
 * screen, then creates the current-device, companion and general controllers in that order and
 * starts each one. onDestroy stops them in the same order before the fragment itself is destroyed.
 */
package com.samsung.android.bixby.settings.main;

import android.os.Bundle;

import com.samsung.android.bixby.settings.main.companion.CompanionSettingsViewImpl;
import com.samsung.android.bixby.settings.main.base.Lifecycle;
import com.samsung.android.bixby.settings.main.currentdevice.CurrentDeviceSettingsPresenter;
import com.samsung.android.bixby.settings.main.general.GeneralSettingsViewImpl;

import java.util.ArrayList;

public final class MainPreferenceFragment extends androidx.preference.PreferenceFragmentCompat {
    private final ArrayList<Lifecycle> controllers = new ArrayList<>();

    @Override
    public void onDestroy() {
        for (Lifecycle lifecycle : this.controllers) {
            lifecycle.stop();
        }
        // Dropping the stopped controllers means a later onCreatePreferences on this instance
        // starts from an empty list instead of stopping or starting old controllers twice.
        this.controllers.clear();
        super.onDestroy();
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
        // The screen is installed before any controller is created, so each controller already has
        // a screen when it receives this fragment.
        setPreferenceScreen(getPreferenceManager().createPreferenceScreen(getContext()));
        ArrayList<Lifecycle> controllers = this.controllers;
        controllers.add(new CurrentDeviceSettingsPresenter(this));
        controllers.add(new CompanionSettingsViewImpl(this));
        controllers.add(new GeneralSettingsViewImpl(this));
        for (Lifecycle lifecycle : this.controllers) {
            lifecycle.start();
        }
    }
}
