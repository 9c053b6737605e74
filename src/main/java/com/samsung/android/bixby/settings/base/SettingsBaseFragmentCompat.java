/*
 * Base preference fragment that ties a subclass-created presenter to the fragment's view. It also
 * offers helpers for preference text, preference removal and the platform action bar title.
 * Subclasses implement createPresenter and can override onAfterResume, which runs after each
 * resume.
 */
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
 * Base preference fragment. The presenter is created in onCreate, attached in onViewCreated,
 * detached in onDestroyView and dropped in onDestroy.
 */
public abstract class SettingsBaseFragmentCompat<T extends SettingsPresenter>
        extends androidx.preference.PreferenceFragmentCompat implements SettingsView, androidx.lifecycle.LifecycleOwner,
        androidx.lifecycle.LifecycleObserver {
    private String tag;
    protected T presenter;

    protected abstract T createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Per-subclass log tag built from the runtime class name.
        tag = "SettingsBaseFragmentCompat_" + getClass().getSimpleName();
        LogModule.Settings.info(tag, "onCreate()");
        presenter = createPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // presenter is null if createPresenter returned null or onDestroy has already cleared it.
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogModule.Settings.info(tag, "onResume()");
        onAfterResume();
    }

    protected void onAfterResume() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        LogModule.Settings.info(tag, "onDestroy()");
        presenter = null;
        super.onDestroy();
    }

    /**
     * Maps true to "ON" and false to "OFF".
     */
    protected final String toOnOff(boolean state) {
        return state ? "ON" : "OFF";
    }

    /**
     * Appends the localized this-device label in parentheses, so "Phone" becomes "Phone (label)".
     */
    protected final String appendThisDeviceLabel(String label) {
        return String.format(
                "%s (%s)", label, getString(StringResources.settings_personalization_this_device));
    }

    /**
     * Passes order to setTitle, where it serves as a string resource id, then applies the
     * preference color. A null preference is ignored.
     */
    protected final void setPreferenceOrder(Preference preference, int order) {
        if (preference != null) {
            preference.setTitle(order);
            SettingsUtils.applyPreferenceColor(preference, true);
        }
    }

    /**
     * Does nothing when the preference is null or has no parent group.
     */
    protected final void removePreference(Preference preference) {
        Optional.ofNullable(preference).ifPresent(p -> {
            Optional.ofNullable(p.getParent()).ifPresent(g -> g.removePreference(p));
        });
    }

    /**
     * Uses the platform ActionBar from getActivity() rather than the support one, so it must be
     * called while attached. A missing action bar is skipped.
     */
    protected void setActionBarTitle(String title) {
        Activity activity = getActivity();
        ActionBar ab = activity.getActionBar();
        if (ab != null) {
            ab.setTitle(title);
        }
    }

}
