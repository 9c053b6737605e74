/*
 * Prepares a spoken-briefing request that adds the alarm time and news to the shared location,
 * speaker and local time fields. prepareRequestBodyData reads the alarm extras, formats the time
 * and derives an id from the alarm id and that time. It then fetches news asynchronously and
 * continues the request only inside that fetch's callback. The stored pending intent and id later
 * feed the response handler.
 */
package com.samsung.android.bixby.agent.briefing.request;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.briefing.TimeFormatUtil;
import com.samsung.android.bixby.agent.common.logging.LogModule;

public class TtsBriefingRequester extends BriefingRequester {
    private String alarmTime;
    private String newsFeed;
    private String alarmRequestId;

    public TtsBriefingRequester(Context context) {
        super(context);
    }

    @Override
    protected String buildRequestBody(RequestBodyBuilder builder, String templateType) {
        LogModule.BriefingService.info("TtsRequester", "buildRequestBody()");

        // Alarm time and news are set before the base method adds location, speaker and local
        // time, and the base may still return null for a weather template without a location.
        return super.buildRequestBody(builder.setAlarmTime(alarmTime).setNews(newsFeed), templateType);
    }

    @Override
    protected void prepareRequestBodyData(Intent intent, Runnable onComplete) {
        LogModule.BriefingService.info("TtsRequester", "prepareRequestBodyData()");

        pendingIntent = intent.getParcelableExtra("com.samsung.android.bixby.intent.extra.TTS_URI_PENDING_INTENT");
        alarmTime = intent.getStringExtra("com.samsung.android.bixby.intent.extra.BIXBY_ALARM_TIME");
        if (TextUtils.isEmpty(alarmTime)) {
            alarmTime = "06:00";
        }

        LogModule.BriefingService.info("TtsRequester", "Alarm time before formatted - " + alarmTime);

        // On a 12-hour device the 24-hour value, or the 06:00 default, is reformatted using the
        // locale that the base request flow read earlier.
        if (!TimeFormatUtil.is24HourFormat(getContext())) {
            alarmTime = TimeFormatUtil.formatTime(alarmTime, getLocale());
        }
        LogModule.BriefingService.info("TtsRequester", "Alarm time after formatted - " + alarmTime);
        LogModule.BriefingService.info("TtsRequester", "Local time for timestamp - " + getTimestamp());

        // The id combines the alarm id, which is 0 when the extra is absent, with the already
        // formatted time, so the same alarm yields a different id in 12-hour and 24-hour modes.
        alarmRequestId = BriefingUtil.buildTtsFileId(
                intent.getIntExtra("com.samsung.android.bixby.intent.extra.BIXBY_ALARM_ID", 0),
                alarmTime);

        int newsCount = intent.getIntExtra("com.samsung.android.bixby.intent.extra.BIXBY_BRIEFING_NEWS_COUNT", 5);
        NewsFeedHelper.fetchNewsFeed(getContext(), getLocale(), getEndPoint(), newsCount, (result) -> {
            // An empty news result is only logged, and onComplete still runs, so the briefing goes
            // ahead without news.
            if (TextUtils.isEmpty(result)) LogModule.BriefingService.error("TtsRequester", "getNewsFeed failed");
            newsFeed = result;
            onComplete.run();
        });
    }

    @Override
    protected ResponseHandler createResponseHandler() {
        LogModule.BriefingService.info("TtsRequester", "create BriefingResponseHandler");
        return new BriefingResponseHandler(getContext(), pendingIntent, alarmRequestId);
    }

    @Override
    protected String getRequestUrl() {
        LogModule.BriefingService.info("TtsRequester", "getRequestUrl()");

        String endPoint = getEndPoint();
        if (TextUtils.isEmpty(endPoint)) {
            endPoint = "https://service.example";
        }
        return endPoint + "/v2/briefing";
    }
}
