package com.samsung.android.bixby.settings.base;

/**
 * SettingsBaseFragmentCompat calls attachView with itself once its view exists and detachView
 * when that view goes.
 */
public interface SettingsPresenter<T extends SettingsView> {
    void attachView(T view);

    void detachView();
}
