/*
 * Dagger injector that fills the injected fields of a BixbyCoreService, built through the nested
 * factory.
 */
package com.samsung.android.bixby.agent.component;

import com.samsung.android.bixby.agent.coreservice.BixbyCoreService;

import dagger.android.AndroidInjector;

public interface BixbyCoreServiceComponent extends AndroidInjector<BixbyCoreService> {
    interface Builder extends AndroidInjector.Factory<BixbyCoreService> {}
}
