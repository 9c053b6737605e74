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

import e.c.c_2;
import e.c.d_2;
import e.c.f_2;

import g.a.a;

/**
 * Supplies the VoiceSessionController made by ServiceModule.createVoiceSessionController from
 * eight dependencies.
 */
public final class ComposedServiceFactory implements d_2<VoiceSessionController> {
  private final ServiceModule module;

  private final a<ExtendedVoiceServiceController> extendedVoiceServiceController;

  private final a<CoreServiceStateManager> stateManager;

  private final a<LocationProvider> locationProvider;

  private final a<AuthenticationManager> authenticationManager;

  private final a<UiEventHandler> uiEventHandler;

  private final a<SessionCoordinator> sessionCoordinator;

  private final a<TncUpdateHandler> tncUpdateHandler;

  private final a<ConversationHintManager> conversationHintManager;

  public ComposedServiceFactory(
      ServiceModule module,
      a<ExtendedVoiceServiceController> extendedVoiceServiceControllerProvider,
      a<CoreServiceStateManager> stateManagerProvider,
      a<LocationProvider> locationProvider,
      a<AuthenticationManager> authenticationManagerProvider,
      a<UiEventHandler> uiEventHandlerProvider,
      a<SessionCoordinator> sessionCoordinatorProvider,
      a<TncUpdateHandler> tncUpdateHandlerProvider,
      a<ConversationHintManager> conversationHintManagerProvider) {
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
   * exception: its provider goes to c_2.a unresolved, and the module receives an
   * e.a<ConversationHintManager> instead of an instance. This method never calls
   * conversationHintManager.get() itself, and passing a resolved ConversationHintManager instead
   * would not match provideComposedService's last parameter.
   */
  @Override
  public VoiceSessionController get() {
    return provideComposedService(
        module,
        extendedVoiceServiceController.get(),
        stateManager.get(),
        locationProvider.get(),
        authenticationManager.get(),
        uiEventHandler.get(),
        sessionCoordinator.get(),
        tncUpdateHandler.get(),
        c_2.a(conversationHintManager));
  }

  public static ComposedServiceFactory create(
      ServiceModule module,
      a<ExtendedVoiceServiceController> extendedVoiceServiceControllerProvider,
      a<CoreServiceStateManager> stateManagerProvider,
      a<LocationProvider> locationProvider,
      a<AuthenticationManager> authenticationManagerProvider,
      a<UiEventHandler> uiEventHandlerProvider,
      a<SessionCoordinator> sessionCoordinatorProvider,
      a<TncUpdateHandler> tncUpdateHandlerProvider,
      a<ConversationHintManager> conversationHintManagerProvider) {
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
   * The last argument must be an e.a wrapper, not a ConversationHintManager.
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
      e.a<ConversationHintManager> conversationHintManager) {
    // Arguments follow createVoiceSessionController's positional order. The accompanying message
    // states that the module method must not return null.
    return f_2.c(instance.createVoiceSessionController(extendedVoiceServiceController, stateManager, locationProvider, authenticationManager, uiEventHandler, sessionCoordinator, tncUpdateHandler, conversationHintManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
