/*
 * Routes UI notifications to handlers chosen by integer type. Handlers are collected through the
 * nested Builder, keyed by each handler's getType(), and given to the private constructor together
 * with one shared event helper. handleEvent looks up the handler for a type and calls it with the
 * notification and that helper. destroy empties and drops the map, and after that every
 * handleEvent call returns at once.
 */
package com.samsung.android.bixby.agent.coreservice.ui;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.coreservice.handler.IBixbyUiNotificationHandler;
import com.samsung.android.bixby.agent.ui.notification.IBixbyUiNotification;

import java.util.concurrent.ConcurrentHashMap;

public class CoreServiceUiEventDispatcher {

    public final CoreServiceUiEventHelper mEventHelper;
    /**
     * Not final because destroy sets it to null. A null map marks a destroyed dispatcher, which
     * handleEvent checks before doing anything else.
     */
    public ConcurrentHashMap<Integer, IBixbyUiNotificationHandler> mHandlers;

    public static class Builder {
        public final ConcurrentHashMap<Integer, IBixbyUiNotificationHandler> mHandlers =
                new ConcurrentHashMap<>();
        public CoreServiceUiEventHelper mEventHelper;

        public Builder setEventHelper(CoreServiceUiEventHelper eventHelper) {
            mEventHelper = eventHelper;
            return this;
        }

        public Builder registerHandler(IBixbyUiNotificationHandler handler) {
            // A second handler with the same type replaces the first. ConcurrentHashMap rejects
            // null keys, so getType must not produce null.
            mHandlers.put(handler.getType(), handler);
            return this;
        }

        public CoreServiceUiEventDispatcher build() {
            // The builder's own map is passed, not a copy, so handlers registered on this builder
            // after build() still reach the dispatcher. The helper is null if setEventHelper was
            // never called.
            return new CoreServiceUiEventDispatcher(mEventHelper, mHandlers);
        }
    }

    private CoreServiceUiEventDispatcher(CoreServiceUiEventHelper helper,
                                         ConcurrentHashMap<Integer, IBixbyUiNotificationHandler> handlers) {
        mEventHelper = helper;
        mHandlers = handlers;
    }

    public void destroy() {
        if (mHandlers != null) {
            mHandlers.clear();
            mHandlers = null;
        }
    }

    public void handleEvent(IBixbyUiNotification notification, Integer notificationType) {
        if (mHandlers == null) {
            return;
        }

        // notificationType must not be null, because ConcurrentHashMap.containsKey throws on a
        // null key. A type with no handler is only logged, so the notification is dropped without
        // an error.
        if (mHandlers.containsKey(notificationType)) {
            Log.CoreSvc.i("CoreServiceUiEventDispatcher", mHandlers.get(notificationType).getTypeString());
            mHandlers.get(notificationType).handleEvent(notification, mEventHelper);
        } else {
            Log.CoreSvc.i("CoreServiceUiEventDispatcher", "Not Supported : " + notificationType);
        }
    }
}
