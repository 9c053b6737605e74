/*
 * Dagger Android injector for the settings-change broadcast receiver; its nested Factory creates
 * the injector that fills that receiver's injected members.
 */
package com.samsung.android.bixby.agent.connection.di;

import com.samsung.android.bixby.agent.receivers.BixbySettingsChangeReceiver;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects BixbySettingsChangeReceiver
 */
public interface AndroidComponentModule_ContributBixbySettingsChangeReceiver$BixbySettingsChangeReceiverSubcomponent
    extends AndroidInjector<BixbySettingsChangeReceiver> {
  interface Factory extends AndroidInjector.Factory<BixbySettingsChangeReceiver> {}
}
