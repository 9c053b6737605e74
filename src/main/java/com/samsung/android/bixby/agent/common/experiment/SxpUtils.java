/*
 * Static helpers shared by the experiment classes. They build analytics parameter maps and pack
 * REST event bundles for the local provider. They also open two private preference files:
 * sxp_assignments for cached assignment JSON and sxp_throttle for last-fetch timestamps. The rest
 * build a production SxpSdk client and convert SDK assignments. Parameter maps are layered, so a
 * later source overrides an earlier one on the same key.
 */
package com.samsung.android.bixby.agent.common.experiment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.sxp.SxpSdk;
import com.samsung.sxp.connectors.SxpException;
import com.samsung.sxp.objects.Assignment;

import java.util.HashMap;
import java.util.Map;

public class SxpUtils {

    /**
     * The order sets precedence: common params, then the bucket label, then customParams. A caller
     * key such as sxp_bucket_label therefore replaces the value put before it, and a null map adds
     * nothing.
     */
    public static Map<String, String> buildParams(String bucketLabel, Map<String, String> customParams) {
        Map<String, String> params = getCommonParams();
        params.put("sxp_bucket_label", bucketLabel);
        if (customParams != null) {
            params.putAll(customParams);
        }
        return params;
    }

    static Bundle createActionBundle(String experimentGroupId, String customDimensions) {
        return createEventBundle("action", experimentGroupId, customDimensions);
    }

    static SharedPreferences getAssignmentPreferences(Context context) {
        return context.getSharedPreferences("sxp_assignments", Context.MODE_PRIVATE);
    }

    public static Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        params.put("binary_type", Build.TYPE);
        params.put("user_type", ProvisionDataManager.getUserType());
        return params;
    }

    /**
     * The keys eventType, experimentGroupId and customDimen are what the provider's
     * sendSxpEventBySaRestApi call receives, so renaming one changes that input.
     */
    private static Bundle createEventBundle(String eventType, String experimentGroupId, String customDimensions) {
        Bundle bundle = new Bundle();
        bundle.putString("eventType", eventType);
        bundle.putString("experimentGroupId", experimentGroupId);
        bundle.putString("customDimen", customDimensions);
        return bundle;
    }

    /**
     * Writes into the map the SDK returned, layering SDK dimensions, then common params, then
     * customParams. A missing manager or any exception, including one from the SDK call or putAll,
     * gives null rather than a partial map.
     */
    public static Map<String, String> getImpressionCustomDimen(Context context, String sdkAppId, String experimentGroupId, Map<String, String> customParams) {
        LogModule.Common.info("SxpUtils", "getImpressionCustomDimen(), groupId : " + experimentGroupId);

        SxpSdk manager = getSxpSdkManager(context, sdkAppId);
        if (manager == null) {
            LogModule.Common.info("SxpUtils", "SxpSdkManager is null");
            return null;
        }

        try {
            Map<String, String> customDimensions = manager.getCustomDimensions(experimentGroupId);
            customDimensions.putAll(getCommonParams());
            if (customParams != null) {
                customDimensions.putAll(customParams);
            }
            return customDimensions;
        } catch (Exception e) {
            LogModule.Common.error("SxpUtils", "error : " + e.toString());
        }

        return null;
    }

    static Bundle createImpressionBundle(String experimentGroupId, String customDimensions) {
        return createEventBundle("impression", experimentGroupId, customDimensions);
    }

    static SxpSdk getSxpSdkManager(Context context, String sdkAppId) {
        try {
            // A new client is built on every call, against the production environment and using
            // the application context.
            return new SxpSdk.SxpSdkBuilder(sdkAppId, context.getApplicationContext())
                    .setEnvironment(SxpSdk.Environment2.PRD)
                    .build();
        } catch (SxpException e) {
            LogModule.Common.error("SxpUtils", "getSxpSdkManager(), error :: " + e.toString());
        }

        return null;
    }

    static SharedPreferences getThrottlePreferences(Context context) {
        return context.getSharedPreferences("sxp_throttle", Context.MODE_PRIVATE);
    }

    static void markThrottled(Context context, String experimentGroupId) {
        // Overwrites the stamp with the current wall-clock time, which restarts the one-day
        // window.
        getThrottlePreferences(context).edit().putLong(experimentGroupId, System.currentTimeMillis()).apply();
    }

    // Throttled for one day after the last request
    static boolean isThrottled(Context context, String experimentGroupId) {
        long now = System.currentTimeMillis();
        // A missing entry defaults to 0, so diff is the whole epoch time and the experiment is not
        // throttled.
        long timestamp = getThrottlePreferences(context).getLong(experimentGroupId, 0L);

        long diff = now - timestamp;

        // Example: a stamp 23 hours old gives a diff of 82,800,000, which is under the limit, so
        // the experiment is throttled; a stamp 25 hours old gives 90,000,000, so it is not. A
        // negative diff, from a stamp ahead of the clock, also counts as not throttled.
        return diff < 86400000 && diff >= 0;
    }

    /**
     * Copies field by field, and the argument order must match the ExperimentAssignment
     * constructor because most of its parameters are Strings.
     */
    static ExperimentAssignment toExperimentAssignment(Assignment assignment) {
        return new ExperimentAssignment(
                assignment.getCache(),
                assignment.getPayload(),
                assignment.getExperimentId(),
                assignment.getBucketLabel(),
                assignment.getStatus(),
                assignment.getAppId(),
                assignment.getExperimentGroupId()
        );
    }

}
