/*
 * Receives the completion callback of pinned-shortcut requests made by
 * QuickCommandUtil.addShortcutIcon, and logs a success analytics event when the action is
 * SHORTCUT_ADDED.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class QuickCommandShortcutReceiver extends BroadcastReceiver {
    private static final String TAG = "QuickCommandShortcutReceiver";

    @Override
    public void onReceive(Context context, Intent receivedIntent) {
        LogModule.AssiHome.debug(TAG, "shortcut has been added");
        // Any other action gets only the debug log above.
        if ("general.intent.action.SHORTCUT_ADDED".equals(receivedIntent.getAction())) {
            QuickCommandUtil.logEventWithDetail("550", "5509", "Success to add");
        }
    }
}
