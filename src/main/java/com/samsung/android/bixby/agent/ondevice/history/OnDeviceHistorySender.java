/*
 * Turns a JSON history string into a CapsuleRequestInfo and posts it on the EventBus. Each field
 * is read with opt accessors, so a missing key becomes an empty string or false rather than an
 * error. Only unparseable JSON takes the catch path, which logs the message and drops the record.
 * The post runs on an RxJava io thread, so sendHistory returns before any subscriber sees the
 * event.
 */
package com.samsung.android.bixby.agent.ondevice.history;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.event.bus.CapsuleRequestInfo;
import com.samsung.android.bixby.agent.common.event.bus.EventBus;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class OnDeviceHistorySender {

    public static void sendHistory(String rawData, String timeString) {
        try {
            // Malformed rawData throws JSONException here, and nothing is built or posted.
            JSONObject jsonData = new JSONObject(rawData);
            LogModule.CoreSvc.debug("OnDeviceHistorySender", "OnDevice History: " + rawData);

            // optString gives an empty string for a missing key, and the timestamp fallback below
            // relies on that.
            String timestamp = jsonData.optString("timestamp");
            String conversationId = jsonData.optString("conversationId");
            String requestId = jsonData.optString("requestId");
            String referenceRequestId = jsonData.optString("referenceRequestId");
            String deviceType = jsonData.optString("deviceType");
            String capsuleId = jsonData.optString("capsuleId");
            boolean capsuleHidden = jsonData.optBoolean("capsuleHidden");
            String capsuleDisplayName = jsonData.optString("capsuleDisplayName");
            boolean locationUsed = jsonData.optBoolean("locationUsed");
            String lastDialog = jsonData.optString("lastDialogText");
            String capsuleIconUrl = jsonData.optString("capsuleIconUrl");
            String utterance = jsonData.optString("utterance");
            String timezone = jsonData.optString("timeZone");
            String languageLocale = jsonData.optString("deviceLocale");

            CapsuleRequestInfo action = new CapsuleRequestInfo();

            action.setLocale(utterance);
            action.setPackageName(lastDialog);//last conversation
            action.setVersionName(requestId);
            // A record without a timestamp uses timeString instead; for example, timestamp absent
            // and timeString "42" gives sequence number 42. A non-numeric value makes parseLong
            // throw NumberFormatException, which the JSONException catch does not handle, so it
            // reaches the caller.
            action.setSequenceNumber(Long.parseLong(TextUtils.isEmpty(timestamp) ? timeString : timestamp));
            action.setCapsuleId(capsuleId);
            action.setCapsuleName(capsuleDisplayName);

            // The service id comes from the cached provision value, not from the JSON record.
            action.setSvcId(ProvisionDataManager.getCachedProvisionValue());
            action.setConversationId(conversationId);
            action.setLanguage(timezone);

            action.setDeviceType(deviceType);
            action.setResultFlag(locationUsed);
            action.setEnabledFlag(capsuleHidden);
            action.setSessionId(capsuleIconUrl);
            action.setAppId(referenceRequestId);
            action.setResultCode(languageLocale);

            // fromAction defers the post until subscribe, and subscribeOn(Schedulers.io()) moves
            // it off the calling thread.
            Completable.fromAction(() -> EventBus.getInstance().post(action)).subscribeOn(Schedulers.io()).subscribe();
            // This is logged right after scheduling, so it may appear before the event has been
            // delivered.
            LogModule.CoreSvc.info("OnDeviceHistorySender", "Send OnDevice History : " + action.toString());
        } catch (JSONException e) {
            LogModule.CoreSvc.error("OnDeviceHistorySender", e.getMessage());
        }
    }
}
