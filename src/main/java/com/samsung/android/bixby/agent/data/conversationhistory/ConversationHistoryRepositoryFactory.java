/*
 * Dagger factory that builds a repository from the HistoryDao provider on each get(); each new
 * instance subscribes to the event bus in its constructor, so every call adds another set of
 * listeners.
 */
package com.samsung.android.bixby.agent.data.conversationhistory;

import com.samsung.android.bixby.agent.data.history.local.HistoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationHistoryRepositoryFactory implements Factory<ConversationHistoryRepository> {
  private final Provider<HistoryDao> dataSourceProvider;

  public ConversationHistoryRepositoryFactory(Provider<HistoryDao> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ConversationHistoryRepository get() {
    return new ConversationHistoryRepository(dataSourceProvider.get());
  }

  public static ConversationHistoryRepositoryFactory create(Provider<HistoryDao> dataSourceProvider) {
    return new ConversationHistoryRepositoryFactory(dataSourceProvider);
  }
}
