/*
 * Dagger factory, shared as one static instance, whose get builds a new AppSettings on each call.
 */
package com.samsung.android.bixby.companion.repository.review;

public final class AppSettingsModule implements dagger.internal.Factory<AppSettings> {

    private static final AppSettingsModule INSTANCE = new AppSettingsModule();

    public static AppSettingsModule getInstance() {
        return INSTANCE;
    }

    @Override
    public AppSettings get() {
        return new AppSettings();
    }

}
