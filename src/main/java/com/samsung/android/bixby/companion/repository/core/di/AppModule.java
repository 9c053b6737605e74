/*
 * Supplies the app-wide objects that the Dagger factories in this package hand out: the
 * application Context, an ExecutorProvider, and the MetaDatabase and UserDatabase obtained from
 * their getInstance methods.
 */
package com.samsung.android.bixby.companion.repository.core.di;

import android.content.Context;

import com.samsung.android.bixby.companion.repository.common.database.MetaDatabase;
import com.samsung.android.bixby.companion.repository.common.database.UserDatabase;
import com.samsung.android.bixby.companion.repository.pref.ExecutorProvider;
import com.samsung.android.bixby.companion.BixbyCompanion;

/**
 * Provides application-wide dependencies.
 */
public class AppModule {
    Context provideContext() {
        return BixbyCompanion.getAppContext();
    }

    /**
     * Each call builds a new ExecutorProvider, unlike the two database providers, which return
     * whatever getInstance gives.
     */
    ExecutorProvider provideAppExecutors() {
        return new ExecutorProvider();
    }

    MetaDatabase provideMetaDatabase() {
        return MetaDatabase.getInstance();
    }

    UserDatabase provideUserDatabase() {
        return UserDatabase.getInstance();
    }
}
