/*
 * Lets the injection graph request a TrackerListener by running one module method per request; the
 * TrackerManager it needs comes from whichever provider is passed in, and TrackerManagerFactory is
 * one such source.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.lifecycle.TrackerManager;
import com.samsung.android.bixby.agent.api.TrackerListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies TrackerListener by handing a TrackerManager to CoreServiceModule.asTrackerListener.
 * Each get() first fetches a TrackerManager from its provider.
 */
public final class TrackerListenerFactory implements Factory<TrackerListener> {
  private final CoreServiceModule module;

  /**
   * Called once for every get(). Whether separate listeners share one TrackerManager depends on
   * how this provider is scoped, since this factory keeps nothing.
   */
  private final Provider<TrackerManager> trackerManagerProvider;

  /**
   * Only stores the module and provider, so no TrackerManager is built yet.
   */
  public TrackerListenerFactory(CoreServiceModule module, Provider<TrackerManager> trackerManagerProvider) {
    this.module = module;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  public static TrackerListenerFactory create(
      CoreServiceModule module, Provider<TrackerManager> trackerManagerProvider) {
    return new TrackerListenerFactory(module, trackerManagerProvider);
  }

  /**
   * Proxies {@link CoreServiceModule#asTrackerListener(TrackerManager)}.
   */
  public static TrackerListener proxyAsTrackerListener(CoreServiceModule instance, TrackerManager trackerManager) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.asTrackerListener(trackerManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TrackerListener get() {
    // A throw from the provider skips the module call. A null from the module surfaces as
    // NullPointerException in proxyAsTrackerListener.
    return proxyAsTrackerListener(module, trackerManagerProvider.get());
  }
}
