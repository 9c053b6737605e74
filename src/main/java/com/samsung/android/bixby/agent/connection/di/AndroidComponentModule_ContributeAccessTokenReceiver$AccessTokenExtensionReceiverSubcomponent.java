/*
 * Dagger Android injector for the access-token extension receiver; the nested Factory produces the
 * injector that fills its injected members.
 */
package com.samsung.android.bixby.agent.connection.di;

import com.samsung.android.bixby.receiver.AccessTokenExtensionReceiver;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects AccessTokenExtensionReceiver
 */
public interface AndroidComponentModule_ContributeAccessTokenReceiver$AccessTokenExtensionReceiverSubcomponent
    extends AndroidInjector<AccessTokenExtensionReceiver> {
  interface Factory extends AndroidInjector.Factory<AccessTokenExtensionReceiver> {}
}
