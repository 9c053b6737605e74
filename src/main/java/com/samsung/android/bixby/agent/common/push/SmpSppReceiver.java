/*
 * Receives pushes delivered over SPP, flattens the intent extras into a string map and offers it
 * to PushHandlerRegistry. Fields come from two places: the appData string, parsed as "{key=value,
 * key=value}", and the top-level extras. The extras are copied last, so they win over appData for
 * code and notificationId. If no handler claims the first dispatch, the map is tagged
 * sessionInfo=mcs and dispatched once more.
 */
package com.samsung.android.bixby.agent.common.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.sdk.smp.SppRegistrationReceiver;

import java.util.HashMap;
import java.util.Map;

public class SmpSppReceiver extends SppRegistrationReceiver {
    @Override
    protected void onMessageData(String messageId, String payload) {
        LogModule.Common.info("SmpSppReceiver", "marketing message received");
    }

    @Override
    public void onTokenReceived(Context context, Intent intent) {
        LogModule.Common.info("SmpSppReceiver", "spp message received");
        Map<String, String> params = buildParams(intent.getExtras());

        // process data
        if(!PushHandlerRegistry.dispatch(context, params)) {
            // The same map, now tagged, is offered to the handlers again, and the result of this
            // retry is ignored.
            params.put("sessionInfo", "mcs");
            PushHandlerRegistry.dispatch(context, params);
        }
    }

    private Map<String, String> buildParams(Bundle bundle) {
        Map<String, String> params = new HashMap<>();
        // appData is stored raw even when it is empty. Its fields are parsed only when it is
        // non-empty.
        if (bundle.containsKey("appData")) {
            String appData = bundle.getString("appData");
            params.put("appData", appData);

            if (!TextUtils.isEmpty(appData)) {
                putAppDataValue(params, appData, "code", bundle);
                putAppDataValue(params, appData, "message", bundle);
                putAppDataValue(params, appData, "notificationId", bundle);
            }
        }

        if (bundle.containsKey("notificationId")) {
            String requestId = bundle.getString("notificationId");
            // The bundle's notificationId is stored under two keys, and it replaces any value
            // parsed from appData.
            params.put("smp-requestID", requestId);
            params.put("notificationId", requestId);
        }

        if (bundle.containsKey("type")) {
            params.put("type", bundle.getString("type"));
        }

        if (bundle.containsKey("value")) {
            params.put("value", bundle.getString("value"));
        }

        if (bundle.containsKey("code")) {
            params.put("code", bundle.getString("code"));
        }

        return params;
    }

    private String parseAppData(String appData, String key) {
        String value = null;

        // The outer braces are required. For example, "{}" passes and gives an empty body, while
        // "code=1" is rejected.
        if (appData == null || appData.length() < 2 || !appData.startsWith("{") || !appData.endsWith("}")) {
            LogModule.Common.error("SmpSppReceiver", "Wrong appData format!");
            return value;
        }

        if (TextUtils.isEmpty(key)) {
            LogModule.Common.error("SmpSppReceiver", "Empty key");
            return value;
        }

        String receivedData = appData.substring(1, appData.length() - 1);
        String keyPrefix = key + "=";
        int startIndex = receivedData.indexOf(keyPrefix);

        if (startIndex < 0) {
            LogModule.Common.info("SmpSppReceiver", "appData does not have key:" + keyPrefix);
            return value;
        }

        int endIndex;
        startIndex += keyPrefix.length();
        // For "{code=200, message=ok}" the body is "code=200, message=ok". Key code matches at 0,
        // its value starts at 5 and ends before ", " at 8, giving "200". Key message has its value
        // start at 18 with no later ", ", so the rest, "ok", is returned.
        endIndex = receivedData.indexOf(", ", startIndex);

        if (endIndex >= 0) {
            value = receivedData.substring(startIndex, endIndex);
        } else if (startIndex < receivedData.length()) {
            value = receivedData.substring(startIndex);
        }

        return value;
    }

    private void putAppDataValue(Map<String, String> params, String appData, String key, Bundle bundle) {
        String value = parseAppData(appData, key);
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);

            // This only logs the clash. For code and notificationId, buildParams copies the extras
            // afterwards, so the bundle value is what stays in the map.
            if (bundle.containsKey(key)) {
                LogModule.Common.error("SmpSppReceiver", "Conflict occurred for key("
                        + key + ")\nvalue of appData:"
                        + value
                        + " value of bundle:"
                        + bundle.getString(key));
            }
        }
    }
}
