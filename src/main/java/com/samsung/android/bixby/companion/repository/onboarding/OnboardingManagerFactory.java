/*
 * Dagger factory that builds a new OnboardingManager on each get call. It takes a Context from its
 * provider, constructs the manager and then injects the repository field.
 */
package com.samsung.android.bixby.companion.repository.onboarding;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OnboardingManagerFactory implements Factory<OnboardingManager> {
    private final Provider<Context> contextProvider;
    private final Provider<OnboardingRepository> repositoryProvider;

    public OnboardingManagerFactory(Provider<Context> contextProvider, Provider<OnboardingRepository> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static OnboardingManagerFactory create(Provider<Context> contextProvider, Provider<OnboardingRepository> repositoryProvider) {
        return new OnboardingManagerFactory(contextProvider, repositoryProvider);
    }

    @Override
    public OnboardingManager get() {
        OnboardingManager instance = new OnboardingManager(contextProvider.get());
        // DoubleCheck.lazy wraps the provider so the repository is created on the first Lazy.get
        // and the same instance is returned after that. No repository is built while the manager
        // is being constructed.
        OnboardingManagerInjector.injectRepository(instance, DoubleCheck.lazy(repositoryProvider));
        return instance;
    }
}
