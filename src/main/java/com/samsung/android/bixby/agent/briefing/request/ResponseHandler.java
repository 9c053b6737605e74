/*
 * Turns the briefing server's JSON reply into a result Intent and sends it through the
 * PendingIntent supplied by the caller. handleResponse parses the text with Gson into the class
 * chosen by the subclass. It then builds an Intent whose "success" extra tells whether result data
 * was present, logs its extras and fires the PendingIntent with the stored context. Subclasses
 * choose the response class and may override buildResultIntent.
 */
package com.samsung.android.bixby.agent.briefing.request;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.feature.briefing.responsedata.Response;
import com.samsung.android.bixby.agent.feature.briefing.responsedata.WeatherInfo;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public abstract class ResponseHandler<T extends Response> {

    private Context context;
    private PendingIntent pendingIntent;

    public ResponseHandler(Context context, PendingIntent pendingIntent) {
        this.context = context;
        this.pendingIntent = pendingIntent;
    }

    protected Context getContext() {
        return context;
    }

    public void handleResponse(String result) {
        // A parse failure yields null here, which still produces an Intent with success false
        // rather than stopping.
        T response = parseResponse(result);
        Intent resultIntent = buildResultIntent(response);

        BriefingUtil.logIntentExtras(resultIntent);

        // A send failure, such as a cancelled PendingIntent, is logged and swallowed, so it never
        // propagates to the caller.
        try {
            pendingIntent.send(context, 0, resultIntent);
            LogModule.BriefingService.info("ResponseHandler", "mPendingIntent is sent");
        } catch (Exception ex) {
            LogModule.BriefingService.error("ResponseHandler", "PendingIntent send failed:" + ex.getMessage());
        }
    }

    private T parseResponse(String response) {
        Class<? extends Response> result = getResponseClass();
        try {
            return (T) new Gson().fromJson(response, result);
        } catch (JsonParseException ex) {
            LogModule.BriefingService.error("ResponseHandler", "Response parse failed:" + ex.getMessage());
            return null;
        }
    }

    protected Intent buildResultIntent(T response) {
        boolean isSuccess = false;
        Intent resultIntent = new Intent();

        // Both the response and its result data must exist; otherwise the Intent carries only
        // success=false and no weather extras.
        if (response != null && response.getResultData() != null) {
            WeatherInfo weatherInfo = response.getResultData().getWeatherInfo();
            resultIntent = createWeatherIntent(weatherInfo);
            isSuccess = true;
        }

        resultIntent.putExtra("success", isSuccess);
        return resultIntent;
    }

    private Intent createWeatherIntent(WeatherInfo weatherInfo) {
        Intent intent = new Intent();
        // This fallback code stays in place when weather info is missing or when it reports code
        // 0.
        short conditionCode = 999; // default weather code
        String cpLink = "";
        boolean isDayTime = true;

        if (weatherInfo != null) {
            if (weatherInfo.getWeatherCode() != 0) conditionCode = weatherInfo.getWeatherCode();
            cpLink = weatherInfo.getCpLink();
            isDayTime = weatherInfo.getIsDayTime();
        } else {
            LogModule.BriefingService.error("ResponseHandler", "WeatherInfo from json is null, use default info");
        }

        // The short code is widened to int, so receivers must read conditions_code as an int
        // extra.
        intent.putExtra("conditions_code", (int) conditionCode);
        intent.putExtra("weather_cp_link", cpLink);
        intent.putExtra("is_day_time", isDayTime);
        intent.putExtra("server_result", "");

        LogModule.BriefingService.info("ResponseHandler", "createWeatherIntent completed");
        return intent;
    }

    protected static class HandlerException extends Exception {
        public HandlerException(String msg) {
            super(msg);
        }
    }

    protected abstract Class<? extends Response> getResponseClass();
}
