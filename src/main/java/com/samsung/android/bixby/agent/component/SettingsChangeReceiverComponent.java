/*
 * Dagger subcomponent that injects members into BixbySettingsChangeReceiver through its
 * AndroidInjector factory.
 */
package com.samsung.android.bixby.agent.component;

import com.samsung.android.bixby.agent.receivers.BixbySettingsChangeReceiver;

import dagger.android.AndroidInjector;

public interface SettingsChangeReceiverComponent extends AndroidInjector<BixbySettingsChangeReceiver> {
    interface Builder extends AndroidInjector.Factory<BixbySettingsChangeReceiver> {}
}
