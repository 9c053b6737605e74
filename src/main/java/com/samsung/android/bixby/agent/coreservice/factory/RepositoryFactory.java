/*
 * Supplies a ReplayTransactionHandler by resolving its six dependency providers and handing the
 * results to ServiceModule.createReplayTransactionHandler. Construction stores the providers only.
 * get() resolves them in declaration order and delegates to the static provideRepository, which
 * rejects a null result.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.conversation.ReplayTransactionHandler;
import com.samsung.android.bixby.agent.coreservice.lifecycle.ThreadPoolManager;
import com.samsung.android.bixby.agent.db.Database;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.platform.RecognitionSession;
import com.samsung.android.bixby.agent.renderer2.RendererManager;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<ReplayTransactionHandler> {
  private final ServiceModule module;

  private final Provider<RecognitionSession> recognitionSession;

  /**
   * Whatever supplies the Database is not asked for one until get() runs here, so creating this
   * factory does not open or build a database.
   */
  private final Provider<Database> database;

  private final Provider<BixbyHistory> bixbyHistory;

  private final Provider<RendererManager> rendererManager;

  private final Provider<BixbyRequestCreator> requestCreator;

  private final Provider<ThreadPoolManager> threadPoolManager;

  /**
   * Stores the module and the six providers without resolving any; the parameter order matches
   * create(), get() and provideRepository, which all pass arguments by position.
   */
  public RepositoryFactory(
      ServiceModule module,
      Provider<RecognitionSession> recognitionSessionProvider,
      Provider<Database> databaseProvider,
      Provider<BixbyHistory> bixbyHistoryProvider,
      Provider<RendererManager> rendererManagerProvider,
      Provider<BixbyRequestCreator> requestCreatorProvider,
      Provider<ThreadPoolManager> threadPoolManagerProvider) {
    this.module = module;
    this.recognitionSession = recognitionSessionProvider;
    this.database = databaseProvider;
    this.bixbyHistory = bixbyHistoryProvider;
    this.rendererManager = rendererManagerProvider;
    this.requestCreator = requestCreatorProvider;
    this.threadPoolManager = threadPoolManagerProvider;
  }

  @Override
  public ReplayTransactionHandler get() {
    // The providers resolve left to right, and an exception from one stops the rest and skips the
    // module call. No instance is kept, so each call yields whatever
    // createReplayTransactionHandler returns for newly resolved inputs.
    return provideRepository(
        module,
        recognitionSession.get(),
        database.get(),
        bixbyHistory.get(),
        rendererManager.get(),
        requestCreator.get(),
        threadPoolManager.get());
  }

  public static RepositoryFactory create(
      ServiceModule module,
      Provider<RecognitionSession> recognitionSessionProvider,
      Provider<Database> databaseProvider,
      Provider<BixbyHistory> bixbyHistoryProvider,
      Provider<RendererManager> rendererManagerProvider,
      Provider<BixbyRequestCreator> requestCreatorProvider,
      Provider<ThreadPoolManager> threadPoolManagerProvider) {
    return new RepositoryFactory(
        module,
        recognitionSessionProvider,
        databaseProvider,
        bixbyHistoryProvider,
        rendererManagerProvider,
        requestCreatorProvider,
        threadPoolManagerProvider);
  }

  /**
   * Static entry point for callers that already hold the six resolved objects; it adds only the
   * null check around createReplayTransactionHandler.
   */
  public static ReplayTransactionHandler provideRepository(
      ServiceModule instance,
      RecognitionSession recognitionSession,
      Database database,
      BixbyHistory bixbyHistory,
      RendererManager rendererManager,
      BixbyRequestCreator requestCreator,
      ThreadPoolManager threadPoolManager) {
    // A null from the module throws NullPointerException with the fixed message; otherwise the
    // handler is returned unchanged.
    return Preconditions.checkNotNull(instance.createReplayTransactionHandler(recognitionSession, database, bixbyHistory, rendererManager, requestCreator, threadPoolManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
