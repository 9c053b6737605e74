package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.conversation.QuickCommandDelegator;
import com.samsung.android.bixby.agent.ondevice2.OnDeviceAsrResultHandler;
import com.samsung.android.bixby.agent.ondevice.stream.OnDeviceEndpointSupplier;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandDecisionHandler;

import e.c.c_2;
import e.c.d_2;
import e.c.f_2;

import g.a.a;

/**
 * A factory class for providing OnDeviceAsrResultHandler instances.
 */
public final class ProvideSummaryFactory implements d_2<OnDeviceAsrResultHandler> {
  private final CoreServiceModule3 module;

  private final a<Context> context;

  private final a<OnDeviceEndpointSupplier> config;

  private final a<QuickCommandDecisionHandler> store;

  private final a<QuickCommandDelegator> clock;

  /**
   * Constructor for ProvideSummaryFactory.
   */
  public ProvideSummaryFactory(CoreServiceModule3 module, a<Context> context,
      a<OnDeviceEndpointSupplier> config, a<QuickCommandDecisionHandler> store,
      a<QuickCommandDelegator> clock) {
    this.module = module;
    this.context = context;
    this.config = config;
    this.store = store;
    this.clock = clock;
  }

  @Override
  public OnDeviceAsrResultHandler get() {
    // Context and OnDeviceEndpointSupplier are obtained now through get(). The two quick-command
    // dependencies are passed wrapped with no get() call here, so they are not obtained while the
    // handler is built.
    return provideSummary(module, context.get(), config.get(), c_2.a(store), c_2.a(clock));
  }

  /**
   * Static factory method for creating ProvideSummaryFactory instances.
   */
  public static ProvideSummaryFactory create(CoreServiceModule3 module, a<Context> context,
      a<OnDeviceEndpointSupplier> config, a<QuickCommandDecisionHandler> store,
      a<QuickCommandDelegator> clock) {
    return new ProvideSummaryFactory(module, context, config, store, clock);
  }

  /**
   * Static method for providing OnDeviceAsrResultHandler instances.
   */
  public static OnDeviceAsrResultHandler provideSummary(CoreServiceModule3 module,
      Context context, OnDeviceEndpointSupplier config,
      e.a<QuickCommandDecisionHandler> store, e.a<QuickCommandDelegator> clock) {
    // The message states the rule that createSummaryRepository on CoreServiceModule3 must not
    // return null.
    return f_2.c(module.createSummaryRepository(context, config, store, clock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
