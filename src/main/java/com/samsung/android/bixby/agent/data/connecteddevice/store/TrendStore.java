/*
 * Persists the connected-device report schedule, a last update time in milliseconds and a request
 * period, in a private SharedPreferences file. Both values read 0 until first written.
 */
package com.samsung.android.bixby.agent.data.connecteddevice.store;

import android.content.Context;
import android.content.SharedPreferences;

public class TrendStore {
    private static final String KEY_LAST_UPDATED_TIME = "connected_device_last_updated_time";
    private final static String KEY_NEXT_REQUEST_PERIOD = "connected_device_next_request_period";

    private final SharedPreferences preferences;

    public TrendStore(Context context) {
        preferences = context.getSharedPreferences(
                "preference_bixby_trend_repository", Context.MODE_PRIVATE);
    }

    public long getLastUpdatedTime() {
        return preferences.getLong(KEY_LAST_UPDATED_TIME, 0);
    }

    public int getNextRequestPeriod() {
        return preferences.getInt(KEY_NEXT_REQUEST_PERIOD, 0);
    }

    /**
     * apply() updates the in-memory value at once and writes to disk in the background without
     * reporting failure.
     */
    public void setLastUpdatedTime(long time) {
        preferences.edit().putLong(KEY_LAST_UPDATED_TIME, time).apply();
    }

    public void setNextRequestPeriod(int requestPeriod) {
        preferences.edit().putInt(KEY_NEXT_REQUEST_PERIOD, requestPeriod).apply();
    }
}
