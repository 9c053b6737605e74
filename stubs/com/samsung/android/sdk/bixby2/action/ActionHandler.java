// Stand-in for the maker's capsule action SDK, which no registry serves: only the members this app calls.
package com.samsung.android.sdk.bixby2.action;

import android.content.Context;
import android.os.Bundle;

/**
 * Runs an app action named by a capsule and answers through the callback.
 */
public abstract class ActionHandler {
    public abstract void executeAction(Context context, String actionId, Bundle params, ResponseCallback callback);
}
