package com.samsung.android.bixby.settings.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class NonScrollFragment<T extends SettingsPresenter>
        extends SettingsBaseFragmentCompat<T> {
    @Override
    public View K3(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.K3(inflater, container, savedInstanceState);
        // Runs only after the superclass has built the view, and disables nested scrolling on it.
        o5().setNestedScrollingEnabled(false);
        return v;
    }
}
