/*
 * Dagger factory for ConversationHistoryRepository. Each get() builds a new repository with no
 * arguments, while create() returns one shared factory held in InstanceHolder.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.conversationhistory;

import dagger.internal.Factory;

public final class ConversationHistoryRepository_Factory implements Factory {
  /**
   * This factory does no caching; any reuse of a single repository is up to whoever calls get().
   */
  @Override
  public ConversationHistoryRepository get() {
    return newInstance();
  }

  public static ConversationHistoryRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConversationHistoryRepository newInstance() {
    return new ConversationHistoryRepository();
  }

  public static final class InstanceHolder {
    static final ConversationHistoryRepository_Factory INSTANCE = new ConversationHistoryRepository_Factory();

    private InstanceHolder() {
    }
  }
}
