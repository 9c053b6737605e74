/*
 * Supplies a SettingsStore on each get() call, building a new one from a UserCategoryDao and a
 * HintDao taken from the two injected providers at that moment; the static create method only
 * wraps the constructor.
 */
package com.samsung.android.bixby.companion.repository.service.user;

import com.samsung.android.bixby.companion.repository.service.hint.dao.HintDao;
import com.samsung.android.bixby.companion.repository.service.user.dao.UserCategoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCategoryRepositoryFactory implements Factory<SettingsStore> {
    private final Provider<UserCategoryDao> userCategoryDaoProvider;
    private final Provider<HintDao> hintDaoProvider;

    public UserCategoryRepositoryFactory(Provider<UserCategoryDao> userCategoryDaoProvider, Provider<HintDao> hintDaoProvider) {
        this.userCategoryDaoProvider = userCategoryDaoProvider;
        this.hintDaoProvider = hintDaoProvider;
    }

    @Override
    public SettingsStore get() {
        // Each call yields a fresh SettingsStore, and both providers are queried every time, so
        // whether the DAOs are shared is decided by the providers, not here.
        return new SettingsStore(this.userCategoryDaoProvider.get(), this.hintDaoProvider.get());
    }

    public static UserCategoryRepositoryFactory create(Provider<UserCategoryDao> userCategoryDaoProvider, Provider<HintDao> hintDaoProvider) {
        return new UserCategoryRepositoryFactory(userCategoryDaoProvider, hintDaoProvider);
    }
}
