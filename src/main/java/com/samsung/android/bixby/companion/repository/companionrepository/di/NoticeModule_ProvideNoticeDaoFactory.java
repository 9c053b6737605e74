package com.samsung.android.bixby.companion.repository.companionrepository.di;

import com.samsung.android.bixby.companion.repository.common.database.MetaDatabase;
import com.samsung.android.bixby.companion.repository.companionrepository.notice.local.NoticeDao;

import hp.c_2;
import hp.e_2;

public final class NoticeModule_ProvideNoticeDaoFactory implements c_2 {
    private final e_2 databaseProvider;
    private final NoticeModule module;

    public NoticeModule_ProvideNoticeDaoFactory(NoticeModule module, e_2 databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public NoticeDao get() {
        // Asks databaseProvider for the database on every call rather than keeping one.
        return provideNoticeDao(this.module, (MetaDatabase) this.databaseProvider.get());
    }

    public static NoticeModule_ProvideNoticeDaoFactory create(NoticeModule module, e_2 databaseProvider) {
        return new NoticeModule_ProvideNoticeDaoFactory(module, databaseProvider);
    }

    /**
     * Static so a dao can be obtained from a module instance without building a factory; get()
     * delegates here.
     */
    public static NoticeDao provideNoticeDao(NoticeModule instance, MetaDatabase db) {
        NoticeDao provideNoticeDao = instance.provideNoticeDao(db);
        com.bumptech.glide.e_2.m(provideNoticeDao);
        return provideNoticeDao;
    }
}
