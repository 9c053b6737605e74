/*
 * Dagger subcomponent for member injection into WinkService instances.
 */
package com.samsung.android.bixby.agent.component;

import com.samsung.android.bixby.WinkService;

import dagger.android.AndroidInjector;

public interface WinkServiceComponent extends AndroidInjector<WinkService> {
    interface Builder extends AndroidInjector.Factory<WinkService> { }
}
