/*
 * Dagger factory that builds a HintRepository from a HintDao provider.
 */
package com.samsung.android.bixby.companion.repository.service.hint;

import com.samsung.android.bixby.companion.repository.service.hint.dao.HintDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HintRepositoryFactory implements Factory<HintRepository> {
    private final Provider<HintDao> hintDaoProvider;

    public HintRepositoryFactory(Provider<HintDao> provider) {
        this.hintDaoProvider = provider;
    }

    public static HintRepositoryFactory create(Provider<HintDao> provider) {
        return new HintRepositoryFactory(provider);
    }

    @Override
    public HintRepository get() {
        // Each get() creates a new repository and asks the provider for the DAO at that moment, so
        // any sharing of the DAO depends on how the provider scopes it.
        return new HintRepository(this.hintDaoProvider.get());
    }
}
