/*
 * Dagger subcomponent that injects members into LateAwakenPriorityReceiver through its
 * AndroidInjector factory.
 */
package com.samsung.android.bixby.agent.component;

import com.samsung.android.bixby.receiver.LateAwakenPriorityReceiver;

import dagger.android.AndroidInjector;

public interface LateAwakenReceiverComponent extends AndroidInjector<LateAwakenPriorityReceiver> {
    interface Builder extends AndroidInjector.Factory<LateAwakenPriorityReceiver> {}
}
