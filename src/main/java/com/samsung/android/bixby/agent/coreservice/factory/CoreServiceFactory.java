/*
 * The constructor only stores one provider per dependency. get() resolves them in parameter order
 * and forwards them through the static provide() to EventHandlerModule.createServiceEventHandlers.
 * checkNotNull turns a null result into a NullPointerException. The Database is the one dependency
 * handed over unresolved, wrapped in a Lazy, so building the handlers obtains no database
 * instance.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.eventhandler.ServiceEventHandlers;
import com.samsung.android.bixby.agent.coreservice.subscriber.ResponseListener;
import com.samsung.android.bixby.agent.coreservice.lifecycle.ThreadPoolManager;
import com.samsung.android.bixby.agent.coreservice.lifecycle.UnlockReceiverController;
import com.samsung.android.bixby.agent.db.Database;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.platform.DrivingModeDisplayHandler;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandDecisionHandler;
import com.samsung.android.bixby.agent.renderer.RendererCommandRequester;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.provider.SwitchableSupplier;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.ProgressListener;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ServiceEventHandlers from EventHandlerModule using fourteen dependencies taken from
 * providers. The factory keeps no instance, so a new handlers object is built on every get()
 * unless the module returns a shared one.
 */
public final class CoreServiceFactory implements Factory<ServiceEventHandlers> {
  private final EventHandlerModule module;

  private final Provider<Context> context;

  private final Provider<ExtendedVoiceServiceController> preferences;

  private final Provider<RendererCommandRequester> manager;

  private final Provider<ResponseListener> policy;

  private final Provider<RequestSubmitter> config;

  /**
   * ControllerFactory in this package is one Factory of this ProgressListener type.
   */
  private final Provider<ProgressListener> store;

  private final Provider<UnlockReceiverController> reader;

  /**
   * Kept as a plain Provider because get() wraps it with DoubleCheck.lazy. A Database is then
   * obtained only when the handlers first call Lazy.get().
   */
  private final Provider<Database> database;

  private final Provider<BixbyHistory> session;

  /**
   * BixbyRequestCreator is the type EngineFactory builds.
   */
  private final Provider<BixbyRequestCreator> registry;

  private final Provider<SwitchableSupplier> clock;

  private final Provider<ThreadPoolManager> dispatcher;

  private final Provider<QuickCommandDecisionHandler> logger;

  private final Provider<DrivingModeDisplayHandler> listener;

  /**
   * Calls none of the providers, so constructing the factory resolves no dependency.
   */
  public CoreServiceFactory(EventHandlerModule module, Provider<Context> context,
      Provider<ExtendedVoiceServiceController> preferences, Provider<RendererCommandRequester> manager,
      Provider<ResponseListener> policy, Provider<RequestSubmitter> config, Provider<ProgressListener> store,
      Provider<UnlockReceiverController> reader, Provider<Database> database, Provider<BixbyHistory> session,
      Provider<BixbyRequestCreator> registry, Provider<SwitchableSupplier> clock,
      Provider<ThreadPoolManager> dispatcher, Provider<QuickCommandDecisionHandler> logger,
      Provider<DrivingModeDisplayHandler> listener) {
    this.module = module;
    this.context = context;
    this.preferences = preferences;
    this.manager = manager;
    this.policy = policy;
    this.config = config;
    this.store = store;
    this.reader = reader;
    this.database = database;
    this.session = session;
    this.registry = registry;
    this.clock = clock;
    this.dispatcher = dispatcher;
    this.logger = logger;
    this.listener = listener;
  }

  /**
   * Static entry point that does nothing beyond the constructor, so both ways give the same
   * unresolved providers.
   */
  public static CoreServiceFactory create(EventHandlerModule module, Provider<Context> context,
      Provider<ExtendedVoiceServiceController> preferences, Provider<RendererCommandRequester> manager,
      Provider<ResponseListener> policy, Provider<RequestSubmitter> config, Provider<ProgressListener> store,
      Provider<UnlockReceiverController> reader, Provider<Database> database, Provider<BixbyHistory> session,
      Provider<BixbyRequestCreator> registry, Provider<SwitchableSupplier> clock,
      Provider<ThreadPoolManager> dispatcher, Provider<QuickCommandDecisionHandler> logger,
      Provider<DrivingModeDisplayHandler> listener) {
    return new CoreServiceFactory(module, context, preferences, manager, policy, config, store, reader, database, session, registry, clock, dispatcher, logger, listener);
  }

  /**
   * Takes already-resolved instances, except the Lazy database, and passes all of them to the
   * module unchanged and in the same order. Callers holding the instances can skip the providers
   * entirely.
   */
  public static ServiceEventHandlers provide(EventHandlerModule module, Context context,
      ExtendedVoiceServiceController preferences, RendererCommandRequester manager,
      ResponseListener policy, RequestSubmitter config, ProgressListener store,
      UnlockReceiverController reader, Lazy<Database> database, BixbyHistory session,
      BixbyRequestCreator registry, SwitchableSupplier clock, ThreadPoolManager dispatcher,
      QuickCommandDecisionHandler logger, DrivingModeDisplayHandler listener) {
    // A null from the module throws NullPointerException with this message rather than reaching
    // the injection site.
    return Preconditions.checkNotNull(module.createServiceEventHandlers(context, preferences, manager, policy, config, store, reader, database, session, registry, clock, dispatcher, logger, listener), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ServiceEventHandlers get() {
    // Each call resolves the thirteen eager providers again and creates a new Lazy around the
    // database provider. The Lazy's memoization therefore covers only the handlers built by this
    // call, and a second get() resolves the database afresh unless its provider is scoped.
    return provide(module, context.get(), preferences.get(), manager.get(), policy.get(), config.get(), store.get(), reader.get(), DoubleCheck.lazy(database), session.get(), registry.get(), clock.get(), dispatcher.get(), logger.get(), listener.get());
  }
}
