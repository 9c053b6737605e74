/*
 * Dagger factory that obtains a ThreadExecutors from its held CommonModule at each get(); because
 * the module constructs a new object each time, every call returns a distinct instance.
 */
package com.samsung.android.bixby.agent.data.common.di;

import com.samsung.android.bixby.agent.data.common.utils.ThreadExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideExecutorFactory implements Factory<ThreadExecutors> {
  public final CommonModule module;

  public CommonModule_ProvideExecutorFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ThreadExecutors get() {
    return provideExecutor(module);
  }

  public static CommonModule_ProvideExecutorFactory create(CommonModule module) {
    return new CommonModule_ProvideExecutorFactory(module);
  }

  /**
   * Fails with a NullPointerException carrying the given message if the module method returns
   * null; get() and any outside caller both go through here.
   */
  public static ThreadExecutors provideExecutor(CommonModule instance) {
    return Preconditions.checkNotNull(instance.provideExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
