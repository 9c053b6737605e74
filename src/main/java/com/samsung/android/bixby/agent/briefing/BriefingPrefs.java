/*
 * Persists the time of the last briefing request in a private shared-preferences file, under one
 * long key that the getter and setter share.
 */
package com.samsung.android.bixby.agent.briefing;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class BriefingPrefs {

    public static long getLastRequestTime(Context context) {
        SharedPreferences prefs = getPrefs(context);
        // Returns 0 when nothing has been stored yet, so callers see the epoch as the last request
        // time.
        return prefs.getLong("briefing_last_request_time", 0L);
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("preference_bixby_briefing",
                Context.MODE_PRIVATE);
    }

    public static void setLastRequestTime(Context context, long time) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putLong("briefing_last_request_time", time);
        editor.apply();
        LogModule.BriefingService.info("BriefingDataManager", "setLastRequestTime : " + time);
    }

}
