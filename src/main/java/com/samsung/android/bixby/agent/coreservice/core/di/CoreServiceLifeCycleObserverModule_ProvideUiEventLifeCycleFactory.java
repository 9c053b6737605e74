/*
 * Exposes a RendererLifeCycleObserver as the UiEventHandler.IUiEventLifeCycle binding. get()
 * resolves the observer from its provider, and the static provide method returns that same object
 * after a null check. The module's provideUiEventLifeCycle is invoked with the observer, but its
 * return value is discarded, so the module's result never decides what is returned.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.coreservice.delegator.UiEventHandler;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.RendererLifeCycleObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceLifeCycleObserverModule_ProvideUiEventLifeCycleFactory implements Factory<UiEventHandler.IUiEventLifeCycle> {
  public final CoreServiceLifeCycleObserverModule module;

  public final Provider<RendererLifeCycleObserver> rendererLifeCycleObserverProvider;

  public CoreServiceLifeCycleObserverModule_ProvideUiEventLifeCycleFactory(CoreServiceLifeCycleObserverModule module, Provider<RendererLifeCycleObserver> rendererLifeCycleObserverProvider) {
    this.module = module;
    this.rendererLifeCycleObserverProvider = rendererLifeCycleObserverProvider;
  }

  @Override
  public UiEventHandler.IUiEventLifeCycle get() {
    // Asks the renderer-observer provider once per call and passes the result straight through as
    // the UI event life cycle.
    return provideUiEventLifeCycle(module, rendererLifeCycleObserverProvider.get());
  }

  public static CoreServiceLifeCycleObserverModule_ProvideUiEventLifeCycleFactory create(CoreServiceLifeCycleObserverModule module, Provider<RendererLifeCycleObserver> rendererLifeCycleObserverProvider) {
    return new CoreServiceLifeCycleObserverModule_ProvideUiEventLifeCycleFactory(module, rendererLifeCycleObserverProvider);
  }

  // The renderer observer itself is handed out as the UI event life cycle
  public static UiEventHandler.IUiEventLifeCycle provideUiEventLifeCycle(CoreServiceLifeCycleObserverModule instance,
      RendererLifeCycleObserver rendererLifeCycleObserver) {
    // Called for whatever effect the module method has; its return value is not used.
    instance.provideUiEventLifeCycle(rendererLifeCycleObserver);
    // The null check covers the provider's observer, not the module's result, so a null observer
    // throws a NullPointerException with this message after the module call has already received
    // it.
    return Preconditions.checkNotNull(rendererLifeCycleObserver, "Cannot return null from a non-@Nullable @Provides method");
  }
}
