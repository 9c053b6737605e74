/*
 * Dagger factory that builds a new ConversationHistoryRepository on each get(), taking a
 * HistoryDao from the supplied provider at that moment. create is a static shortcut for the
 * constructor.
 */
package com.samsung.android.bixby.companion.repository.member.history;

import com.samsung.android.bixby.companion.repository.member.history.db.HistoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationHistoryRepositoryFactory implements Factory<ConversationHistoryRepository> {
    private final Provider<HistoryDao> historyDaoProvider;

    public ConversationHistoryRepositoryFactory(Provider<HistoryDao> historyDaoProvider) {
        this.historyDaoProvider = historyDaoProvider;
    }

    public static ConversationHistoryRepositoryFactory create(Provider<HistoryDao> historyDaoProvider) {
        return new ConversationHistoryRepositoryFactory(historyDaoProvider);
    }

    @Override
    public ConversationHistoryRepository get() {
        // The provider is read on every call, so whether repositories share a DAO depends on the
        // provider.
        return new ConversationHistoryRepository(historyDaoProvider.get());
    }
}
