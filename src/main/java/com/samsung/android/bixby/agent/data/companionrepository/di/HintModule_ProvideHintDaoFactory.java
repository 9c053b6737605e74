/*
 * Adapts HintModule.provideHintDao to the Provider interface. get() resolves the MetaDatabase from
 * its provider and passes it to the module. The static helper then throws a NullPointerException
 * carrying the given message if the module returns null.
 */
package com.samsung.android.bixby.agent.data.companionrepository.di;

import com.samsung.android.bixby.agent.data.common.database.MetaDatabase;
import com.samsung.android.bixby.agent.data.companionrepository.hint.local.HintDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HintModule_ProvideHintDaoFactory implements Factory<HintDao> {
    public final HintModule module;

    public final Provider<MetaDatabase> databaseProvider;

    public HintModule_ProvideHintDaoFactory(HintModule module, Provider<MetaDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public HintDao get() {
        // The database is resolved on every call; caching happens only in the DoubleCheck wrapper
        // the component puts around this factory.
        return provideHintDao(module, databaseProvider.get());
    }

    public static HintModule_ProvideHintDaoFactory create(HintModule module, Provider<MetaDatabase> databaseProvider) {
        return new HintModule_ProvideHintDaoFactory(module, databaseProvider);
    }

    public static HintDao provideHintDao(HintModule instance, MetaDatabase database) {
        return Preconditions.checkNotNull(instance.provideHintDao(database),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
