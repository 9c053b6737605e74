/*
 * Lets the dependency graph obtain a UiEventHandler by adapting ServiceModule.createUiEventHandler
 * to the Factory interface. The constructor and the static create method keep the module and the
 * providers in final fields. Each get() resolves the providers and passes the values to the static
 * provide method, which calls the module and rejects a null result. The provide method can also be
 * called directly with dependencies the caller already holds, without constructing a factory.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionClearer;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionCoordinator;
import com.samsung.android.bixby.agent.coreservice.conversation.UiEventHandler;
import com.samsung.android.bixby.agent.coreservice.conversation.UiEventHandler.UiCallbacks;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.renderer2.RendererManager;
import com.samsung.android.bixby.agent.api.ProgressListener;
import com.samsung.android.bixby.agent.history.NavigationBack;
import com.samsung.android.bixby.agent.tts.AbstractTtsEvent;
import com.samsung.android.bixby.agent.renderer.RendererCommandRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a UiEventHandler from eleven dependencies through
 * ServiceModule.createUiEventHandler. None is deferred: every provider is resolved on each
 * get(), so anything those bindings create per call is created again for each handler.
 */
public final class UiEventHandlerFactory implements Factory<UiEventHandler> {
  /**
   * The one module instance that createUiEventHandler is called on; get() reuses it on every call
   * and never replaces it.
   */
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SessionClearer> sessionClearerProvider;

  /**
   * UiCallbacksFactory also produces UiCallbacks. If that factory backs this provider, each get()
   * here also resolves a ReadyListener and calls asReadyNotifierListener again.
   */
  private final Provider<UiCallbacks> callbacksProvider;

  private final Provider<RendererCommandRequester> commandRequesterProvider;

  private final Provider<RequestSubmitter> requestSubmitterProvider;

  private final Provider<SessionCoordinator> sessionCoordinatorProvider;

  private final Provider<ProgressListener> progressListenerProvider;

  private final Provider<RendererManager> rendererManagerProvider;

  private final Provider<NavigationBack> navigationBackProvider;

  /**
   * OnDeviceAsrRequestExecutorFactory also takes an OnDeviceCesConnection. Whether the two get the
   * same connection depends on that binding's scope, not on either factory.
   */
  private final Provider<OnDeviceCesConnection> cesConnectionProvider;

  /**
   * The provider returns an EnabledProvider object, not a resolved flag, and that object goes to
   * createUiEventHandler as its last argument.
   */
  private final Provider<AbstractTtsEvent.EnabledProvider> ttsEnabledProvider;

  /**
   * The arguments are only stored. Constructing the factory resolves no provider and creates no
   * dependency; that happens only in get().
   */
  public UiEventHandlerFactory(ServiceModule module, Provider<Context> contextProvider,
      Provider<SessionClearer> sessionClearerProvider, Provider<UiCallbacks> callbacksProvider,
      Provider<RendererCommandRequester> commandRequesterProvider, Provider<RequestSubmitter> requestSubmitterProvider,
      Provider<SessionCoordinator> sessionCoordinatorProvider, Provider<ProgressListener> progressListenerProvider,
      Provider<RendererManager> rendererManagerProvider, Provider<NavigationBack> navigationBackProvider,
      Provider<OnDeviceCesConnection> cesConnectionProvider,
      Provider<AbstractTtsEvent.EnabledProvider> ttsEnabledProvider) {
    // The assignments copy each argument as given. A null provider is stored as it is and fails
    // only when get() calls it.
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionClearerProvider = sessionClearerProvider;
    this.callbacksProvider = callbacksProvider;
    this.commandRequesterProvider = commandRequesterProvider;
    this.requestSubmitterProvider = requestSubmitterProvider;
    this.sessionCoordinatorProvider = sessionCoordinatorProvider;
    this.progressListenerProvider = progressListenerProvider;
    this.rendererManagerProvider = rendererManagerProvider;
    this.navigationBackProvider = navigationBackProvider;
    this.cesConnectionProvider = cesConnectionProvider;
    this.ttsEnabledProvider = ttsEnabledProvider;
  }

  /**
   * Does the same as the constructor, with parameters in the same order.
   */
  public static UiEventHandlerFactory create(ServiceModule module, Provider<Context> contextProvider,
      Provider<SessionClearer> sessionClearerProvider, Provider<UiCallbacks> callbacksProvider,
      Provider<RendererCommandRequester> commandRequesterProvider, Provider<RequestSubmitter> requestSubmitterProvider,
      Provider<SessionCoordinator> sessionCoordinatorProvider, Provider<ProgressListener> progressListenerProvider,
      Provider<RendererManager> rendererManagerProvider, Provider<NavigationBack> navigationBackProvider,
      Provider<OnDeviceCesConnection> cesConnectionProvider,
      Provider<AbstractTtsEvent.EnabledProvider> ttsEnabledProvider) {
    // Every Provider parameter here has a different type argument, so passing two of them in
    // swapped positions is a compile error rather than a silent mix-up.
    return new UiEventHandlerFactory(module, contextProvider, sessionClearerProvider, callbacksProvider, commandRequesterProvider, requestSubmitterProvider, sessionCoordinatorProvider, progressListenerProvider, rendererManagerProvider, navigationBackProvider, cesConnectionProvider, ttsEnabledProvider);
  }

  /**
   * Parameters map one-to-one, in order, onto createUiEventHandler. A null from the module method
   * throws NullPointerException with the given message, so a UiEventHandler injection never
   * receives null.
   */
  public static UiEventHandler provide(ServiceModule instance, Context context,
      SessionClearer sessionClearer, UiCallbacks callbacks, RendererCommandRequester commandRequester,
      RequestSubmitter requestSubmitter, SessionCoordinator sessionCoordinator, ProgressListener progressListener,
      RendererManager rendererManager, NavigationBack navigationBack,
      OnDeviceCesConnection cesConnection, AbstractTtsEvent.EnabledProvider ttsEnabled) {
    // checkNotNull returns its argument when that argument is not null, so the handler from
    // createUiEventHandler is returned as it is, with nothing wrapped or copied.
    return Preconditions.checkNotNull(instance.createUiEventHandler(context, sessionClearer, callbacks, commandRequester, requestSubmitter, sessionCoordinator, progressListener, rendererManager, navigationBack, cesConnection, ttsEnabled), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The factory caches no handler. Each call runs createUiEventHandler again, so two injections
   * through this factory receive whatever two separate module calls return.
   */
  @Override
  public UiEventHandler get() {
    // Dependencies are fetched left to right, starting with Context. If one provider throws, the
    // providers after it are never asked and no handler is built.
    return provide(module, contextProvider.get(), sessionClearerProvider.get(), callbacksProvider.get(), commandRequesterProvider.get(), requestSubmitterProvider.get(), sessionCoordinatorProvider.get(), progressListenerProvider.get(), rendererManagerProvider.get(), navigationBackProvider.get(), cesConnectionProvider.get(), ttsEnabledProvider.get());
  }
}
