/*
 * Dagger factory that makes a new OnboardingRepository on every get call. The Context comes from
 * its provider at construction, and then the preferences are injected as a Lazy.
 */
package com.samsung.android.bixby.companion.repository.onboarding;

import android.content.Context;

import com.samsung.android.bixby.companion.repository.onboarding.preferences.OnboardingPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OnboardingRepositoryFactory implements Factory<OnboardingRepository> {
    private final Provider<Context> contextProvider;
    private final Provider<OnboardingPreferences> preferencesProvider;

    public OnboardingRepositoryFactory(Provider<Context> contextProvider, Provider<OnboardingPreferences> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static OnboardingRepositoryFactory create(Provider<Context> contextProvider, Provider<OnboardingPreferences> preferencesProvider) {
        return new OnboardingRepositoryFactory(contextProvider, preferencesProvider);
    }

    @Override
    public OnboardingRepository get() {
        OnboardingRepository instance = new OnboardingRepository(contextProvider.get());
        // DoubleCheck.lazy defers creating OnboardingPreferences until the first Lazy.get and
        // returns that one object on later calls. Because it runs on each get, every repository
        // receives its own Lazy wrapper.
        OnboardingRepositoryInjector.injectPreferences(instance, DoubleCheck.lazy(preferencesProvider));
        return instance;
    }
}
