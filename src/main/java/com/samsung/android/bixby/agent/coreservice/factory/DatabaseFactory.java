/*
 * Supplies a Database by passing a Context, a BixbyHistory and a ThreadPoolManager to
 * CoreServiceModule2.createDatabase. The constructor and create() only keep the providers. get()
 * resolves all three in argument order and goes through the static provideDatabase, whose
 * checkNotNull turns a null database into a NullPointerException.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.lifecycle.ThreadPoolManager;
import com.samsung.android.bixby.agent.db.Database;
import com.samsung.android.bixby.agent.history.BixbyHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<Database> {
  private final CoreServiceModule2 module;

  private final Provider<Context> context;

  private final Provider<BixbyHistory> bixbyHistory;

  private final Provider<ThreadPoolManager> threadPoolManager;

  public DatabaseFactory(
      CoreServiceModule2 module, Provider<Context> context,
      Provider<BixbyHistory> bixbyHistory,
      Provider<ThreadPoolManager> threadPoolManager) {
    this.module = module;
    this.context = context;
    this.bixbyHistory = bixbyHistory;
    this.threadPoolManager = threadPoolManager;
  }

  @Override
  public Database get() {
    // This class holds no Database, so each get() call reaches createDatabase again with freshly
    // resolved inputs; if the Context provider throws, the other two are never asked.
    return provideDatabase(
        module, context.get(), bixbyHistory.get(), threadPoolManager.get());
  }

  public static DatabaseFactory create(
      CoreServiceModule2 module, Provider<Context> context, Provider<BixbyHistory> bixbyHistory,
      Provider<ThreadPoolManager> threadPoolManager) {
    return new DatabaseFactory(module, context, bixbyHistory, threadPoolManager);
  }

  public static Database provideDatabase(
      CoreServiceModule2 instance, Context context, BixbyHistory bixbyHistory,
      ThreadPoolManager threadPoolManager) {
    return Preconditions.checkNotNull(instance.createDatabase(context, bixbyHistory, threadPoolManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
