/*
 * Extends the public core-service contract with operations for the agent's own components. These
 * cover cancelling a request, passing a Consumer that receives a core or capsule listener to raise
 * an event, ending the connection or session, handling session and server timers, and reaching the
 * core Handler.
 */
package com.samsung.android.bixby.agent.api;

import android.os.Handler;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.IBixbyCoreListener;
import com.samsung.android.bixby.agent.input.CoreInputMethodType;

import java.util.function.Consumer;

public interface ICoreServiceInternal extends IBixbyCoreService {

    void cancelBixbyRequest();

    void requestUnlockTts();

    void notifyEventToCapsuleListener(Consumer<IBixbyCapsuleListener> consumer);

    void notifyEventToCoreListener(Consumer<IBixbyCoreListener> consumer);

    void connectionEnd();

    void clearSession(boolean disconnect, boolean isNavigateUp);

    void kickSessionTimer();

    /**
     * Cancel checking server timeout.
     */
    void cancelServerTimeoutChecker();

    /**
     * Redeclared with the same signature as in IBixbyCoreService, so an implementation still
     * supplies only one method.
     */
    @Override
    CoreInputMethodType getCoreInputMethodType();

    Handler getCoreHandler();

    void runOnCoreThread(Runnable runnable);
}
