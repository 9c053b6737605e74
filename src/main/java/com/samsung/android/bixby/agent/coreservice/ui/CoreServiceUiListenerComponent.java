/*
 * Dagger component contract: the builder must receive the core service before build(), and inject
 * fills a CoreServiceUiListener's dispatcher.
 */
package com.samsung.android.bixby.agent.coreservice.ui;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;

public interface CoreServiceUiListenerComponent {
    void inject(CoreServiceUiListener coreServiceUiListener);

    interface Builder {
        Builder withCoreService(ICoreServiceInternal coreService);
        CoreServiceUiListenerComponent build();
    }
}
