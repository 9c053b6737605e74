/*
 * Sends a voice-wakeup restart broadcast, only when ContextHolder has a context; no package is set
 * on the intent, so any receiver of the action can get it.
 */
package com.samsung.android.bixby.agent.config2;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;

public class WakeupUtils {

    public static void restartTormeVan() {
        LogModule.CoreSvc.info("WakeupUtils", "dropWakeUpEvent()");

        Context context = ContextHolder.getContext();

        if (context != null) {
            Intent intent = new Intent("com.samsung.android.tormevan.action.VOICE_WAKEUP_RESTART");
            context.sendBroadcast(intent);
        }
    }
}
