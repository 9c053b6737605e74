/*
 * Keeps per-type counts as ints in the private preferences file "wakeupless_preference". "call"
 * and "timer" each have their own key, and every other type shares the alarm key.
 */
package com.samsung.android.bixby.agent.mainui.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class WakeupLessCounter {

    private final Context context;

    public WakeupLessCounter(Context context) {
        this.context = context;
    }

    private String getPrefKey(String type) {
        LogModule.MainUi.info("PF", "getPrefKey()"+type);
        // type must be non-null, because equals is called on it; "music", for example, maps to
        // "key_type_alarm".
        if (type.equals("call")) {
            return "key_type_call";
        } else if (type.equals("timer")) {
            return "key_type_timer";
        } else {
            return "key_type_alarm";
        }
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("wakeupless_preference", Context.MODE_PRIVATE);
    }

    public int getCount(String type) {
        return getPreferences().getInt(getPrefKey(type), 0);
    }

    public void incrementCount(String type) {
        // Reads the count and then writes it back: a missing key reads as 0, so the first
        // increment for a type stores 1.
        int count = getCount(type) + 1;
        getPreferences().edit().putInt(getPrefKey(type), count).apply();
    }
}
