/*
 * Collects briefing request parameters through chained setters and serialises them into a JSON
 * request body. Locale and country code are required and are always written under location, while
 * the other parts are added only when they are set. For example, with nothing else set the result
 * is {"location":{"locale":"en-US","countryCode":"US"}}.
 */
package com.samsung.android.bixby.agent.briefing.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import org.json.JSONObject;

public class RequestBodyBuilder {
    private String locale;
    private String countryCode;
    private String news;
    private String speaker;
    private String localTime;
    private String alarmTime;
    /**
     * Zero means unset for both coordinates; see build.
     */
    private double latitude;
    private double longitude;

    public RequestBodyBuilder(@NonNull String locale, @NonNull String countryCode) {
        this.locale = locale;
        this.countryCode = countryCode;
    }

    public RequestBodyBuilder setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
        return this;
    }

    public RequestBodyBuilder setLocalTime(String localTime) {
        this.localTime = localTime;
        return this;
    }

    public RequestBodyBuilder setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        return this;
    }

    public RequestBodyBuilder setNews(String news) {
        this.news = news;
        return this;
    }

    public RequestBodyBuilder setSpeaker(String speaker) {
        this.speaker = speaker;
        return this;
    }

    public String build() {
        JSONObject requestBody = new JSONObject();
        try {
            JSONObject locationObj = new JSONObject()
                    .put("locale", locale)
                    .put("countryCode", countryCode);

            // Both coordinates must be non-zero. A point on the equator or the prime meridian,
            // e.g. setLocation(37.5, 0), therefore sends no coordinates at all.
            if (latitude != 0 && longitude != 0) {
                locationObj.put("latitude", latitude);
                locationObj.put("longitude", longitude);
            }

            requestBody.put("location", locationObj);

            // An empty or unset speaker omits the whole profile object.
            if (!TextUtils.isEmpty(speaker)) {
                JSONObject preferenceObj = new JSONObject()
                        .put("speaker", speaker);
                requestBody.put("profile", preferenceObj);
            }

            // alarmTime is only sent inside time, so without a localTime the alarm time is dropped
            // even when it is set.
            if (!TextUtils.isEmpty(localTime)) {
                JSONObject timeObj = new JSONObject().put("localTime", localTime);
                if (!TextUtils.isEmpty(alarmTime)) {
                    timeObj.put("alarmTime", alarmTime);
                }
                requestBody.put("time", timeObj);
            }

            // An empty or unset news value omits the contents object.
            if (!TextUtils.isEmpty(news)) {
                JSONObject contentsObj = new JSONObject().put("news", news);
                requestBody.put("contents", contentsObj);
            }
        } catch (Exception e) {
            LogModule.BriefingService.error("RequestBodyBuilder","RequestBodyBuilder.build failed e: " + e.toString());
            // Callers get null rather than a partial body.
            return null;
        }
        // Key order in the output follows JSONObject and is not guaranteed.
        return requestBody.toString();
    }
}
