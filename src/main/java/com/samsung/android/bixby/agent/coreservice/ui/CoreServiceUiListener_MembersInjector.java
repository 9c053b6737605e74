/*
 * Writes the dispatcher directly into the listener's field, which works only because
 * mEventDispatcher is neither private nor final.
 */
package com.samsung.android.bixby.agent.coreservice.ui;

public final class CoreServiceUiListener_MembersInjector {
    public static void injectMEventDispatcher(
            CoreServiceUiListener instance, CoreServiceUiEventDispatcher eventDispatcher) {
        instance.mEventDispatcher = eventDispatcher;
    }
}
