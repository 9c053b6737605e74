/*
 * Answers two Bixby capsule actions that read and write one setting. Each action first gets a
 * non-empty capsule id through getParam. A missing id ends with status Fail. GetBixbySetting reads
 * the preference allow_to_collect_info from SettingsDataManager and returns it as a single boolean
 * item. SetBixbySetting URL-decodes a JSON array of items and, for the general type, writes that
 * same preference. Replies go to the callback as Gson JSON of an ActionResponse or
 * SettingListResponse, and any other action id gets no reply.
 */
package com.samsung.android.bixby.settings.action;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

import com.google.gson.Gson;

import com.samsung.android.sdk.bixby2.action.ActionHandler;
import com.samsung.android.sdk.bixby2.action.ResponseCallback;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Setting 관련 설정을 Capsule에 노출할 때 사용.(for CP)
 */

public class SettingActionHandler extends ActionHandler {
    private static final String ACTIONS_BIXBY_SETTING_GET = "GetBixbySetting";
    private static final String ACTIONS_BIXBY_SETTING_SET = "SetBixbySetting";
    private static final String TAG = "SettingActionHandler";
    private static final String RESPONSE_SUCCESS = "Success";
    private static final String RESPONSE_FAIL = "Fail";
    private static final String ACTION_PARA_CAPSULE_ID = "capsuleid";
    private static final String ACTION_PARA_SETTING_LIST = "settinglist";
    private static final String ACTION_PARA_SETTING_TYPE = "settingtype";

    /**
     * Looks for the key as a plain Bundle string first. If that is absent, it looks in the map
     * stored under "params", whose values are collections, and takes the first element. For
     * example, a Bundle holding only params = {capsuleid: ["abc", "x"]} yields "abc".
     */
    private static String getParam(Bundle params, String key) {
        String ret = params.getString(key);
        if (ret == null) {
            Collection set = (Collection) ((HashMap) params.get("params")).get(key);
            ret = set == null ? null : (String) set.toArray()[0];
        }
        return ret;
    }

    @Override
    public void executeAction(Context context, String actionId, Bundle params, ResponseCallback callback) {
        LogModule.Settings.info(TAG, "executeAction enter");

        Gson jsonResult = new Gson();

        // The capsule id is only checked for emptiness; its value does not change what is read or
        // returned.
        if (ACTIONS_BIXBY_SETTING_GET.equals(actionId)) {
            LogModule.Settings.info(TAG, "Action : " + actionId);

            final SettingListResponse response = new SettingListResponse();
            response.setStatus(RESPONSE_SUCCESS);

            // parameters
            String capsuleId = getParam(params, ACTION_PARA_CAPSULE_ID);

            // TextUtils.isEmpty treats null and "" alike, so an absent capsuleid also fails here.
            // The early return skips the "executeAction leave" log.
            if (TextUtils.isEmpty(capsuleId)) {
                LogModule.Settings.error(TAG, "Empty Capsule ID");
                response.setStatus(RESPONSE_FAIL);
                if (callback != null) {
                    callback.onComplete(jsonResult.toJson(response));
                }
                return;
            } else {
                SettingItem item = new SettingItem();
                item.setName("key_allow_use_of_text");
                // Reports the internal preference allow_to_collect_info under the outside name
                // key_allow_use_of_text, the same pair the SET branch writes. String.valueOf gives
                // "true" or "false".
                item.setValue(String.valueOf(SettingsDataManager.getBooleanPreference("allow_to_collect_info")));
                item.setType("boolean");
                List<SettingItem> list = new ArrayList<>();
                list.add(item);
                response.setItems(list);

                // Status stays Success from creation. Gson leaves out the null message field by
                // default, so the reply holds status and items.
                if (callback != null) {
                    callback.onComplete(jsonResult.toJson(response));
                }
            }
        } else if (ACTIONS_BIXBY_SETTING_SET.equals(actionId)) {
            LogModule.Settings.info(TAG, "Action : " + actionId);

            // parameters
            String capsuleId = getParam(params, ACTION_PARA_CAPSULE_ID);

            if (TextUtils.isEmpty(capsuleId)) {
                LogModule.Settings.error(TAG, "Empty Capsule ID");
                final ActionResponse response = new ActionResponse();
                response.setStatus(RESPONSE_FAIL);
                if (callback != null) {
                    callback.onComplete(jsonResult.toJson(response));
                }
                return;
            } else {
                // These are read only after the capsule id passes. A null settingType just skips
                // the write further down.
                String settingType = getParam(params, ACTION_PARA_SETTING_TYPE);
                String settingListJson = getParam(params, ACTION_PARA_SETTING_LIST);
                List<SettingItemWithFlag> items = new ArrayList<>();

                byte[] encodedMsg;

                // Any decode or parse failure, a missing list included, stops before a setting is
                // written and reports Fail with "Json Format Error".
                try {
                    // The list arrives URL-encoded, and %XX escapes are turned back into bytes
                    // before the text is read as UTF-8. For example, "%5B%5D" becomes "[]", an
                    // empty array that writes nothing and still answers Success.
                    encodedMsg = URLUtil.decode(settingListJson.getBytes(StandardCharsets.UTF_8));
                    String utf8String = new String(encodedMsg, StandardCharsets.UTF_8);
                    JSONArray jsonArray = new JSONArray(utf8String);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        SettingItemWithFlag item = new SettingItemWithFlag();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // Each field is copied only when its key is present; an absent key leaves
                        // that item field as SettingItem starts it.
                        if (jsonObject.has("name")) {
                            item.setName(jsonArray.getJSONObject(i).getString("name"));
                        }

                        if (jsonObject.has("type")) {
                            item.setType(jsonArray.getJSONObject(i).getString("type"));
                        }

                        if (jsonObject.has("value")) {
                            item.setValue(jsonArray.getJSONObject(i).getString("value"));
                        }

                        if (jsonObject.has("do_not_show_me_again")) {
                            item.setDoNotShowAgain(jsonArray.getJSONObject(i).getString("do_not_show_me_again"));
                        }
                        items.add(item);
                    }
                } catch (Exception e) {
                    LogModule.Settings.error(TAG, "Parameter Exception");
                    final ActionResponse response = new ActionResponse();
                    response.setStatus(RESPONSE_FAIL);
                    response.setMessage("Json Format Error");
                    if (callback != null) {
                        callback.onComplete(jsonResult.toJson(response));
                    }
                    return;
                }

                // The match ignores case, so "General" also writes. A null or other type writes
                // nothing, yet the reply is still Success.
                if ("general".equalsIgnoreCase(settingType)) {
                    StringBuilder updatedKey = new StringBuilder();
                    for (SettingItemWithFlag settingItemWithFlag : items) {
                        // Only this name, matched ignoring case, is acted on. If it appears twice,
                        // each copy is written in order and the last one wins.
                        if ("key_allow_use_of_text".
                                equalsIgnoreCase(settingItemWithFlag.getName())) {
                            // An empty value is skipped rather than stored as false.
                            if (!TextUtils.isEmpty(settingItemWithFlag.getValue())) {
                                // Builds the log line only; for value true it appends "
                                // key_allow_use_of_text as : true" and a line separator.
                                updatedKey.append(
                                        String.format(
                                                "" + " %s as : %s%n",
                                                settingItemWithFlag.getName(),
                                                settingItemWithFlag.getValue()));

                                // Boolean.parseBoolean gives true only for "true" in any letter
                                // case, so "yes" or "1" store false.
                                SettingsDataManager.setBooleanValue(
                                        "allow_to_collect_info",
                                        Boolean.parseBoolean(settingItemWithFlag.getValue()));
                            }
                        }
                    }

                    LogModule.Settings.info(TAG, "Change key : " + updatedKey);
                }

                final ActionResponse response = new ActionResponse();
                response.setStatus(RESPONSE_SUCCESS);
                if (callback != null) {
                    callback.onComplete(jsonResult.toJson(response));
                }
            }
        }
        // Reached after both answered branches and after unknown action ids, but not after the
        // early-return Fail paths.
        LogModule.Settings.info(TAG, "executeAction leave");
    }
}
