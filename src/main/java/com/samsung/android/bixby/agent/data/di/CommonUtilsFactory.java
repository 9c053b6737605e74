/*
 * Dagger factory that builds an AppExecutors from AppModule. Each get() call goes through
 * provideCommonUtils, so each call gets a new instance from getCommonUtils.
 */
package com.samsung.android.bixby.agent.data.di;

import com.samsung.android.bixby.agent.data.common.utils.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonUtilsFactory implements Factory<AppExecutors> {
  private final AppModule module;

  public CommonUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppExecutors get() {
    return provideCommonUtils(module);
  }

  public static CommonUtilsFactory create(AppModule module) {
    return new CommonUtilsFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null, so callers never
   * receive null.
   */
  public static AppExecutors provideCommonUtils(AppModule instance) {
    return Preconditions.checkNotNull(instance.getCommonUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
