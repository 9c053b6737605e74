/*
 * Sets QuickCommandService's repository field from a Provider. The provider is wrapped in
 * DoubleCheck.lazy, so it is called once, on the first get, and the result is cached.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository;

import dagger.Lazy;
import dagger.MembersInjector;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class QuickCommandService_MembersInjector implements MembersInjector {
    private final Provider mQuickCommandRepositoryProvider;

    public QuickCommandService_MembersInjector(Provider provider) {
        this.mQuickCommandRepositoryProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new QuickCommandService_MembersInjector(provider);
    }

    public void injectMembers(QuickCommandService quickCommandService) {
        injectMQuickCommandRepository(quickCommandService, DoubleCheck.lazy(this.mQuickCommandRepositoryProvider));
    }

    /**
     * Static so DaggerQuickCommandComponent can assign the field directly without building an
     * injector; it overwrites any earlier value.
     */
    public static void injectMQuickCommandRepository(QuickCommandService quickCommandService, Lazy quickCommandRepository) {
        quickCommandService.mQuickCommandRepository = quickCommandRepository;
    }

    /**
     * Any object that is not a QuickCommandService fails here with ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((QuickCommandService) instance);
    }
}
