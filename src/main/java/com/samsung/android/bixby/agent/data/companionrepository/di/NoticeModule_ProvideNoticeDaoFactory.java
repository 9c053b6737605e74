/*
 * Turns NoticeModule.provideNoticeDao into a Provider. get() fetches the MetaDatabase from the
 * stored provider, and the static helper calls the module and throws a NullPointerException with
 * the given message if the DAO is null.
 */
package com.samsung.android.bixby.agent.data.companionrepository.di;

import com.samsung.android.bixby.agent.data.common.database.MetaDatabase;
import com.samsung.android.bixby.agent.data.companionrepository.notice.local.NoticeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoticeModule_ProvideNoticeDaoFactory implements Factory<NoticeDao> {
    public final NoticeModule module;

    public final Provider<MetaDatabase> databaseProvider;

    public NoticeModule_ProvideNoticeDaoFactory(NoticeModule module,
            Provider<MetaDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public NoticeDao get() {
        // A new database lookup and module call happen on each get(); the component's DoubleCheck
        // wrapper is what limits this to one per component.
        return provideNoticeDao(module, databaseProvider.get());
    }

    public static NoticeModule_ProvideNoticeDaoFactory create(NoticeModule module,
            Provider<MetaDatabase> databaseProvider) {
        return new NoticeModule_ProvideNoticeDaoFactory(module, databaseProvider);
    }

    public static NoticeDao provideNoticeDao(NoticeModule instance,
            MetaDatabase database) {
        return Preconditions.checkNotNull(instance.provideNoticeDao(database),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
