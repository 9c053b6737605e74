/*
 * Dagger factory for ConversationHistoryRepository. Each get call takes a dao from the provider
 * and constructs a new repository, with no caching. Because the constructor registers event-bus
 * observers, every call adds another set of subscriptions.
 */
package com.samsung.android.bixby.agent.data.memberrepository.conversationhistory;

import com.samsung.android.bixby.agent.data.memberrepository.conversationhistory.local.ConversationHistoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationHistoryRepository_Factory implements Factory<ConversationHistoryRepository> {
  public final Provider<ConversationHistoryDao> historyDaoProvider;

  public ConversationHistoryRepository_Factory(Provider<ConversationHistoryDao> historyDaoProvider) {
    this.historyDaoProvider = historyDaoProvider;
  }

  @Override
  public ConversationHistoryRepository get() {
    return new ConversationHistoryRepository(historyDaoProvider.get());
  }

  public static ConversationHistoryRepository_Factory create(
      Provider<ConversationHistoryDao> historyDaoProvider) {
    return new ConversationHistoryRepository_Factory(historyDaoProvider);
  }
}
