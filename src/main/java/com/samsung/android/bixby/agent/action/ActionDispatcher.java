/*
 * Routes an action name to a handler kept in a static map filled once at class load. The
 * dispatcher returns that handler's string result, or null when no handler is registered for the
 * name.
 */
package com.samsung.android.bixby.agent.action;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.action.handler.ActionHandler;
import com.samsung.android.bixby.agent.action.handler.DeviceContextActionHandler;
import com.samsung.android.bixby.agent.action.handler.PendingActionHandler;

import java.util.HashMap;

public class ActionDispatcher {

    /**
     * Shared by every dispatcher instance, so all instances see the same two action names. The
     * delegateUri entry is the PendingActionHandler singleton, so its decoded state is shared too.
     */
    private final static HashMap<String, ActionHandler> handlers = new HashMap<>();

    static {
        handlers.put("getDeviceContext", new DeviceContextActionHandler());
        handlers.put("delegateUri", PendingActionHandler.getInstance());
    }

    public boolean hasAction(String action) {
        return handlers.containsKey(action);
    }

    public String dispatch(Context context, String action, Bundle params) {
        ActionHandler handler = handlers.get(action);
        if (handler != null) {
            return handler.handle(context, params);
        }
        return null;
    }
}
