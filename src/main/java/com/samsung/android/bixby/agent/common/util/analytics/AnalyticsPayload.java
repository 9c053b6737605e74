package com.samsung.android.bixby.agent.common.util.analytics;

import android.content.Context;
import android.provider.Settings;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.util.HashUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Builds the request body and signature for analytics hits.
 */
public class AnalyticsPayload {
    private static final Map<String, String> commonParams = new HashMap<>();

    static {
        commonParams.put("uv", "10.0");
        commonParams.put("tid", "YOUR_TRACKING_ID");
        commonParams.put("et", "1");
        commonParams.put("at", "999");
        commonParams.put("t", "ev");
        commonParams.put("dm", DeviceInfoUtils.getBuildModel());
        commonParams.put("fv", DeviceInfoUtils.getOsIncrementalVersion());
        commonParams.put("do", DeviceInfoUtils.getOsVersion());
        commonParams.put("auid", ProvisionDataManager.getDeviceId());
        commonParams.put("av", PackageUtils.getOwnVersionName());
    }

    public static String formatTimestamp(long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
        return dateFormat.format(timestamp);
    }

    /**
     * Generates the signature over the tracking id, the timestamp formatted to the minute
     * and the payload.
     */
    public static String buildSignature(final String payload, final long timestamp) {
        return HashUtils.sha256Hex("YOUR_TRACKING_ID" + formatTimestamp(timestamp) + payload);
    }

    /**
     * Builds the request body for a single analytics hit.
     */
    public static RequestBody buildRequestBody(final String pageName, final String actionName,
                                      final Map<String, String> customDimen, final long timestamp) {
        final Map<String, String> params = new HashMap<>(commonParams);
        params.put("pn", pageName);
        params.put("en", actionName);
        params.put("la", DeviceInfoUtils.getLocale().getLanguage());
        params.put("tz", timezoneOffsetMinutes());
        params.put("ts", String.valueOf(timestamp));
        Optional.ofNullable(customDimen).ifPresent(cd -> params.put("cd", AnalyticsUtil.joinParams(cd, "\u0005", "\u0004")));

        final String payload = AnalyticsUtil.joinParams(params, "\u0003", "\u0002");
        return RequestBody.create(MediaType.parse("text/plain"), payload);
    }

    public static String timezoneOffsetMinutes() {
        return String.valueOf(TimeUnit.MILLISECONDS.toMinutes(TimeZone.getDefault().getRawOffset()));
    }

    /**
     * Checks the samsung_errorlog_agree system setting.
     * Returns true only when it is set to 1.
     */
    public static boolean isErrorLogAgreed() {
        final Context context = ContextHolder.getContext();
        return context != null
            && Settings.System.getInt(context.getContentResolver(), "samsung_errorlog_agree", 0) == 1;
    }
}
