/*
 * Dagger Android injector for the service it is parameterized with; the nested Factory builds the
 * injector that fills its members.
 */
package com.samsung.android.bixby.agent.connection.di;

import com.samsung.android.bixby.WinkService;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects WinkService
 */
public interface AndroidComponentModule_ContributeWinkService$WinkServiceSubcomponent
    extends AndroidInjector<WinkService> {
  interface Factory extends AndroidInjector.Factory<WinkService> {}
}
