/*
 * Prepares a weather briefing request that adds nothing to the shared body fields, sends it to the
 * /v2/celeb path and handles the answer with CelebResponseHandler.
 */
package com.samsung.android.bixby.agent.briefing.request;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class WeatherBriefingRequester extends BriefingRequester {
    public WeatherBriefingRequester(Context context) {
        super(context);
    }

    @Override
    protected void prepareRequestBodyData(Intent intent, Runnable onComplete) {
        LogModule.BriefingService.info("WeatherRequester", "prepareRequestBodyData()");
        pendingIntent = intent.getParcelableExtra("com.samsung.android.bixby.intent.extra.TTS_URI_PENDING_INTENT");
        // No extra data is fetched, so the request continues at once on the calling thread; a null
        // callback ends the flow after the pending intent is stored.
        if (onComplete != null) onComplete.run();
    }

    @Override
    protected ResponseHandler createResponseHandler() {
        LogModule.BriefingService.info("WeatherRequester", "createResponseHandler()");
        return new CelebResponseHandler(getContext(), pendingIntent);
    }

    @Override
    protected String getRequestUrl() {
        LogModule.BriefingService.info("WeatherRequester", "getRequestUrl()");

        String endPoint = getEndPoint();
        // Without a configured endpoint the default host is used, which gives that host plus
        // /v2/celeb.
        if (TextUtils.isEmpty(endPoint)) {
            endPoint = "https://service.example";
        }
        return endPoint + "/v2/celeb";
    }
}
