/*
 * Dagger injector for BootCompleteReceiver, with a Builder acting as its factory.
 */
package com.samsung.android.bixby.receiver.token;

import dagger.android.AndroidInjector;

public interface BootCompleteReceiverComponent extends AndroidInjector<BootCompleteReceiver> {
    interface Builder extends AndroidInjector.Factory<BootCompleteReceiver> {
    }
}
