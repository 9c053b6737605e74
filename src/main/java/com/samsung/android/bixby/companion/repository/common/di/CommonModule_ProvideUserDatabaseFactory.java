/*
 * Adapts a CommonModule to dagger's Factory<UserDatabase>. get() goes through the static
 * provideUserDatabase, which asks the module and null-checks the answer.
 */
package com.samsung.android.bixby.companion.repository.common.di;

import dagger.internal.Preconditions;
import com.samsung.android.bixby.companion.repository.common.database.UserDatabase;

import dagger.internal.Factory;

public final class CommonModule_ProvideUserDatabaseFactory implements Factory<UserDatabase> {
    /**
     * Consulted on every get(). The module returns UserDatabase.getInstance(), so whether callers
     * share one database depends on that method, not on this factory.
     */
    private final CommonModule module;

    public CommonModule_ProvideUserDatabaseFactory(CommonModule commonModule) {
        this.module = commonModule;
    }

    public static CommonModule_ProvideUserDatabaseFactory create(CommonModule commonModule) {
        return new CommonModule_ProvideUserDatabaseFactory(commonModule);
    }

    /**
     * Static form used by get(), so both paths pass the result through Preconditions.checkNotNullFromProvides before returning it.
     */
    public static UserDatabase provideUserDatabase(CommonModule commonModule) {
        UserDatabase database = commonModule.provideUserDatabase();
        // A null from getInstance fails here with an exception rather than later where the
        // database is injected.
        Preconditions.checkNotNullFromProvides(database);
        return database;
    }

    @Override
    public UserDatabase get() {
        return provideUserDatabase(this.module);
    }
}
