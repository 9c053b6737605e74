package com.samsung.android.bixby.companion.repository.service.notice2;

import e.c.d_2;

import g.a.a;

import com.samsung.android.bixby.companion.repository.pref.ExecutorProvider;
import com.samsung.android.bixby.companion.repository.notice.dao.NoticeDao;

/**
 * Each get builds a new NoticeRepository from the current provider results. Nothing is kept here,
 * so whether instances share their executor and DAO depends on the providers.
 */
public final class NoticeRepositoryFactory implements d_2<NoticeRepository> {
    private final a<ExecutorProvider> networkClientProvider;
    private final a<NoticeDao> noticeDaoProvider;

    public NoticeRepositoryFactory(a<ExecutorProvider> networkClientProvider, a<NoticeDao> noticeDaoProvider) {
        this.networkClientProvider = networkClientProvider;
        this.noticeDaoProvider = noticeDaoProvider;
    }

    public static NoticeRepositoryFactory create(a<ExecutorProvider> networkClientProvider, a<NoticeDao> noticeDaoProvider) {
        return new NoticeRepositoryFactory(networkClientProvider, noticeDaoProvider);
    }

    @Override
    public NoticeRepository get() {
        return new NoticeRepository(networkClientProvider.get(), noticeDaoProvider.get());
    }
}
