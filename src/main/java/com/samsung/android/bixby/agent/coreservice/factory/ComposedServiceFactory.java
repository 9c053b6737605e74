/*
 * Supplies a VoiceSessionController by passing a ServiceModule eight dependencies and returning
 * what createVoiceSessionController builds. The constructor and create() only store the module and
 * the providers. get() resolves them and delegates to the static provideComposedService, where the
 * null check sits. Nothing is cached, so every get() calls the module again, and any sharing of
 * the controller or its inputs comes from how the given providers are scoped.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.conversation.AuthenticationManager;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionCoordinator;
import com.samsung.android.bixby.agent.coreservice.conversation.UiEventHandler;
import com.samsung.android.bixby.agent.coreservice.lifecycle.TncUpdateHandler;
import com.samsung.android.bixby.agent.coreservice.recordingstate.CoreServiceStateManager;
import com.samsung.android.bixby.agent.hint.ConversationHintManager;
import com.samsung.android.bixby.agent.location.LocationProvider;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.VoiceSessionController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger's Factory extends javax.inject.Provider, so an instance can be used wherever a
 * Provider<VoiceSessionController> is expected.
 */
public final class ComposedServiceFactory implements Factory<VoiceSessionController> {
  /**
   * Does the actual construction on every get(); it is final, so one module serves all calls.
   */
  private final ServiceModule module;

  private final Provider<ExtendedVoiceServiceController> extendedVoiceServiceController;

  private final Provider<CoreServiceStateManager> stateManager;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<AuthenticationManager> authenticationManager;

  private final Provider<UiEventHandler> uiEventHandler;

  private final Provider<SessionCoordinator> sessionCoordinator;

  private final Provider<TncUpdateHandler> tncUpdateHandler;

  /**
   * The object behind this provider is created only once the controller calls get() on the Lazy it
   * receives, so the controller can be built and used before any hint manager exists.
   */
  private final Provider<ConversationHintManager> conversationHintManager;

  /**
   * Stores the module and the eight providers without resolving any of them, so creating the
   * factory builds nothing and cannot fail on a dependency.
   */
  public ComposedServiceFactory(
      ServiceModule module,
      Provider<ExtendedVoiceServiceController> extendedVoiceServiceControllerProvider,
      Provider<CoreServiceStateManager> stateManagerProvider,
      Provider<LocationProvider> locationProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<UiEventHandler> uiEventHandlerProvider,
      Provider<SessionCoordinator> sessionCoordinatorProvider,
      Provider<TncUpdateHandler> tncUpdateHandlerProvider,
      Provider<ConversationHintManager> conversationHintManagerProvider) {
    this.module = module;
    this.extendedVoiceServiceController = extendedVoiceServiceControllerProvider;
    this.stateManager = stateManagerProvider;
    this.locationProvider = locationProvider;
    this.authenticationManager = authenticationManagerProvider;
    this.uiEventHandler = uiEventHandlerProvider;
    this.sessionCoordinator = sessionCoordinatorProvider;
    this.tncUpdateHandler = tncUpdateHandlerProvider;
    this.conversationHintManager = conversationHintManagerProvider;
  }

  /**
   * Seven providers are resolved here with get(), in argument order. The hint manager is the
   * exception: its provider goes to DoubleCheck.lazy unresolved, and the module receives a
   * dagger.Lazy<ConversationHintManager> instead of an instance. This method never calls
   * conversationHintManager.get() itself, and passing a resolved ConversationHintManager instead
   * would not match provideComposedService's last parameter.
   */
  @Override
  public VoiceSessionController get() {
    // Arguments evaluate left to right, so the seven providers resolve in this order. If, say, the
    // fourth throws, the last three are never asked, no Lazy is made and the module is not called.
    return provideComposedService(
        module,
        extendedVoiceServiceController.get(),
        stateManager.get(),
        locationProvider.get(),
        authenticationManager.get(),
        uiEventHandler.get(),
        sessionCoordinator.get(),
        tncUpdateHandler.get(),
        DoubleCheck.lazy(conversationHintManager));
  }

  /**
   * Same as the constructor, with the same argument order. The constructor, create(), get() and
   * provideComposedService all pass arguments by position, so a new dependency must be added to
   * each of them.
   */
  public static ComposedServiceFactory create(
      ServiceModule module,
      Provider<ExtendedVoiceServiceController> extendedVoiceServiceControllerProvider,
      Provider<CoreServiceStateManager> stateManagerProvider,
      Provider<LocationProvider> locationProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<UiEventHandler> uiEventHandlerProvider,
      Provider<SessionCoordinator> sessionCoordinatorProvider,
      Provider<TncUpdateHandler> tncUpdateHandlerProvider,
      Provider<ConversationHintManager> conversationHintManagerProvider) {
    return new ComposedServiceFactory(
        module,
        extendedVoiceServiceControllerProvider,
        stateManagerProvider,
        locationProvider,
        authenticationManagerProvider,
        uiEventHandlerProvider,
        sessionCoordinatorProvider,
        tncUpdateHandlerProvider,
        conversationHintManagerProvider);
  }

  /**
   * Public and static so a caller holding resolved dependencies can build the controller directly.
   * The last argument must be a dagger.Lazy wrapper, not a ConversationHintManager.
   */
  public static VoiceSessionController provideComposedService(
      ServiceModule instance,
      ExtendedVoiceServiceController extendedVoiceServiceController,
      CoreServiceStateManager stateManager,
      LocationProvider locationProvider,
      AuthenticationManager authenticationManager,
      UiEventHandler uiEventHandler,
      SessionCoordinator sessionCoordinator,
      TncUpdateHandler tncUpdateHandler,
      dagger.Lazy<ConversationHintManager> conversationHintManager) {
    // Preconditions.checkNotNull returns the module's value unchanged, or throws
    // NullPointerException with the message below if createVoiceSessionController returned null,
    // so callers never receive a null controller.
    return Preconditions.checkNotNull(instance.createVoiceSessionController(extendedVoiceServiceController, stateManager, locationProvider, authenticationManager, uiEventHandler, sessionCoordinator, tncUpdateHandler, conversationHintManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
