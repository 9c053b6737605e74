/*
 * Dagger injector for LazyBootCompleteReceiver, whose Builder serves as the injector factory.
 */
package com.samsung.android.bixby.receiver.token;

import dagger.android.AndroidInjector;

public interface LazyBootCompleteReceiverComponent extends AndroidInjector<LazyBootCompleteReceiver> {
    interface Builder extends AndroidInjector.Factory<LazyBootCompleteReceiver> {
    }
}
