/*
 * Dagger Android injector for the core service; its nested Factory creates the injector that
 * populates the service's injected members.
 */
package com.samsung.android.bixby.agent.connection.di;

import com.samsung.android.bixby.agent.coreservice.BixbyCoreService;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects BixbyCoreService
 */
public interface AndroidComponentModule_ContributeBixbyCoreService$BixbyCoreServiceSubcomponent
    extends AndroidInjector<BixbyCoreService> {
  interface Factory extends AndroidInjector.Factory<BixbyCoreService> {}
}
