/*
 * Wires caller-supplied implementations into the static facades that the account-link code calls
 * for client info, intent dispatch, logging and session data. Each method only forwards its
 * argument to one facade setter, and the class has no per-instance state behind INSTANCE and its
 * private constructor.
 */
package com.samsung.android.bixby.agent.sa;

import com.samsung.android.bixby.agent.provider2.ClientInfo;
import com.samsung.android.bixby.agent.provider2.ClientInfoSource;
import com.samsung.android.bixby.agent.provider2.IntentDispatcher;
import com.samsung.android.bixby.agent.provider2.IntentHandler;
import com.samsung.android.bixby.agent.provider2.LogFacade;
import com.samsung.android.bixby.agent.provider2.Loggable;
import com.samsung.android.bixby.agent.provider2.SessionManager;
import com.samsung.android.bixby.agent.provider2.SessionProvider;

import org.jetbrains.annotations.NotNull;

public final class ProviderHub {
    public static final ProviderHub INSTANCE = new ProviderHub();

    private ProviderHub() { }

    public static final void registerProvider(@NotNull ClientInfoSource provider) {
        ClientInfo.setProvider(provider);
    }

    public static final void registerEventProvider(@NotNull IntentHandler provider) {
        IntentDispatcher.setProvider(provider);
    }

    public static final void registerLoggable(@NotNull Loggable loggable) {
        LogFacade.setLogger(loggable);
    }

    public static final void registerStateProvider(@NotNull SessionProvider provider) {
        SessionManager.setProvider(provider);
    }
}
