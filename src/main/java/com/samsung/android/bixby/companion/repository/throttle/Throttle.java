/*
 * Gates server fetches keyed by category and key in two stages. First, an in-memory map drops
 * repeats of the same pair within a short window. Second, a fetch time kept through PrefsUtils is
 * compared with the category's minimum interval. markFetched stamps that stored time, and
 * resetFetchTime sets it to 0 so the next interval check passes.
 */
package com.samsung.android.bixby.companion.repository.throttle;

import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.companion.repository.pref.PrefsUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Throttle {
    private static final Map<String, Long> lastCallTimes = new HashMap<>();
    /**
     * These are minimum gaps in milliseconds, so device_list's 1800000 ms is 30 minutes.
     * Categories not listed are never held back by the interval check.
     */
    private static final Map<String, Long> minIntervals = Collections.unmodifiableMap(new HashMap<String, Long>() {
        {
            put("market_section", 10800000L);
            put("v_preference", 3600000L);
            put("device_list", 1800000L);
            put("market_notice", 3600000L);
            put("market_config", 21600000L);
        }
    });

    public static class ThrottleException extends RuntimeException {
        public ThrottleException(String message) {
            super(message);
        }
    }

    public static long getLastCallTime(String category, String key) {
        Long aLong = lastCallTimes.get(category + "_" + key);
        // A pair never seen gives 0, so its span from now is far above 1500 ms.
        return aLong != null ? aLong : 0;
    }

    static Long getMinInterval(String category) {
        return minIntervals.get(category);
    }

    public static void resetFetchTime(String category, String key) {
        PrefsUtils.putLong(category, key + "_lastFetchedTime", 0L);
    }

    public static boolean shouldFetch(String category, String key, Boolean force) {
        LogBridge.debug("Throttle", "shouldSkipFetchFromServer : " + category + "," + key);
        return shouldProceed(category, key, force, false);
    }

    public static boolean shouldProceed(String category, String key, Boolean force, Boolean ignoreConsecutive) {
        // The consecutive check runs first and records the call whenever it passes, even if the
        // interval check then refuses. force skips only the interval check. Neither Boolean may be
        // null, because both are unboxed.
        if (!ignoreConsecutive && isConsecutiveCall(category, key)) {
            LogBridge.info("Throttle", key + " canceled.");
            return false;
        } else if (force || !isWithinMinInterval(category, key)) {
            return true;
        } else {
            LogBridge.info("Throttle", key + " request canceled.");
            return false;
        }
    }

    // A call for the same key within 1500 ms of the previous one is dropped
    public static synchronized boolean isConsecutiveCall(String category, String key) {
        long now = System.currentTimeMillis();
        long lastTime = getLastCallTime(category, key);
        long timeSpan = now - lastTime;
        // A negative span, as after the clock is set back, is not treated as consecutive.
        if (timeSpan < 1500 && timeSpan >= 0) {
            LogBridge.debug("Throttle", "Consecutive call for " + key + " canceled !!");
            return true;
        }
        recordCall(category, key);
        return false;
    }

    static synchronized boolean isWithinMinInterval(String category, String key) {
        Long minInterval = getMinInterval(category);
        LogBridge.debug("Throttle", "MinInterval : " + minInterval);
        if (minInterval == null) {
            return false;
        }
        long lastTime = PrefsUtils.getLong(category, key + "_lastFetchedTime");
        LogBridge.debug("Throttle", "Last fetched : " + lastTime);
        // Example: a device_list fetch 600000 ms ago gives 600000 < 1800000, so it is held back
        // unless forced. After resetFetchTime, the span equals the current epoch time and exceeds
        // every interval.
        long timeSpan = System.currentTimeMillis() - lastTime;
        return timeSpan < minInterval && timeSpan >= 0;
    }

    public static void markFetched(String category, String key) {
        PrefsUtils.putLong(category, key + "_lastFetchedTime", System.currentTimeMillis());
    }

    private static void recordCall(String category, String key) {
        lastCallTimes.put(category + "_" + key, System.currentTimeMillis());
    }
}
