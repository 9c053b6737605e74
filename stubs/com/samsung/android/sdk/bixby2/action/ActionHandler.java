// Stand-in for the maker's capsule action SDK, which no registry serves: only the members this app calls.
package com.samsung.android.sdk.bixby2.action;

import android.content.Context;
import android.os.Bundle;

import app.trigger.callback.CpActionHandler;
import app.trigger.callback.ResultCallback;

/**
 * Runs an app action named by a capsule and answers through the callback. The same SDK class
 * reaches the app under its shortened name CpActionHandler too, so a handler of either name
 * registers with the one router.
 */
public abstract class ActionHandler extends CpActionHandler {
    public abstract void executeAction(Context context, String actionId, Bundle params, ResponseCallback callback);

    @Override
    public void executeAction(Context context, String action, Bundle bundle, ResultCallback callback) {
        executeAction(context, action, bundle, callback == null ? null : (ResponseCallback) callback::onResult);
    }
}
