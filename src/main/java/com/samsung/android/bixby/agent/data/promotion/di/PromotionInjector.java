/*
 * Contract that fills the injected members of a DataSourceProvider.
 */
package com.samsung.android.bixby.agent.data.promotion.di;

import com.samsung.android.bixby.agent.data.promotion.DataSourceProvider;

public interface PromotionInjector {

    void inject(DataSourceProvider dataSource);

}
