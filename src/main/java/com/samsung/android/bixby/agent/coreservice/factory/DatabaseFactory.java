package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.lifecycle.ThreadPoolManager;
import com.samsung.android.bixby.agent.db.Database;
import com.samsung.android.bixby.agent.history.BixbyHistory;

import e.c.d_2;
import e.c.f_2;

import g.a.a;

/**
 * Supplies the Database created by CoreServiceModule2.createDatabase, which receives the history
 * and the thread pool manager along with the Context.
 */
public final class DatabaseFactory implements d_2<Database> {
  private final CoreServiceModule2 module;

  private final a<Context> context;

  private final a<BixbyHistory> bixbyHistory;

  private final a<ThreadPoolManager> threadPoolManager;

  public DatabaseFactory(
      CoreServiceModule2 module, a<Context> context,
      a<BixbyHistory> bixbyHistory,
      a<ThreadPoolManager> threadPoolManager) {
    this.module = module;
    this.context = context;
    this.bixbyHistory = bixbyHistory;
    this.threadPoolManager = threadPoolManager;
  }

  /**
   * The three providers are resolved left to right on each call. If one throws, the later ones are
   * not called and createDatabase is not reached.
   */
  @Override
  public Database get() {
    return provideDatabase(
        module, context.get(), bixbyHistory.get(), threadPoolManager.get());
  }

  public static DatabaseFactory create(
      CoreServiceModule2 module, a<Context> context, a<BixbyHistory> bixbyHistory,
      a<ThreadPoolManager> threadPoolManager) {
    return new DatabaseFactory(module, context, bixbyHistory, threadPoolManager);
  }

  public static Database provideDatabase(
      CoreServiceModule2 instance, Context context, BixbyHistory bixbyHistory,
      ThreadPoolManager threadPoolManager) {
    return f_2.c(instance.createDatabase(context, bixbyHistory, threadPoolManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
