/*
 * Adapts a CommonModule to dagger's Factory<MetaDatabase>. get() goes through the static
 * provideMetaDatabase, which asks the module and null-checks the answer.
 */
package com.samsung.android.bixby.companion.repository.common.di;

import dagger.internal.Preconditions;
import com.samsung.android.bixby.companion.repository.common.database.MetaDatabase;

import dagger.internal.Factory;

public final class CommonModule_ProvideMetaDatabaseFactory implements Factory<MetaDatabase> {
    /**
     * Consulted on every get(). The module returns MetaDatabase.getInstance(), so whether callers
     * share one database depends on that method, not on this factory.
     */
    private final CommonModule module;

    public CommonModule_ProvideMetaDatabaseFactory(CommonModule commonModule) {
        this.module = commonModule;
    }

    public static CommonModule_ProvideMetaDatabaseFactory create(CommonModule commonModule) {
        return new CommonModule_ProvideMetaDatabaseFactory(commonModule);
    }

    /**
     * Static form used by get(), so both paths pass the result through Preconditions.checkNotNullFromProvides before returning it.
     */
    public static MetaDatabase provideMetaDatabase(CommonModule commonModule) {
        MetaDatabase database = commonModule.provideMetaDatabase();
        // A null from getInstance fails here with an exception rather than later where the
        // database is injected.
        Preconditions.checkNotNullFromProvides(database);
        return database;
    }

    @Override
    public MetaDatabase get() {
        return provideMetaDatabase(this.module);
    }
}
