package com.samsung.android.bixby.settings.base;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.util.SettingsUtils;

import java.util.Optional;

/**
 * Base preference fragment. The presenter is created in G3 (logged as onCreate), attached in f4,
 * detached in N3 and dropped in L3 (logged as onDestroy).
 */
public abstract class SettingsBaseFragmentCompat<T extends SettingsPresenter>
        extends androidx.preference.PreferenceFragmentCompat implements SettingsView, androidx.lifecycle.k_2,
        androidx.lifecycle.j_2 {
    private String tag;
    protected T presenter;

    protected abstract T createPresenter();

    @Override
    public void G3(Bundle savedInstanceState) {
        super.G3(savedInstanceState);
        // Adds the concrete subclass name, so log lines show which screen produced them.
        tag = "SettingsBaseFragmentCompat_" + getClass().getSimpleName();
        LogModule.Settings.info(tag, "onCreate()");
        presenter = createPresenter();
    }

    @Override
    public void f4(View view, Bundle savedInstanceState) {
        super.f4(view, savedInstanceState);

        // presenter is null if createPresenter returned null or L3 has already cleared it.
        if (presenter != null) {
            presenter.attachView2(this);
        }
    }

    @Override
    public void b4() {
        super.b4();
        LogModule.Settings.info(tag, "onResume()");
        onAfterResume();
    }

    protected void onAfterResume() {
    }

    @Override
    public void N3() {
        super.N3();

        if (presenter != null) {
            presenter.detachView2();
        }
    }

    @Override
    public void O3() {
        super.O3();
    }

    @Override
    public void L3() {
        LogModule.Settings.info(tag, "onDestroy()");
        // Cleared before the superclass teardown, so any later call sees null.
        presenter = null;
        super.L3();
    }

    protected final String toOnOff(boolean state) {
        return state ? "ON" : "OFF";
    }

    protected final String appendThisDeviceLabel(String label) {
        // For example, label "Phone" becomes "Phone (<this-device text>)".
        return String.format(
                "%s (%s)", label, getString(StringResources.settings_personalization_this_device));
    }

    protected final void setPreferenceOrder(Preference preference, int order) {
        if (preference != null) {
            preference.setTitle(order);
            SettingsUtils.applyPreferenceColor(preference, true);
        }
    }

    protected final void removePreference(Preference preference) {
        // A null preference, or a null result from I(), makes this a no-op.
        Optional.ofNullable(preference).ifPresent(p -> {
            Optional.ofNullable(p.getParent()).ifPresent(g -> g.removePreference(p));
        });
    }

    protected void setActionBarTitle(String title) {
        Activity activity = getActivity();
        ActionBar ab = activity.getActionBar();
        if (ab != null) {
            ab.setTitle(title);
        }
    }

}
