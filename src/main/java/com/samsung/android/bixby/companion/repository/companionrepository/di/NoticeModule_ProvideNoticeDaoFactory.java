/*
 * Adapts NoticeModule to Dagger's Factory. get reads the meta database from its provider and
 * passes it with the module to the static provideNoticeDao, which calls the module and rejects a
 * null result.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.di;

import dagger.internal.Preconditions;
import com.samsung.android.bixby.companion.repository.common.database.MetaDatabase;
import com.samsung.android.bixby.companion.repository.companionrepository.notice.local.NoticeDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NoticeModule_ProvideNoticeDaoFactory implements Factory {
    private final Provider databaseProvider;
    private final NoticeModule module;

    public NoticeModule_ProvideNoticeDaoFactory(NoticeModule module, Provider databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public NoticeDao get() {
        // The database provider is read on every get; in the component this factory sits behind
        // DoubleCheck, so get runs only until a DAO has been created.
        return provideNoticeDao(this.module, (MetaDatabase) this.databaseProvider.get());
    }

    public static NoticeModule_ProvideNoticeDaoFactory create(NoticeModule module, Provider databaseProvider) {
        return new NoticeModule_ProvideNoticeDaoFactory(module, databaseProvider);
    }

    public static NoticeDao provideNoticeDao(NoticeModule instance, MetaDatabase db) {
        NoticeDao provideNoticeDao = instance.provideNoticeDao(db);
        // checkNotNullFromProvides throws NullPointerException if the module returned null, so a
        // missing DAO fails here instead of later inside NoticeRepository.
        Preconditions.checkNotNullFromProvides(provideNoticeDao);
        return provideNoticeDao;
    }
}
