/*
 * Preference-screen view of the hearable list. onCreatePreferences installs an empty screen and
 * onViewCreated asks the presenter to load data. The presenter calls back showItems, which adds
 * one preference per device, keyed by package name. A click goes from the fragment to
 * presenter.onPreferenceClicked and back to onPackageSelected, which sends the settings broadcast
 * for that package.
 */
package com.samsung.android.bixby.settings.hearable;

import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;

import com.samsung.android.bixby.settings.base.SettingsBaseFragmentCompat;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HearableFragment extends SettingsBaseFragmentCompat<HearablePresenter> implements HearableView {
    @Override
    protected HearablePresenter createPresenter() {
        return new HearablePresenterImpl();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // loadData runs after super.onViewCreated, so the screen created in onCreatePreferences
        // already exists when showItems adds to it.
        this.presenter.loadData();
    }

    @Override
    public void showItems(List<HearableItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Each call adds a new category after whatever is already on the screen, and earlier
        // entries stay in place.
        PreferenceGroup category = new PreferenceCategory(getPreferenceManager().getContext());
        getPreferenceScreen().addPreference(category);
        for (HearableItem item : list) {
            Preference preference = new Preference(getPreferenceManager().getContext());
            preference.setTitle(item.getPluginName());
            // The package name is stored as the key so that the click handler can tell which
            // device was chosen without a separate lookup table.
            preference.setKey(item.getPackageName());
            preference.setOnPreferenceClickListener(clicked -> onPreferenceClicked(this, clicked));
            Unit unit = Unit.INSTANCE;
            category.addPreference(preference);
        }
    }

    @Override
    public void onPackageSelected(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        HearableUtil.COMPANION.launchAomSetting(packageName);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferenceScreen(getPreferenceManager().createPreferenceScreen(getPreferenceManager().getContext()));
    }

    /**
     * Reads the key that showItems set and hands it to the presenter, then returns true to mark
     * the click as handled.
     */
    private static final boolean onPreferenceClicked(HearableFragment hearableFragment, Preference preference) {
        Intrinsics.checkNotNullParameter(hearableFragment, "this$0");
        HearablePresenter hearablePresenter = hearableFragment.presenter;
        String key = preference.getKey();
        Intrinsics.checkNotNullExpressionValue(key, "it.key");
        hearablePresenter.onPreferenceClicked(key);
        return true;
    }
}
