/*
 * Assigns DataSourceProvider's two Lazy fields. Those fields are package-private, so this class
 * must stay in the same package, and a provider used before injection finds them null.
 */
package com.samsung.android.bixby.agent.data.promotion;

import dagger.Lazy;

public final class RepositoryInjector {
  public static void injectPromotionRepositoryProvider(DataSourceProvider instance,
      Lazy<PromotionRepositoryImpl> promotionRepositoryProvider) {
    instance.promotionRepositoryProvider = promotionRepositoryProvider;
  }

  public static void injectSmcsManagerProvider(DataSourceProvider instance,
      Lazy<SmcsDataSourceImpl> smcsManagerProvider) {
    instance.smcsManagerProvider = smcsManagerProvider;
  }
}
