/*
 * Builds a NoticeRepository from two providers: get pulls a ThreadExecutors and a NoticeDao and
 * passes them to newInstance, which calls the constructor. create only wraps the providers, so
 * neither is asked for a value until get, and each get builds a new repository.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.notice;

import com.samsung.android.bixby.companion.repository.common.utils.ThreadExecutors;
import com.samsung.android.bixby.companion.repository.companionrepository.notice.local.NoticeDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NoticeRepository_Factory implements Factory {
    private final Provider executorsProvider;
    private final Provider noticeDaoProvider;

    public NoticeRepository_Factory(final Provider executorsProvider, final Provider noticeDaoProvider) {
        this.executorsProvider = executorsProvider;
        this.noticeDaoProvider = noticeDaoProvider;
    }

    @Override
    public NoticeRepository get() {
        // The providers are untyped, so these casts are where a mismatched provider fails with
        // ClassCastException.
        return newInstance((ThreadExecutors) executorsProvider.get(), (NoticeDao) noticeDaoProvider.get());
    }

    public static NoticeRepository_Factory create(final Provider executorsProvider,
                                                  final Provider noticeDaoProvider) {
        return new NoticeRepository_Factory(executorsProvider, noticeDaoProvider);
    }

    public static NoticeRepository newInstance(final ThreadExecutors executors, final NoticeDao noticeDao) {
        return new NoticeRepository(executors, noticeDao);
    }
}
