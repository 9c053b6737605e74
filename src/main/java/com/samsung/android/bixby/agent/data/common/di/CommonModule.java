/*
 * Supplies Dagger with an executor holder, the application context from CommonContextHolder, and
 * the meta and user databases from their getDatabase() calls. No method has a scope annotation, so
 * Dagger calls the matching method again for every injection.
 */
package com.samsung.android.bixby.agent.data.common.di;

import android.content.Context;

import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.data.common.database.MetaDatabase;
import com.samsung.android.bixby.agent.data.common.database.UserDatabase;
import com.samsung.android.bixby.agent.data.common.utils.ThreadExecutors;

import dagger.Module;
import dagger.Provides;

@Module
public class CommonModule {
    /**
     * Built with new, so each injection point gets its own ThreadExecutors object.
     */
    @Provides
    public ThreadExecutors provideExecutor() {
        return new ThreadExecutors();
    }

    @Provides
    public Context provideAppContext() {
        return CommonContextHolder.getApplicationContext();
    }

    @Provides
    public MetaDatabase provideMetaDatabase() {
        return MetaDatabase.getDatabase();
    }

    @Provides
    public UserDatabase provideUserDatabase() {
        return UserDatabase.getDatabase();
    }
}
