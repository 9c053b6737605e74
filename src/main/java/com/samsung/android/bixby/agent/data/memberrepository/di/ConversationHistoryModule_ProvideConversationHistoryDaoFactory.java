/*
 * Adapts ConversationHistoryModule to a Dagger Factory. Each get() pulls a MemberDatabase from the
 * injected provider and hands it to the module, so every call asks the provider again and builds a
 * fresh DAO unless a caller caches the result.
 */
package com.samsung.android.bixby.agent.data.memberrepository.di;

import com.samsung.android.bixby.agent.data.common.database.MemberDatabase;
import com.samsung.android.bixby.agent.data.memberrepository.conversationhistory.local.ConversationHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationHistoryModule_ProvideConversationHistoryDaoFactory implements Factory<ConversationHistoryDao> {
  public final ConversationHistoryModule module;

  public final Provider<MemberDatabase> databaseProvider;

  public ConversationHistoryModule_ProvideConversationHistoryDaoFactory(
      ConversationHistoryModule module, Provider<MemberDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ConversationHistoryDao get() {
    return provideConversationHistoryDao(module, databaseProvider.get());
  }

  public static ConversationHistoryModule_ProvideConversationHistoryDaoFactory create(
      ConversationHistoryModule module, Provider<MemberDatabase> databaseProvider) {
    return new ConversationHistoryModule_ProvideConversationHistoryDaoFactory(module, databaseProvider);
  }

  public static ConversationHistoryDao provideConversationHistoryDao(
      ConversationHistoryModule instance, MemberDatabase memberDatabase) {
    // A null from the module method becomes a NullPointerException with this message, so users of
    // the factory can rely on getting a non-null DAO.
    return Preconditions.checkNotNull(instance.provideConversationHistoryDao(memberDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
