/*
 * Exposes PreferenceModule.providePreferenceDao as a Provider. get() first resolves the
 * UserDatabase through the stored provider and then hands it to the module. The static helper
 * turns a null DAO into a NullPointerException with the given message instead of returning it.
 */
package com.samsung.android.bixby.agent.data.companionrepository.di;

import com.samsung.android.bixby.agent.data.common.database.UserDatabase;
import com.samsung.android.bixby.agent.data.companionrepository.preference.local.PreferenceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvidePreferenceDaoFactory implements Factory<PreferenceDao> {
    public final PreferenceModule module;

    public final Provider<UserDatabase> databaseProvider;

    public PreferenceModule_ProvidePreferenceDaoFactory(PreferenceModule module,
            Provider<UserDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public PreferenceDao get() {
        // This class does no caching itself; repeated calls repeat the database lookup unless the
        // caller wraps this factory, as the component does with DoubleCheck.
        return providePreferenceDao(module, databaseProvider.get());
    }

    public static PreferenceModule_ProvidePreferenceDaoFactory create(PreferenceModule module,
            Provider<UserDatabase> databaseProvider) {
        return new PreferenceModule_ProvidePreferenceDaoFactory(module, databaseProvider);
    }

    public static PreferenceDao providePreferenceDao(PreferenceModule instance,
            UserDatabase database) {
        return Preconditions.checkNotNull(instance.providePreferenceDao(database),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
