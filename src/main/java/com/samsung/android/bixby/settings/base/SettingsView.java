package com.samsung.android.bixby.settings.base;

/**
 * Base view interface of MVP pattern
 */
public interface SettingsView {
}
