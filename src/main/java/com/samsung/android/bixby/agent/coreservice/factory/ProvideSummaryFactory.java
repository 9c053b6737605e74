/*
 * Supplies an OnDeviceAsrResultHandler for Dagger through
 * RequestExecutorModule.createSummaryRepository. The Context and OnDeviceEndpointSupplier are
 * resolved at once, while the QuickCommandDecisionHandler and QuickCommandDelegator are passed as
 * Lazy handles, so they are fetched only when the handler first uses them. A null result from the
 * module is rejected.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.conversation.QuickCommandDelegator;
import com.samsung.android.bixby.agent.ondevice2.OnDeviceAsrResultHandler;
import com.samsung.android.bixby.agent.ondevice.stream.OnDeviceEndpointSupplier;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandDecisionHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A factory class for providing OnDeviceAsrResultHandler instances.
 */
public final class ProvideSummaryFactory implements Factory<OnDeviceAsrResultHandler> {
  private final RequestExecutorModule module;

  private final Provider<Context> context;

  private final Provider<OnDeviceEndpointSupplier> config;

  private final Provider<QuickCommandDecisionHandler> store;

  /**
   * Despite its name, this holds the QuickCommandDelegator provider, the fourth argument to
   * createSummaryRepository.
   */
  private final Provider<QuickCommandDelegator> clock;

  /**
   * Constructor for ProvideSummaryFactory.
   */
  public ProvideSummaryFactory(RequestExecutorModule module, Provider<Context> context,
      Provider<OnDeviceEndpointSupplier> config, Provider<QuickCommandDecisionHandler> store,
      Provider<QuickCommandDelegator> clock) {
    this.module = module;
    this.context = context;
    this.config = config;
    this.store = store;
    this.clock = clock;
  }

  @Override
  public OnDeviceAsrResultHandler get() {
    // The two DoubleCheck.lazy wrappers are made fresh on each get. Within one returned handler,
    // each dependency is fetched at most once and then reused, but separate gets do not share
    // those values.
    return provideSummary(module, context.get(), config.get(), DoubleCheck.lazy(store), DoubleCheck.lazy(clock));
  }

  /**
   * Static factory method for creating ProvideSummaryFactory instances.
   */
  public static ProvideSummaryFactory create(RequestExecutorModule module, Provider<Context> context,
      Provider<OnDeviceEndpointSupplier> config, Provider<QuickCommandDecisionHandler> store,
      Provider<QuickCommandDelegator> clock) {
    return new ProvideSummaryFactory(module, context, config, store, clock);
  }

  /**
   * Static method for providing OnDeviceAsrResultHandler instances.
   */
  public static OnDeviceAsrResultHandler provideSummary(RequestExecutorModule module,
      Context context, OnDeviceEndpointSupplier config,
      dagger.Lazy<QuickCommandDecisionHandler> store, dagger.Lazy<QuickCommandDelegator> clock) {
    // The message states the rule that createSummaryRepository on RequestExecutorModule must not
    // return null.
    return Preconditions.checkNotNull(module.createSummaryRepository(context, config, store, clock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
