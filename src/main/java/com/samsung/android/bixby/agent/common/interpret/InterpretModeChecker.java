/*
 * Broadcasts an intent with the caller's action name to start interpret mode, copying extras from
 * an optional config intent, and exposes a static flag through isInterpreting().
 */
package com.samsung.android.bixby.agent.common.interpret;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class InterpretModeChecker {

    private static boolean interpreting;

    public static boolean isInterpreting() {
        return interpreting;
    }

    public static void startInterpret(Context context, String intentActionName, Intent interpretConfig) {
        LogModule.Translation.info("InterpretModeChecker", "startInterpret()");
        Intent intent = new Intent(intentActionName);
        // A null config sends the bare action; otherwise putExtras copies every extra of that
        // intent onto the broadcast.
        if (interpretConfig != null) {
            intent.putExtras(interpretConfig);
        }
        context.sendBroadcast(intent);
    }
}
