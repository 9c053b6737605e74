/*
 * Receives external launch-voice broadcasts and forwards the text in the INPUT_TEXT extra to
 * BixbyController as a text query.
 */
package com.samsung.android.bixby.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.controller.BixbyController;

public class ExternalBixbyLaunchReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogModule.CoreSvc.logIntent("ExternalBixbyLaunchReceiver", intent);


        String action = intent.getAction();

        if (action != null) {
            // The user and system launch actions are handled alike; any other action is ignored.
            if ("com.samsung.android.bixby.intent.action.LAUNCH_BIXBY_VOICE".equals(action) || "com.samsung.android.bixby.intent.action.LAUNCH_BIXBY_VOICE_BY_SYSTEM".equals(action)) {


                String query = intent.getStringExtra("com.samsung.android.bixby.intent.extra.INPUT_TEXT");
                // A missing or empty query sends nothing; a non-empty one is sent with the "nl"
                // argument, a null third argument and false.
                if (!TextUtils.isEmpty(query)) {
                    BixbyController.getInstance(context).sendTextInput(query, "nl",
                            null, false);
                }
            }

        }
    }
}
