package com.samsung.android.bixby.settings.base;

/**
 * SettingsBaseFragmentCompat calls attachView2 with itself once its view exists and detachView2
 * when that view goes.
 */
public interface SettingsPresenter<T extends SettingsView> {
    void attachView2(T view);

    void detachView2();
}
