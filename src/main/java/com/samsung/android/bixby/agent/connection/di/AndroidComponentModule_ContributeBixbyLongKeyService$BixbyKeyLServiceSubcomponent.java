/*
 * Dagger Android injector for the service type it is parameterized with, plus a Factory that
 * builds that injector.
 */
package com.samsung.android.bixby.agent.connection.di;

import com.samsung.android.bixby.BixbyKeyLService;

import dagger.android.AndroidInjector;

public interface AndroidComponentModule_ContributeBixbyLongKeyService$BixbyKeyLServiceSubcomponent
    extends AndroidInjector<BixbyKeyLService> {
  interface Factory extends AndroidInjector.Factory<BixbyKeyLService> {}
}
