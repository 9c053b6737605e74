/*
 * Routes a client action name to its registered handler and returns that handler's string
 * response. The static map is filled once when the class loads. The "delegateUri" entry is the
 * shared PendingActionHandler singleton, so data it stores can be read back elsewhere through
 * getInstance.
 */
package com.samsung.android.bixby.agent.clientaction;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.clientaction.handlers.ActionHandler;
import com.samsung.android.bixby.agent.clientaction.handlers.DeviceContextActionHandler;
import com.samsung.android.bixby.agent.clientaction.handlers.PendingActionHandler;

import java.util.HashMap;

public class ClientActionHandler {
    public static final HashMap<String, ActionHandler> actionMap;

    static {
        actionMap = new HashMap<>();

        actionMap.put("getDeviceContext", new DeviceContextActionHandler());
        actionMap.put("delegateUri", PendingActionHandler.getInstance());
    }

    public String executeAction(Context context, String action, Bundle actionParams) {
        ActionHandler handler = actionMap.get(action);

        // An unknown action returns null rather than throwing; callers can check with contains
        // first.
        return (handler == null) ? null : handler.executeAction(context, actionParams);
    }

    public boolean contains(String action) {
        return actionMap.containsKey(action);
    }
}
