/*
 * Dagger factory for NoticeRepository. It holds providers for the executor source and the DAO, and
 * pulls from them only when get is called. Each get call builds a new repository from whatever the
 * providers return at that moment. create is a static shortcut for the constructor.
 */
package com.samsung.android.bixby.companion.repository.service.notice2;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.samsung.android.bixby.companion.repository.pref.ExecutorProvider;
import com.samsung.android.bixby.companion.repository.notice.dao.NoticeDao;

public final class NoticeRepositoryFactory implements Factory<NoticeRepository> {
    private final Provider<ExecutorProvider> networkClientProvider;
    private final Provider<NoticeDao> noticeDaoProvider;

    public NoticeRepositoryFactory(Provider<ExecutorProvider> networkClientProvider, Provider<NoticeDao> noticeDaoProvider) {
        this.networkClientProvider = networkClientProvider;
        this.noticeDaoProvider = noticeDaoProvider;
    }

    public static NoticeRepositoryFactory create(Provider<ExecutorProvider> networkClientProvider, Provider<NoticeDao> noticeDaoProvider) {
        return new NoticeRepositoryFactory(networkClientProvider, noticeDaoProvider);
    }

    @Override
    public NoticeRepository get() {
        return new NoticeRepository(networkClientProvider.get(), noticeDaoProvider.get());
    }
}
