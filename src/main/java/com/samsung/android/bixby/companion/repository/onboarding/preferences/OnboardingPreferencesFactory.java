/*
 * Dagger factory that builds a new OnboardingPreferences on each get call, passing it the Context
 * taken from its provider at that moment.
 */
package com.samsung.android.bixby.companion.repository.onboarding.preferences;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OnboardingPreferencesFactory implements Factory<OnboardingPreferences> {
    private final Provider<Context> contextProvider;

    public OnboardingPreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static OnboardingPreferencesFactory create(Provider<Context> contextProvider) {
        return new OnboardingPreferencesFactory(contextProvider);
    }

    @Override
    public OnboardingPreferences get() {
        // Each instance opens the same named preferences file in its constructor, so separate
        // instances read and write the same stored values.
        return new OnboardingPreferences(contextProvider.get());
    }
}
