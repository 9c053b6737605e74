/*
 * Supplies a ThreadPoolLifeCycleObserver by calling the module's no-argument
 * provideThreadPoolLifeCycleObserver each time get() runs. Having no dependencies, the factory
 * holds only the module, and the result is null-checked before it is returned.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.ThreadPoolLifeCycleObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreServiceLifeCycleObserverModule_ProvideThreadPoolLifeCycleObserverFactory implements Factory<ThreadPoolLifeCycleObserver> {
  public final CoreServiceLifeCycleObserverModule module;

  public CoreServiceLifeCycleObserverModule_ProvideThreadPoolLifeCycleObserverFactory(
      CoreServiceLifeCycleObserverModule module) {
    this.module = module;
  }

  @Override
  public ThreadPoolLifeCycleObserver get() {
    return provideThreadPoolLifeCycleObserver(module);
  }

  public static CoreServiceLifeCycleObserverModule_ProvideThreadPoolLifeCycleObserverFactory create(
      CoreServiceLifeCycleObserverModule module) {
    return new CoreServiceLifeCycleObserverModule_ProvideThreadPoolLifeCycleObserverFactory(module);
  }

  public static ThreadPoolLifeCycleObserver provideThreadPoolLifeCycleObserver(
      CoreServiceLifeCycleObserverModule instance) {
    // A null from the module becomes a NullPointerException with this message, so a consumer of
    // this factory never receives null.
    return Preconditions.checkNotNull(instance.provideThreadPoolLifeCycleObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
