/*
 * Keeps a process-wide list of push handlers and offers each incoming payload to them in
 * registration order, stopping at the first handler that returns true. Handlers join through
 * register(), and the receivers in this package call dispatch().
 */
package com.samsung.android.bixby.agent.common.push;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushHandlerRegistry {
    // CopyOnWriteArrayList is for multi-threads safety.
    private static final List<PushHandler> HANDLERS = new CopyOnWriteArrayList<>();

    public interface PushHandler {
        default void register() {
            // contains uses equals, so a handler equal to one already listed is not added a second
            // time.
            if (!PushHandlerRegistry.getHandlers().contains(this)) {
                PushHandlerRegistry.addHandler(this);
            }
        }

        boolean handle(Context context, Map<String, String> data);
    }

    static List getHandlers() {
        return HANDLERS;
    }

    static boolean dispatch(Context context, Map<String, String> params) {
        for (PushHandler handler : HANDLERS) {
            if (handler.handle(context, params)) {
                return true;
            }
        }

        return false;
    }

    private static void addHandler(PushHandler handler) {
        HANDLERS.add(handler);
    }
}
