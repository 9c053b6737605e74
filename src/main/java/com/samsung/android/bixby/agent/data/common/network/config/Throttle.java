/*
 * Decides whether a repository call may go to the server, using two separate checks. An in-memory
 * map rejects a repeat request for the same pref and key within 1.5 seconds. Last-fetch times
 * persisted through PrefUtils are compared with a per-pref minimum interval from a fixed table.
 * shouldFetchFromServer records only request times, so callers must call writeFetchedTime after a
 * fetch for the interval check to take effect.
 */
package com.samsung.android.bixby.agent.data.common.network.config;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.data.common.utils.PrefUtils;
import com.samsung.android.bixby.agent.data.common.utils.TestMode;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Throttle {
    /**
     * Minimum interval in milliseconds per pref name, exposed as an unmodifiable view over temp.
     */
    public static final Map<String, Long> map;

    static {
        Map<String, Long> temp = new HashMap<>();
        // The view is made before the puts but still sees them, because it wraps temp rather than
        // copying it. Since temp never leaves this block, the table cannot change afterwards.
        map = Collections.unmodifiableMap(temp);

        // One unit is 600 * 1000 ms, ten minutes. So 18 units is 3 hours (10,800,000 ms), 72 is 12
        // hours, 36 is 6 hours, 6 is 1 hour and 3 is 30 minutes. A value of 0 means the interval
        // check never skips for that pref.
        temp.put("market_hint", 18 * 600 * 1000L);
        temp.put("market_capsule", 18 * 600 * 1000L);
        temp.put("market_network", 72 * 600 * 1000L);
        temp.put("v_preference", 6 * 600 * 1000L);
        temp.put("market_tips", 72 * 600 * 1000L);
        temp.put("market_tutorial", 6 * 600 * 1000L);
        temp.put("market_notice", 6 * 600 * 1000L);
        temp.put("market_activity", 0L);
        temp.put("debug_endpoints", 0L);
        temp.put("market_quickcommand_preference", 0L);
        temp.put("quickcommand_for_device_specific_preference", 0L);
        temp.put("market_home", 0L);
        temp.put("market_mypage", 0L);
        temp.put("market_config", 36 * 600 * 1000L);
        temp.put("market_staff_picked", 18 * 600 * 1000L);
        temp.put("market_section", 18 * 600 * 1000L);
        temp.put("market_banner_deck", 0L);
        temp.put("device_list", 3 * 600 * 1000L);
    }

    /**
     * Last request time in ms per "pref_key" string, held only in memory, so it starts empty in
     * each process.
     */
    public static Map<String, Long> consecutiveMap = new HashMap<>();

    public static boolean shouldFetchFromServer(String pref,
                                                String key, Boolean forceLoad) {
        Log.Repository.d("Throttle", "shouldSkipFetchFromServer : " + pref + "," + key);
        return shouldFetchFromServerConsecutiveForced(pref, key, forceLoad, false);
    }

    /**
     * The consecutive check runs first and stamps the request time when it passes. A call that the
     * interval check later rejects therefore still blocks the same pair for the next 1.5 seconds.
     * forceConsecutive skips the consecutive check, while mock test mode and forceLoad each skip
     * only the interval check.
     */
    public static boolean shouldFetchFromServerConsecutiveForced(String pref,
                                                                 String key,
                                                                 Boolean forceLoad,
                                                                 Boolean forceConsecutive) {
        if (!forceConsecutive) {
            if (Throttle.skipConsecutiveFetch(pref, key)) {
                Log.Repository.i("Throttle", key + " canceled.");
                return false;
            }
        }

        if (TestMode.isMockTestMode()) {
            return true;
        }

        if (!forceLoad) {
            if (Throttle.skipFetch(pref, key)) {
                Log.Repository.i("Throttle", key + " request canceled.");
                return false;
            }
        }
        return true;
    }

    synchronized public static boolean skipFetch(String pref, String key) {
        Log.Repository.d("Throttle", "Last fetched : " + PrefUtils.getLong(pref, key + "_lastFetchedTime"));
        Log.Repository.d("Throttle", "MinInterval : " + getMinInterval(pref));
        long duration = System.currentTimeMillis() - PrefUtils.getLong(pref, key + "_lastFetchedTime");

        // Example: for market_hint (10,800,000 ms) with a fetch stored one hour ago, duration is
        // 3,600,000, which is below the interval, so the fetch is skipped. A negative duration,
        // from a clock set back past the stored time, never skips.
        if (duration < getMinInterval(pref) && duration >= 0) {
            return true;
        }
        return false;
    }

    synchronized public static boolean skipConsecutiveFetch(String pref, String key) {
        long duration = System.currentTimeMillis() - getLastRequestTime(pref, key);
        // A rejected call does not refresh the stamp, so the 1500 ms window counts from the last
        // accepted request and not from the last attempt.
        if (duration < 1500L && duration >= 0) {
            Log.Repository.d("Throttle", "Consecutive call for " + key + " canceled !!");
            return true;
        } else {
            writeRequestTime(pref, key);
        }
        return false;
    }

    public static long getLastRequestTime(String pref, String key) {
        Long value = consecutiveMap.get(pref + "_" + key);
        // Zero for a pair never requested, so the duration is the full current epoch time and the
        // first call gets through.
        return value != null ? value : 0L;
    }

    public static void writeRequestTime(String pref, String key) {
        consecutiveMap.put(pref + "_" + key, System.currentTimeMillis());
    }

    public static void writeFetchedTime(String pref, String key) {
        PrefUtils.saveLong(pref, key + "_lastFetchedTime", System.currentTimeMillis());
    }

    public static long getMinInterval(String pref) {
        // The Long from the map is unboxed, so pref must be a key of the table; any other name
        // throws NullPointerException here.
        return map.get(pref);
    }

    public static class ConsecutiveFetchCanceledException extends RuntimeException {
        public ConsecutiveFetchCanceledException(String message) {
            super(message);
        }
    }
}
