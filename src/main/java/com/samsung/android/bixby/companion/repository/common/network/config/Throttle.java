/*
 * Decides whether a network fetch should run, using two checks keyed by function and request name.
 * An in-memory map drops repeats of the same pair within 1.5 seconds. Last-fetched times stored in
 * preferences enforce a minimum interval for each function. shouldFetchFromServerConsecutiveForced
 * runs the repeat check first, then the interval check. The interval takes effect only after
 * writeFetchedTime has stored a time, since it is the only method here that writes a nonzero
 * value.
 */
package com.samsung.android.bixby.companion.repository.common.network.config;

import com.samsung.android.bixby.bridge.LogBridge;

import com.samsung.android.bixby.companion.repository.common.utils.PrefUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/*
    This class manages thresholds for network fetches.
 */
public class Throttle {
    private static final String TAG = "Throttle";

    /**
     * Durations in milliseconds, e.g. HOUR_1 is 60 × 60 × 1000 = 3600000.
     */
    private static final long MIN_30 = 1800000;
    private static final long HOUR_1 = 3600000;
    private static final long HOUR_3 = 10800000;
    private static final long HOUR_6 = 21600000;
    private static final long HOUR_12 = 43200000;
    private static final long DAY_1 = 86400000;

    /**
     * Function names absent from this map get a null interval, so skipFetch never holds them back.
     */
    private static final Map<String, Long> sIntervalMap;

    /*
        Map to manage only same consecutive request.
        Key is "functionName_requestName".
    */
    private static final Map<String, Long> sConsecutiveMap = new HashMap<>();

    static {
        Map<String, Long> temp = new HashMap<>();
        temp.put("v_preference", HOUR_1);
        temp.put("market_notice", HOUR_1);
        temp.put("market_config", HOUR_6);
        temp.put("market_section", HOUR_3);
        temp.put("device_list", MIN_30);

        sIntervalMap = Collections.unmodifiableMap(temp);
    }

    public static Long getMinInterval(String functionName) {
        return sIntervalMap.get(functionName);
    }

    private static long getLastRequestTime(String functionName, String requestName) {
        String key = functionName + "_" + requestName;

        Long lastFetch = sConsecutiveMap.get(key);

        // An unseen pair reads as 0, which makes the gap the whole current epoch time and lets the
        // first call through.
        return lastFetch != null ? lastFetch : 0;
    }

    private static void writeRequestTime(String functionName, String requestName) {
        String key = functionName + "_" + requestName;

        sConsecutiveMap.put(key, System.currentTimeMillis());
    }

    public static void writeFetchedTime(String functionName, String requestName) {
        // Must match the key skipFetch reads: requestName plus _lastFetchedTime, stored under
        // functionName.
        String FetchedTimeKey = requestName + "_lastFetchedTime";

        PrefUtils.saveLong(functionName, FetchedTimeKey, System.currentTimeMillis());
    }

    public static void resetFetchedTime(String functionName, String requestName) {
        String FetchedTimeKey = requestName + "_lastFetchedTime";

        // Zero makes the next gap huge, so the next interval check allows a fetch.
        PrefUtils.saveLong(functionName, FetchedTimeKey, 0);
    }

    public static void resetRequestTime(String functionName, String requestName) {
        String key = functionName + "_" + requestName;

        sConsecutiveMap.remove(key);
    }

    public static void resetRequestTimeAll() {
        sConsecutiveMap.clear();
    }

    public static boolean shouldFetchFromServer(String requestClassName, String requestName, Boolean forced) {
        LogBridge.info(TAG, "shouldSkipFetchFromServer : " + requestClassName + "," + requestName);

        return shouldFetchFromServerConsecutiveForced(requestClassName, requestName, forced, Boolean.FALSE);
    }

    public static boolean shouldFetchFromServerConsecutiveForced(String requestClassName, String requestName, Boolean forced, Boolean consecutiveForced) {
        boolean skip;

        // With consecutiveForced true the repeat check is skipped entirely and no request time is
        // recorded. Passing forced alone does not bypass this check.
        skip = (!consecutiveForced) && skipConsecutiveCall(requestClassName, requestName);

        if (skip) {
            String message = requestName + " canceled.";
            LogBridge.debug(TAG, message);
            return false;
        }

        skip = (!forced) && skipFetch(requestClassName, requestName);

        if (skip) {
            String message = requestName + " request canceled.";
            LogBridge.debug(TAG, message);
        }

        return !skip;
    }

    public synchronized static boolean skipConsecutiveCall(String functionName, String requestName) {
        long timeGap = System.currentTimeMillis() - getLastRequestTime(functionName, requestName);

        // A skipped call does not update the stored time, so the window runs from the last allowed
        // call. If a call is allowed at 10000, calls at 11000 and 11400 are dropped and one at
        // 11600 passes. A negative gap after a clock change counts as not consecutive.
        if (timeGap < 1500 && timeGap >= 0) {
            String message = "Consecutive call for " + requestName + " canceled !!";

            LogBridge.info(TAG, message);
            return true;
        } else {
            writeRequestTime(functionName, requestName);
            return false;
        }
    }

    public synchronized static boolean skipFetch(String functionName, String requestName) {
        Long minInterval = getMinInterval(functionName);
        LogBridge.info(TAG, "MinInterval : " + minInterval);
        if (minInterval == null) {
            return false;
        }

        long lastFetchTime = PrefUtils.getLong(functionName, requestName + "_lastFetchedTime");
        LogBridge.info(TAG, "Last fetched : " + lastFetchTime);
        long timeGap = System.currentTimeMillis() - lastFetchTime;

        // For market_section, HOUR_3 is 10800000. A fetch stored two hours ago gives a gap of
        // 7200000, which is below that, so the fetch is skipped. A stored time in the future gives
        // a negative gap and allows the fetch.
        return (timeGap < minInterval) && (timeGap >= 0);
    }

    public static class ConsecutiveFetchCanceledException extends RuntimeException {
        public ConsecutiveFetchCanceledException(String message) {
            super(message);
        }
    }
}
