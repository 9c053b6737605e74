/*
 * Builds a SessionCoordinator from a context, a handler, a map from AgentListener to Handler, and
 * the history, all fetched eagerly on each get(). The static proxy hands them to
 * ServiceModule.createSessionCoordinator and turns a null result into a NullPointerException.
 * SubmissionDelegatorFactory takes a SessionCoordinator as one of its inputs.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;
import android.os.Handler;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionCoordinator;
import com.samsung.android.bixby.agent.history.BixbyHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Map;

public final class SessionCoordinatorFactory implements Factory<SessionCoordinator> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Handler> handlerProvider;

  /**
   * The same map type is an input of TtsManagerFactory; whether both receive one shared map
   * depends on the provider each is given.
   */
  private final Provider<Map<AgentListener, Handler>> handlerMapProvider;

  private final Provider<BixbyHistory> historyProvider;

  /**
   * Stores references unchecked; a null provider fails only inside get().
   */
  public SessionCoordinatorFactory(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<Handler> handlerProvider,
      Provider<Map<AgentListener, Handler>> handlerMapProvider,
      Provider<BixbyHistory> historyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
    this.handlerMapProvider = handlerMapProvider;
    this.historyProvider = historyProvider;
  }

  public static SessionCoordinatorFactory create(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<Handler> handlerProvider,
      Provider<Map<AgentListener, Handler>> handlerMapProvider,
      Provider<BixbyHistory> historyProvider) {
    return new SessionCoordinatorFactory(
        module, contextProvider, handlerProvider, handlerMapProvider, historyProvider);
  }

  /**
   * Proxies {@link ServiceModule#createSessionCoordinator(Context, Handler, Map, BixbyHistory)}.
   */
  public static SessionCoordinator proxyCreateSessionCoordinator(
      ServiceModule instance,
      Context context,
      Handler handler,
      Map<AgentListener, Handler> handlerMap,
      BixbyHistory history) {
    // Exceptions thrown by the module pass through; only a null return is converted, using the
    // message below.
    return Preconditions.checkNotNull(
        instance.createSessionCoordinator(context, handler, handlerMap, history),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionCoordinator get() {
    // Providers run left to right, context first and history last; a throw in the handler provider
    // skips the map and history providers and the module call.
    return proxyCreateSessionCoordinator(
        module, contextProvider.get(), handlerProvider.get(), handlerMapProvider.get(), historyProvider.get());
  }
}
