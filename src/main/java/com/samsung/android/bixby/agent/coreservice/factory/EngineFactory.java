/*
 * Produces the request creator through RequestResponseModule.createInformationService, rejecting a
 * null result with NullPointerException. The AvailabilityCheck it consumes is the type
 * ConfigurationFactory produces. The BixbyRequestCreator it returns is one of CoreServiceFactory's
 * inputs. The QuickCommandDelegator, which SyncServiceFactory builds, arrives only through a Lazy,
 * so creating the request creator does not build a delegator.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.companion.CompanionAppSource;
import com.samsung.android.bixby.agent.coreservice.conversation.QuickCommandDelegator;
import com.samsung.android.bixby.agent.hint.ConversationHintManager;
import com.samsung.android.bixby.agent.location.LocationProvider;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.viv.stream.VivRequestContext;
import com.samsung.android.bixby.agent.tts.TtsManager;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the BixbyRequestCreator from RequestResponseModule. The quick command delegator and the hint
 * manager are passed as Lazy; the other seven dependencies are resolved up front.
 */
public final class EngineFactory implements Factory<BixbyRequestCreator> {
  private final RequestResponseModule module;

  private final Provider<Context> context;

  private final Provider<VivRequestContext.ProfileSource> settings;

  private final Provider<TtsManager> reader;

  private final Provider<LocationProvider> tracker;

  /**
   * Never resolved in get(). It is wrapped in a new DoubleCheck Lazy, so a delegator is obtained
   * only when the creator first calls get() on it, and later calls reuse that instance.
   */
  private final Provider<QuickCommandDelegator> service;

  private final Provider<VivRequestContext.ConversationSource> parser;

  private final Provider<VivRequestContext.AvailabilityCheck> holder;

  /**
   * Handled like the delegator provider: wrapped per get() in a Lazy, so the hint manager is built
   * only on first use by the creator.
   */
  private final Provider<ConversationHintManager> engine;

  private final Provider<CompanionAppSource> logger;

  public EngineFactory(RequestResponseModule module, Provider<Context> context, Provider<VivRequestContext.ProfileSource> settings,
      Provider<TtsManager> reader, Provider<LocationProvider> tracker, Provider<QuickCommandDelegator> service,
      Provider<VivRequestContext.ConversationSource> parser, Provider<VivRequestContext.AvailabilityCheck> holder,
      Provider<ConversationHintManager> engine, Provider<CompanionAppSource> logger) {
    this.module = module;
    this.context = context;
    this.settings = settings;
    this.reader = reader;
    this.tracker = tracker;
    this.service = service;
    this.parser = parser;
    this.holder = holder;
    this.engine = engine;
    this.logger = logger;
  }

  public static EngineFactory create(RequestResponseModule module, Provider<Context> context,
      Provider<VivRequestContext.ProfileSource> settings, Provider<TtsManager> reader,
      Provider<LocationProvider> tracker, Provider<QuickCommandDelegator> service,
      Provider<VivRequestContext.ConversationSource> parser, Provider<VivRequestContext.AvailabilityCheck> holder,
      Provider<ConversationHintManager> engine, Provider<CompanionAppSource> logger) {
    return new EngineFactory(module, context, settings, reader, tracker, service, parser, holder,
        engine, logger);
  }

  public static BixbyRequestCreator provide(RequestResponseModule module, Context context,
      VivRequestContext.ProfileSource settings, TtsManager reader, LocationProvider tracker,
      Lazy<QuickCommandDelegator> service,
      VivRequestContext.ConversationSource parser, VivRequestContext.AvailabilityCheck holder,
      Lazy<ConversationHintManager> engine, CompanionAppSource logger) {
    // The nine arguments go to the module in the same order provide() received them. A null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.createInformationService(context, settings, reader, tracker, service, parser, holder, engine, logger), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BixbyRequestCreator get() {
    // The seven eager providers run here in the order written. The two Lazies are created but not
    // resolved, so their dependencies are not touched until the creator uses them.
    return provide(module, context.get(), settings.get(), reader.get(), tracker.get(), DoubleCheck.lazy(service), parser.get(), holder.get(), DoubleCheck.lazy(engine), logger.get());
  }
}
