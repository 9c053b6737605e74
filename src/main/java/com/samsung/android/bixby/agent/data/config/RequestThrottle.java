/*
 * Decides whether a request may go out, using two checks keyed by preference group and request
 * type. An in-memory map rejects repeat calls that come less than 1.5 seconds apart. Per-group
 * minimum intervals are checked against last fetch times stored through PreferenceHelper, which
 * callers update with recordFetchTime.
 */
package com.samsung.android.bixby.agent.data.config;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.common.utils.PreferenceHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RequestThrottle {

    /**
     * Minimum gap per group in milliseconds; for example, market_network is 12 × 3600 × 1000 =
     * 43,200,000. A zero entry never throttles, and groups not listed here skip the interval
     * check.
     */
    private static final Map<String, Long> minIntervals = Collections.unmodifiableMap(
            new HashMap<String, Long>() {{
                put("market_network", 12 * 3600 * 1000L); // 12 hours in millisecond.
                put("market_activity", 0L);
                put("debug_endpoints", 0L);
                put("market_quickcommand_preference", 0L);
                put("quickcommand_for_device_specific_preference", 0L);
                put("market_home", 0L);
                put("market_mypage", 0L);
                put("smcs_promotion_not_supported", 6 * 3600 * 1_000L);
                put("smcs_promotion", 3600 * 1_000L);
                put("device_list", 30 * 60 * 1_000L);
                put("market_conversation_hint", 24 * 3600 * 1_000L);
            }});

    /**
     * Keys are the group and type joined by an underscore, so market_home with type list gives
     * market_home_list. These times are held only in memory.
     */
    private static final Map<String, Long> lastRequestTimes = new HashMap<>();

    public static long getLastRequestTime(String prefGroup, String requestType) {
        Long lastTime = lastRequestTimes.get(prefGroup  + "_" + requestType);
        return (lastTime != null) ? lastTime : 0L;
    }

    static Long getMinInterval(String prefGroup) {
        return minIntervals.get(prefGroup);
    }

    public static void resetFetchTime(String prefGroup, String requestType) {
        // Storing zero makes the next interval check see a gap as large as the current time, so
        // the next fetch is allowed.
        PreferenceHelper.putLong(prefGroup, requestType + "_lastFetchedTime", 0L);
    }

    public static void clearRequestTime(String prefGroup, String requestType) {
        lastRequestTimes.remove(prefGroup  + "_" + requestType);
    }

    public static void clear() {
        lastRequestTimes.clear();
    }

    public static boolean shouldSkipFetchFromServer(String prefGroup, String requestType, Boolean isForceFetch) {
        LogModule.Repository.debug("Throttle", "shouldSkipFetchFromServer : " + prefGroup + "," + requestType);
        return shouldSkipRequest(prefGroup, requestType, isForceFetch, false);
    }

    /**
     * Returns false when either check stops the request and true when both checks pass; each force
     * flag bypasses its own check.
     */
    public static boolean shouldSkipRequest(String prefGroup, String requestType, Boolean isForceFetch,
            Boolean isForceFetchForConsecutive) {
        // The order matters: when the consecutive flag is forced, isConsecutiveCall never runs, so
        // no request time is recorded.
        if (!isForceFetchForConsecutive && isConsecutiveCall(prefGroup, requestType)) {
            LogModule.Repository.info("Throttle", requestType + " canceled.");
            return false;
        }
        if (!isForceFetch && isWithinMinInterval(prefGroup, requestType)) {
            LogModule.Repository.info("Throttle", requestType + " request canceled.");
            return false;
        }
        return true;
    }

    public static synchronized boolean isConsecutiveCall(String prefGroup, String requestType) {
        long now = System.currentTimeMillis();
        long lastUsed = getLastRequestTime(prefGroup, requestType);
        long gap = now - lastUsed;
        // Only the time of an accepted call is recorded. For calls at 0, 1000 and 2000 ms, the
        // second is rejected (gap 1000) and the third is accepted (gap 2000 from the first). A
        // negative gap, as after a clock change, does not count as consecutive.
        if (gap < 1500 && gap >= 0) {
            LogModule.Repository.debug("Throttle", "Consecutive call for " + requestType + " canceled !!");
            return true;
        }
        recordRequestTime(prefGroup, requestType);
        return false;
    }

    static synchronized boolean isWithinMinInterval(String prefGroup, String requestType) {
        Long MIN_INTERVAL = getMinInterval(prefGroup);
        LogModule.Repository.debug("Throttle", "MinInterval : " + MIN_INTERVAL);
        if (MIN_INTERVAL == null) {
            return false;
        }

        long now = System.currentTimeMillis();
        long lastUsed = PreferenceHelper.getLong(prefGroup, requestType + "_lastFetchedTime");
        LogModule.Repository.debug("Throttle", "Last fetched : " + lastUsed);
        long gap = now - lastUsed;
        // A stored time in the future gives a negative gap and is not throttled. With
        // device_list's 30 minutes, a fetch 10 minutes ago blocks the request and one 40 minutes
        // ago lets it pass.
        return (gap < MIN_INTERVAL) && (gap >= 0);
    }

    public static void recordFetchTime(String prefGroup, String requestType) {
        PreferenceHelper.putLong(prefGroup, requestType + "_lastFetchedTime",
                System.currentTimeMillis());
    }

    private static void recordRequestTime(String prefGroup, String requestType) {
        lastRequestTimes.put(prefGroup  + "_" + requestType, System.currentTimeMillis());
    }

    public static class ThrottleException extends RuntimeException {
        public ThrottleException(String message) {
            super(message);
        }
    }
}
