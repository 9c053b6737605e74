package com.samsung.android.bixby.companion.repository.common.di;

import android.content.Context;

import com.samsung.android.bixby.companion.repository.common.database.MetaDatabase;
import com.samsung.android.bixby.companion.repository.common.database.UserDatabase;
import com.samsung.android.bixby.companion.repository.common.utils.ThreadExecutors;

import com.samsung.android.bixby.companion.BixbyCompanion;

/**
 * Hands out the shared app pieces. Only the executor is built fresh on each call; the databases
 * are whatever getInstance returns.
 */
public class CommonModule {

    public Context provideAppContext() {
        return BixbyCompanion.getAppContext();
    }

    public ThreadExecutors provideExecutor() {
        return new ThreadExecutors();
    }

    public UserDatabase provideUserDatabase() {
        return UserDatabase.getInstance();
    }

    public MetaDatabase provideMetaDatabase() {
        return MetaDatabase.getInstance();
    }
}
