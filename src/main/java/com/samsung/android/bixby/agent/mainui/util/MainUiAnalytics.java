/*
 * Static wrappers that send fixed screen and event ids to AnalyticsUiLog and hold no state. Most
 * calls take one of three shapes. logScreenEvent sends a screen id with an event id, and
 * logScreenOnly sends a screen id alone, which every clear* method uses. logEventFull and
 * logEventWithDetail add a detail string or a key-value map. Several methods pick their screen id
 * from driving mode, either read from MainUiUtils on each call or passed in by the caller.
 */
package com.samsung.android.bixby.agent.mainui.util;

import android.content.Context;

import com.samsung.android.bixby.agent.QuickCommandData;
import com.samsung.android.bixby.agent.capsule.CapsuleInfo;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.data.common.utils.PrefPermissionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainUiAnalytics {
    public static void logEvent2205() {
        AnalyticsUiLog.logScreenEvent("220", "2205");
    }

    public static void logEvent3201() {
        AnalyticsUiLog.logScreenEvent("320", "3201");
    }

    public static void clearEvent320() {
        AnalyticsUiLog.logScreenOnly("320");
    }

    /**
     * The screen-only call and the event 2127 call each read driving mode on their own. Both give
     * 292 when driving and 212 otherwise; the second just writes the condition negated.
     */
    public static void logEventWithCount(int count) {
        AnalyticsUiLog.logScreenOnly(MainUiUtils.isDrivingMode() ? "292" : "212");
        AnalyticsUiLog.logEventFull(!MainUiUtils.isDrivingMode() ? "212" : "292",
                null,
                "2127",
                null,
                AnalyticsUiLog.createSourceMap(count));
    }

    /**
     * The conversation window's state screens (listening, streaming, stand-by) and a quick command
     * cancelled from the dim area are logged as the conversation screen alone, picked as in
     * logEventWithCount: 292 in driving mode, 212 otherwise.
     */
    public static void onListening() {
        logConversationScreen();
    }

    public static void onStreaming() {
        logConversationScreen();
    }

    public static void onStandBy() {
        logConversationScreen();
    }

    public static void logQuickCommandCancel() {
        logConversationScreen();
    }

    private static void logConversationScreen() {
        AnalyticsUiLog.logScreenOnly(MainUiUtils.isDrivingMode() ? "292" : "212");
    }

    public static void logEvent5591() {
        AnalyticsUiLog.logScreenEvent("559", "5591");
    }

    /**
     * Utterances are joined with "/" and the one trailing slash is removed. For example, "a" and
     * "b" give "a/b/" and then "a/b", with Numbers_of_command "2". An empty list gives an empty
     * utterance and "0". The map is sent as event 5593 on screen 559.
     */
    public static void logQuickCommandsSaved(String quickCommandTitle, List<QuickCommandData> qcDatas, String startPoint) {

        StringBuilder utterance = new StringBuilder();

        for (QuickCommandData qcData : qcDatas) {
            utterance.append(qcData.getUtterance()).append("/");
        }

        // The pattern "/$" removes only the final character, so a last utterance "x/" leaves "x/"
        // at the end.
        utterance = new StringBuilder(utterance.toString().replaceAll("/$", ""));

        // A HashMap, so the order of the four keys is not kept.
        Map<String, String> quickCommandLogMap = new HashMap<>();
        quickCommandLogMap.put("Quick command title", quickCommandTitle);
        quickCommandLogMap.put("QC Start point", startPoint);
        quickCommandLogMap.put("Numbers_of_command", Integer.toString(qcDatas.size()));
        quickCommandLogMap.put("utterance", utterance.toString());

        AnalyticsUiLog.logEventFull("559",
                null,
                "5593",
                null,
                quickCommandLogMap
        );
    }

    public static void logEvent5601() {
        AnalyticsUiLog.logScreenEvent("560", "5601");
    }

    public static void logEvent3302() {
        AnalyticsUiLog.logScreenEvent("330", "3302");
    }

    public static void logEvent3502() {
        AnalyticsUiLog.logScreenEvent("350", "3502");
    }

    public static void clearEvent350() {
        AnalyticsUiLog.logScreenOnly("350");
    }

    public static void logEvent2202Intent() {
        AnalyticsUiLog.logEvent("213", "2202", null);
    }

    public static void clearEvent213() {
        AnalyticsUiLog.logScreenOnly("213");
    }

    public static void clearEvent211() {
        AnalyticsUiLog.logScreenOnly(MainUiUtils.isDrivingMode() ? "291" : "211");
    }

    public static void logEvent7001() {
        AnalyticsUiLog.logScreenEvent("700", "7001");
    }

    /**
     * Screen 360 when the flag is true, 700 otherwise.
     */
    public static void clearEvent360OrBixby(boolean needRersonalization) {
        AnalyticsUiLog.logScreenOnly(needRersonalization ? "360" : "700");

    }

    /**
     * Sends the pair 360/3601 when the flag is true, otherwise 700/7002.
     */
    public static void logEvent360OrBixby(boolean needRersonalization) {
        if (needRersonalization) {
            AnalyticsUiLog.logScreenEvent("360", "3601");
        } else {
            AnalyticsUiLog.logScreenEvent("700", "7002");
        }
    }

    public static void logEvent3102() {
        AnalyticsUiLog.logScreenEvent("310", "3102");
    }

    public static void logEvent3398() {
        AnalyticsUiLog.logScreenEvent("330", "3398");

    }

    public static void logEvent3399() {
        AnalyticsUiLog.logScreenEvent("330", "3399");
    }

    public static void logEvent3397() {
        AnalyticsUiLog.logScreenEvent("330", "3397");
    }

    public static void logEvent7004() {
        AnalyticsUiLog.logScreenEvent("700", "7004");

    }

    /**
     * Writes into the caller's map and returns that same map, replacing any existing values for
     * these keys. Only the hint type key gets the prefix; capsuleInfo must be non-null.
     */
    public static Map<String, String> putCommonFields(Map<String, String> screenMap, String pre, CapsuleInfo capsuleInfo, boolean isDeviceLocked) {
        screenMap.put("app context", capsuleInfo.getUri());
        screenMap.put("Device lock", isDeviceLocked ? "ON" : "OFF");
        screenMap.put("Personalized Bixby",
                PrefPermissionUtils.isDenied() ? "ON" : "OFF");

        screenMap.put(pre + "hint type", capsuleInfo.getCapsuleId());
        return screenMap;
    }

    /**
     * Adds the common fields, then the prefixed hint goal and order. For example, pre "main_" and
     * hintOrder 2 put "2" under "main_hint order".
     */
    public static Map<String, String> putHintFields(Map<String, String> screenMap, String pre, CapsuleInfo capsuleInfo, boolean isDeviceLocked, int hintOrder) {
        putCommonFields(screenMap, pre, capsuleInfo, isDeviceLocked);
        screenMap.put(pre + "hint goal", capsuleInfo.getRendererUrl());
        screenMap.put(pre + "hint order", Integer.toString(hintOrder));
        return screenMap;
    }

    /**
     * Sends the response payload as the detail and the context's device info map as the extra
     * fields of event 2203 on screen 220.
     */
    public static void logEvent2203(Context context, String responsePayload) {

        Map<String, String> deviceInfoList = AnalyticsUiLog.createDeviceInfo(context);

        AnalyticsUiLog.logEventFull("220",
                null,
                "2203",
                responsePayload,
                deviceInfoList);
    }

    /**
     * Sends any caller-chosen screen and event pair unchanged.
     */
    public static void logEventPair(String eventId1, String eventId2) {
        AnalyticsUiLog.logScreenEvent(eventId1, eventId2);
    }

    /**
     * Sends only the given screen id.
     */
    public static void clearEventById(String eventId) {
        AnalyticsUiLog.logScreenOnly(eventId);
    }

    public static void clearEventByIdAlt(String eventId) {
        AnalyticsUiLog.logScreenOnly(eventId);
    }

    public static void logEvent3301() {
        AnalyticsUiLog.logScreenEvent("330", "3301");
    }

    /**
     * The fallback type travels as the detail of event 3151 on screen 315.
     */
    public static void logEvent3151(String fallbackType) {
        AnalyticsUiLog.logEventWithDetail("315",
                null, "3151", fallbackType);
    }

    public static void clearEvent315() {
        AnalyticsUiLog.logScreenOnly("315");
    }

    public static void logEvent8011() {
        AnalyticsUiLog.logScreenEvent("801", "8011");
    }

    public static void logEvent8021() {
        AnalyticsUiLog.logScreenEvent("802", "8021");
    }

    public static void logEvent8041() {
        AnalyticsUiLog.logScreenEvent("804", "8041");
    }

    public static void logEvent3101() {
        AnalyticsUiLog.logScreenEvent("310", "3101");
    }

    public static void logEvent3111() {
        AnalyticsUiLog.logScreenEvent("311", "3111");
    }

    public static void logEvent3303() {
        AnalyticsUiLog.logScreenEvent("330", "3303");
    }

    public static void logEvent3501() {
        AnalyticsUiLog.logScreenEvent("350", "3501");
    }

    public static void logEvent3104(Map<String, String> businessMap) {
        AnalyticsUiLog.logEventFull("310",
                null,
                "3104",
                null,
                businessMap);
    }

    /**
     * Screen 311 when the flag is true, 310 otherwise.
     */
    public static void clearEvent311OrBixby(boolean needRersonalization) {
        AnalyticsUiLog.logScreenOnly(needRersonalization ? "311" : "310");

    }

    /**
     * The TTS text is sent as the detail of event 2204.
     */
    public static void logEvent2204(String ttsText) {
        AnalyticsUiLog.logEventWithDetail("220",
                null,
                "2204",
                ttsText);
    }

    /**
     * payLoad fills the event id slot, so callers choose the event under screen 210.
     */
    public static void logEvent210(String payLoad, String detail,
                                   Map<String, String> businessMap) {
        AnalyticsUiLog.logEventFull("210",
                null,
                payLoad,
                detail,
                businessMap);
    }

    /**
     * Screen 210 when driving, 220 otherwise, with event 2201 and the device info map.
     */
    public static void logEvent2201(Context context, boolean isDrivingMode) {
        Map<String, String> deviceInfoList = AnalyticsUiLog.createDeviceInfo(context);

        AnalyticsUiLog.logEventFull(isDrivingMode ? "210" : "220",
                null,
                "2201",
                null,
                deviceInfoList);
    }

    /**
     * The same screen choice and device info as logEvent2201, under event 2207.
     */
    public static void logEvent2207(Context context, boolean isDrivingMode) {
        Map<String, String> deviceInfoList = AnalyticsUiLog.createDeviceInfo(context);

        AnalyticsUiLog.logEventFull(isDrivingMode ? "210" : "220",
                null,
                "2207",
                null,
                deviceInfoList);

    }

    /**
     * The same screen choice, with event 2202 and no detail.
     */
    public static void logEvent2202Pair(Context context, boolean isDrivingMode) {
        AnalyticsUiLog.logEventWithDetail(isDrivingMode ? "210" : "220",
                null,
                "2202",
                null);

    }

    /**
     * Sends 360/3602 when the flag is true, otherwise 700/7003.
     */
    public static void logEvent3602OrPurchase(boolean needRersonalization) {
        if (needRersonalization) {
            AnalyticsUiLog.logScreenEvent("360", "3602");
        } else {
            AnalyticsUiLog.logScreenEvent("700", "7003");
        }

    }

    /**
     * Screen 290 when driving, 210 otherwise; payLoad is the event id and the map supplies the
     * fields.
     */
    public static void logEvent290(String payLoad, HashMap<String, String> list) {
        AnalyticsUiLog.logEventFull(MainUiUtils.isDrivingMode() ? "290" : "210",
                null,
                payLoad,
                null,
                list);
    }

    /**
     * The same driving-mode choice as logEvent290, screen only.
     */
    public static void clearEvent290() {
        AnalyticsUiLog.logScreenOnly(MainUiUtils.isDrivingMode() ? "290" : "210");
    }
}
