/*
 * Runs two asynchronous debug-mode requests and acts on their results. A key check sends the
 * signed-in user's id and a key string. A successful response opens the debug preferences screen;
 * any other response shows a toast and broadcasts a typing-command action to this app's own
 * package. An endpoint fetch parses the returned sets, replaces everything stored under
 * "debug_endpoints" with them, and sets "debug_server_pointing" to "none" when the selected server
 * is not among them. Both requests are built through ServiceFactory with a ProvisionForDebugConfig
 * and then enqueued, so the callers return at once and all results arrive in Retrofit callbacks.
 */
package com.samsung.android.bixby.agent.data.common.configuration;

import android.content.ComponentName;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.endpoints.EndpointSet;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.utils.PreferenceHelper;
import com.samsung.android.bixby.agent.data.config.ProvisionForDebugConfig;
import com.samsung.android.bixby.agent.data.core.remote.service.ServiceFactory;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import okhttp3.ResponseBody;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigManager {

    /**
     * Reached only from the key-check callback, after a 2xx response.
     */
    static void onKeyCheckPassed() {
        openDebugPreferences();
    }

    /**
     * Returns as soon as the request is queued. If no account info is available, the request is
     * never sent and neither callback runs, so no toast and no screen appears.
     */
    static void checkDebugModeKeyString(String keyString) {
        LogModule.Repository.info("ConfigManager", "checkDebugModeKeyString()");
        requestDebugModeKey(keyString, new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogModule.Repository.error("ConfigManager", "checkDebugModeKeyString : " + t.getMessage());
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any non-2xx code counts as a rejected key. The error body is logged before the
                // user is told, and setPackage keeps the broadcast inside this app.
                if (!response.isSuccessful()) {
                    LogModule.Repository.error("ConfigManager", "(checkDebugModeKeyString) " + NetUtils.readResponseBody(response.errorBody()));
                    NetUtils.showToast("Invalid key string or wrong URI");
                    Intent intent = new Intent("com.samsung.android.bixby.agent.intent.action.ACTION_TYPING_COMMAND");
                    intent.addFlags(268435456);
                    intent.setPackage(ContextHolder.getContext().getPackageName());
                    ContextHolder.getContext().sendBroadcast(intent);
                    return;
                }
                // The success body is never read; a 2xx status alone opens the screen.
                ConfigManager.onKeyCheckPassed();
            }
        });
    }

    /**
     * The class-level lock covers only building and enqueuing the call, not the network round
     * trip, which completes after this method has returned.
     */
    private static synchronized void requestDebugModeKey(String keyString, Callback<ResponseBody> callback) {
        LogModule.Repository.info("ConfigManager", "checkDebugModeKeyString()");
        SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo == null) {
            LogModule.Repository.error("ConfigManager", "SaInfo is null");
            return;
        }
        // The user id becomes the {userId} path segment and the key string becomes the "key" query
        // parameter.
        ServiceFactory.createService(DebugModeApi.class, new ProvisionForDebugConfig()).checkDebugMode(saInfo.getUserId(), keyString).enqueue(callback);
    }

    static void fetchDebugEndpoints() {
        LogModule.Repository.info("ConfigManager", "fetchDebugEndpoints()");
        requestDebugEndpoints(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                NetUtils.showToast("Endpoints fetch failed !!" + t.getMessage());
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // A body that cannot be parsed arrives here as an empty map rather than as an
                    // exception.
                    Map<String, EndpointSet> endpointSets = parseEndpointSets(NetUtils.readResponseBody(response.body()));
                    // Clearing runs before the size check, so an empty or unparseable list still
                    // wipes the previously stored sets and leaves the pointing untouched.
                    PreferenceHelper.clearPreferences("debug_endpoints");
                    String serverUrl = NetUtils.getDebugServerUrl();
                    if (endpointSets.size() > 0) {
                        boolean isServerExist = false;
                        for (Map.Entry<String, EndpointSet> endpointSetEntry : endpointSets.entrySet()) {
                            // Copies the map key back into configSet so each object matches the
                            // key it is stored under.
                            endpointSetEntry.getValue().configSet = endpointSetEntry.getKey();
                            PreferenceHelper.putStringSet("debug_endpoints", endpointSetEntry.getKey(), endpointSetEntry.getValue().toStringSet());
                            if (endpointSetEntry.getKey().equals(serverUrl)) {
                                isServerExist = true;
                            }
                        }
                        // Reset the pointing when the selected server is no longer offered
                        if (!"none".equals(serverUrl) && !isServerExist) {
                            // Example: a pointing of "qa" with fetched keys "dev" and "stg" finds
                            // no match and is reset; a pointing that is already "none" is never
                            // reset.
                            SettingsDataManager.setStringValue("debug_server_pointing", "none");
                            return;
                        }
                        return;
                    }
                    return;
                }
                // The toast shows response.code() and notes that only QA users can see the list.
                LogModule.Repository.error("ConfigManager", "(fetchDebugEndpoints) " + response.code());
                NetUtils.showToastOnMainThread("Endpoints fetch failed !! (" + response.code() + ")\nOnly QA user can see the list", 1);
            }
        });
    }

    /**
     * Shares the class lock with the key request but, unlike it, needs no account info.
     */
    private static synchronized void requestDebugEndpoints(Callback<ResponseBody> callback) {
        LogModule.Repository.info("ConfigManager", "getDebugEndpoints()");
        ServiceFactory.createService(DebugModeApi.class, new ProvisionForDebugConfig()).getDebugEndpoints().enqueue(callback);
    }

    /**
     * Expects a JSON object whose "detail" array holds EndpointSet objects, and keys each set by
     * its configSet, so a later duplicate replaces an earlier one. Malformed JSON, a non-object
     * root or a missing array ends in the catch and yields an empty, immutable map.
     */
    private static Map<String, EndpointSet> parseEndpointSets(String endpointSetString) {
        try {
            JsonArray jsonArray = new JsonParser().parse(endpointSetString).getAsJsonObject().getAsJsonArray("detail");
            EndpointSet[] endpointSets = new GsonBuilder().create().fromJson(jsonArray, EndpointSet[].class);
            Map<String, EndpointSet> map = new HashMap<>();
            for (EndpointSet endpointSet : endpointSets) {
                map.put(endpointSet.configSet, endpointSet);
            }
            return map;
        } catch (Exception e) {
            LogModule.Repository.error("ConfigManager", e.getMessage());
            return Collections.emptyMap();
        }
    }

    /**
     * The new-task flag lets the activity start from a context that is not an Activity, since the
     * call comes from a network callback rather than from a screen.
     */
    private static void openDebugPreferences() {
        ComponentName componentName = new ComponentName("com.samsung.android.bixby.agent",
                "com.samsung.android.bixby.agent.debugsettings.DebugPreferencesActivity");
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.setComponent(componentName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextHolder.getContext().startActivity(intent);
    }
}
