/*
 * Builds an AsrEventSubscriber for Dagger by pulling each dependency from its Provider and handing
 * them all to CoreServiceModule.createServiceHost, which calls the subscriber's constructor. The
 * same construction is reachable in two ways: through an instance, made with create, whose get
 * resolves the providers, or through the static provideServiceHost when the caller already holds
 * the values. No result is cached here, so every get yields a separate subscriber.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.conversation.PdsSyncHelper;
import com.samsung.android.bixby.agent.coreservice.conversation.QuickCommandDelegator;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionCoordinator;
import com.samsung.android.bixby.agent.coreservice.lifecycle.TncUpdateHandler;
import com.samsung.android.bixby.agent.coreservice.lifecycle.UnlockReceiverController;
import com.samsung.android.bixby.agent.coreservice.recordingstate.CoreServiceStateManager;
import com.samsung.android.bixby.agent.coreservice.subscriber.AsrEventSubscriber;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A factory class for creating AsrEventSubscriber instances for the core service.
 */
public final class ProvideServiceHostFactory implements Factory<AsrEventSubscriber> {
  private final CoreServiceModule module;

  private final Provider<Context> context;

  private final Provider<ExtendedVoiceServiceController> connection;

  private final Provider<CoreServiceStateManager> config;

  private final Provider<SessionCoordinator> connectionHolder;

  /**
   * Unlike the other providers, this one is never resolved in get; it is wrapped in a Lazy, so the
   * QuickCommandDelegator is fetched only when the subscriber first asks for it.
   */
  private final Provider<QuickCommandDelegator> lazyHandler;

  private final Provider<PdsSyncHelper> bridge;

  private final Provider<TncUpdateHandler> locator;

  private final Provider<UnlockReceiverController> watchdogFactory;

  /**
   * Constructor for creating ProvideServiceHostFactory instances.
   */
  public ProvideServiceHostFactory(CoreServiceModule module, Provider<Context> context,
      Provider<ExtendedVoiceServiceController> connection, Provider<CoreServiceStateManager> config,
      Provider<SessionCoordinator> connectionHolder, Provider<QuickCommandDelegator> lazyHandler,
      Provider<PdsSyncHelper> bridge, Provider<TncUpdateHandler> locator,
      Provider<UnlockReceiverController> watchdogFactory) {
    this.module = module;
    this.context = context;
    this.connection = connection;
    this.config = config;
    this.connectionHolder = connectionHolder;
    this.lazyHandler = lazyHandler;
    this.bridge = bridge;
    this.locator = locator;
    this.watchdogFactory = watchdogFactory;
  }

  @Override
  public AsrEventSubscriber get() {
    // Each call resolves seven providers at once and wraps the eighth in a new DoubleCheck.lazy,
    // so two gets build two subscribers with independent Lazy handles. The first get on a Lazy
    // calls the provider and stores the result, and later gets on that same Lazy return it.
    return provideServiceHost(module, context.get(), connection.get(), config.get(), connectionHolder.get(), DoubleCheck.lazy(lazyHandler), bridge.get(), locator.get(), watchdogFactory.get());
  }

  /**
   * Static method for creating ProvideServiceHostFactory instances.
   */
  public static ProvideServiceHostFactory create(CoreServiceModule module, Provider<Context> context,
      Provider<ExtendedVoiceServiceController> connection, Provider<CoreServiceStateManager> config,
      Provider<SessionCoordinator> connectionHolder, Provider<QuickCommandDelegator> lazyHandler,
      Provider<PdsSyncHelper> bridge, Provider<TncUpdateHandler> locator,
      Provider<UnlockReceiverController> watchdogFactory) {
    // Only forwards to the constructor; it resolves no provider, so nothing is built until get is
    // called.
    return new ProvideServiceHostFactory(module, context, connection, config, connectionHolder, lazyHandler, bridge, locator, watchdogFactory);
  }

  /**
   * Static method to create new AsrEventSubscriber instances.
   */
  public static AsrEventSubscriber provideServiceHost(CoreServiceModule module, Context context,
      ExtendedVoiceServiceController connection, CoreServiceStateManager config,
      SessionCoordinator connectionHolder, dagger.Lazy<QuickCommandDelegator> lazyHandler,
      PdsSyncHelper bridge, TncUpdateHandler locator,
      UnlockReceiverController watchdogFactory) {
    // Arguments go to createServiceHost in its parameter order: context, controller, state
    // manager, coordinator, lazy delegator, PdsSyncHelper, TncUpdateHandler,
    // UnlockReceiverController. The field names do not match these types, so go by the types. A
    // null result throws NullPointerException carrying the message.
    return Preconditions.checkNotNull(module.createServiceHost(context, connection, config, connectionHolder, lazyHandler, bridge, locator, watchdogFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
