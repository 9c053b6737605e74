package com.samsung.android.bixby.companion.repository.common.di;

import com.bumptech.glide.e_2;
import com.samsung.android.bixby.companion.repository.common.database.UserDatabase;

import injection.Factory;

public final class CommonModule_ProvideUserDatabaseFactory implements Factory<UserDatabase> {
    private final CommonModule module;

    public CommonModule_ProvideUserDatabaseFactory(CommonModule commonModule) {
        this.module = commonModule;
    }

    public static CommonModule_ProvideUserDatabaseFactory create(CommonModule commonModule) {
        return new CommonModule_ProvideUserDatabaseFactory(commonModule);
    }

    /**
     * Static form used by get(), so both paths pass the result through e_2.m before returning it.
     */
    public static UserDatabase provideUserDatabase(CommonModule commonModule) {
        UserDatabase database = commonModule.provideUserDatabase();
        e_2.m(database);
        return database;
    }

    @Override
    public UserDatabase get() {
        // No caching here; each get() returns whatever UserDatabase.getDatabase returns at that
        // moment.
        return provideUserDatabase(this.module);
    }
}
