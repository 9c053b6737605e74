/*
 * Dagger subcomponent for member injection into WakeupReceiver instances.
 */
package com.samsung.android.bixby.agent.component;

import com.samsung.android.bixby.receiver.WakeupReceiver;

import dagger.android.AndroidInjector;

public interface WakeupReceiverComponent extends AndroidInjector<WakeupReceiver> {
    interface Builder extends AndroidInjector.Factory<WakeupReceiver> {}
}
