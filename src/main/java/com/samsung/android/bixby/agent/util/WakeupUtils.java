/*
 * Sends a single broadcast asking voice wake-up handling to restart; any exception, including the
 * NullPointerException from a missing application context, is only logged.
 */
package com.samsung.android.bixby.agent.util;

import android.content.Intent;

import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.log.Log;

import java.util.Objects;

public class WakeupUtils {
    public static void dropWakeUpEvent() {
        Log.CoreSvc.i("WakeupUtils", "dropWakeUpEvent()");

        try {
            Objects.requireNonNull(CommonContextHolder.getApplicationContext())
                    .sendBroadcast(new Intent("com.samsung.android.tormevan.action.VOICE_WAKEUP_RESTART"));

        } catch (Exception e) {
            Log.CoreSvc.e("WakeupUtils", e.getMessage());
        }
    }
}
