/*
 * Preference fragment base that turns off nested scrolling on its list view. getListView() exists
 * only after super.onCreateView has built it, which is why the call comes afterward.
 */
package com.samsung.android.bixby.settings.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class NonScrollFragment<T extends SettingsPresenter>
        extends SettingsBaseFragmentCompat<T> {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        getListView().setNestedScrollingEnabled(false);
        return v;
    }
}
