/*
 * Dagger Android injector for the wakeup broadcast receiver; its nested public Factory creates the
 * injector used to fill the receiver's members.
 */
package com.samsung.android.bixby.agent.connection.di;

import com.samsung.android.bixby.receiver.WakeupReceiver;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects WakeupReceiver
 */
public interface AndroidComponentModule_ContributeWakeupReceiver$WakeupReceiverSubcomponent
    extends AndroidInjector<WakeupReceiver> {

  public interface Factory extends AndroidInjector.Factory<WakeupReceiver> {}
}
