package com.samsung.android.bixby.agent.provider2;

import android.content.Context;
import android.content.Intent;

/**
 * Hands intents of the account-link code to the registered IntentHandler; without one the intent
 * is dropped.
 */
public final class IntentDispatcher {
    private static volatile IntentHandler provider;

    private IntentDispatcher() {
    }

    public static void setProvider(IntentHandler handler) {
        provider = handler;
    }

    public static void dispatchIntent(Context context, Intent intent) {
        IntentHandler current = provider;
        if (current != null) {
            current.onIntent(context, intent);
        }
    }
}
