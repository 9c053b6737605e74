// Stand-in for the maker's capsule action SDK, which no registry serves: only the members this app calls.
// Keeps the action handlers the app registers, by action name.
package com.samsung.android.sdk.bixby2;

import android.content.Context;

import com.samsung.android.sdk.bixby2.action.ActionHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Sbixby {
    private static volatile Sbixby instance;

    private final Map<String, ActionHandler> actionHandlers = new ConcurrentHashMap<>();

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new Sbixby();
        }
    }

    /** Throws IllegalStateException before initialize. */
    public static Sbixby getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Sbixby is not initialized");
        }
        return instance;
    }

    public void addActionHandler(String actionName, ActionHandler handler) {
        actionHandlers.put(actionName, handler);
    }
}
