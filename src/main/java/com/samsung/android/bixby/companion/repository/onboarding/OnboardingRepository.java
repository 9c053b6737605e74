/*
 * Holds a Context, its own Gson instance and a lazily resolved OnboardingPreferences, which
 * OnboardingRepositoryInjector assigns after construction.
 */
package com.samsung.android.bixby.companion.repository.onboarding;

import android.content.Context;

import com.samsung.android.bixby.companion.repository.onboarding.preferences.OnboardingPreferences;

import com.google.gson.Gson;

import dagger.Lazy;

public final class OnboardingRepository {

    public static final Companion Companion = new Companion();

    private final Context context;
    private final Gson gson;

    /**
     * Null until the injector runs. It is public so the injector can assign it from outside the
     * class.
     */
    public Lazy<OnboardingPreferences> preferences;

    public OnboardingRepository(Context context) {
        this.context = context;
        this.gson = new Gson();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
