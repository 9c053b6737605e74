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

import d.c.e.g_2;
import d.c.e.i_2;
import d.c.e.q;

import j.h0;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import m.b_2;
import m.d_2;
import m.m_2;

public class ConfigManager {

    static void onKeyCheckPassed() {
        openDebugPreferences();
    }

    /**
     * Checks keyString for the signed-in account. A passing response opens the debug settings
     * screen, any other response shows a toast and sends a broadcast, and a call failure is only
     * logged.
     */
    static void checkDebugModeKeyString(String keyString) {
        LogModule.Repository.i("ConfigManager", "checkDebugModeKeyString()");
        requestDebugModeKey(keyString, new d_2<h0>() {
            @Override
            public void a(b_2<h0> call, Throwable t) {
                LogModule.Repository.e("ConfigManager", "checkDebugModeKeyString : " + t.getMessage());
            }

            @Override
            public void c(b_2<h0> call, m_2<h0> response) {
                // Non-passing response: the error body is logged, then the typing-command
                // broadcast is limited to this app's package.
                if (!response.f()) {
                    LogModule.Repository.e("ConfigManager", "(checkDebugModeKeyString) " + NetUtils.readResponseBody(response.d()));
                    NetUtils.showToast("Invalid key string or wrong URI");
                    Intent intent = new Intent("com.samsung.android.bixby.agent.intent.action.ACTION_TYPING_COMMAND");
                    intent.addFlags(268435456);
                    intent.setPackage(ContextHolder.getContext().getPackageName());
                    ContextHolder.getContext().sendBroadcast(intent);
                    return;
                }
                ConfigManager.onKeyCheckPassed();
            }
        });
    }

    /**
     * Synchronized on the ConfigManager class, a lock it shares with requestDebugEndpoints, so the
     * two requests are issued one at a time.
     */
    private static synchronized void requestDebugModeKey(String keyString, d_2<h0> callback) {
        LogModule.Repository.i("ConfigManager", "checkDebugModeKeyString()");
        SaInfo saInfo = SaHelper.getSaInfo();
        // With no account the request is never sent and the callback never runs, so the user sees
        // no toast at all.
        if (saInfo == null) {
            LogModule.Repository.e("ConfigManager", "SaInfo is null");
            return;
        }
        ServiceFactory.createService(DebugModeApi.class, new ProvisionForDebugConfig()).checkDebugMode(saInfo.getUserId(), keyString).w0(callback);
    }

    /**
     * Replaces the stored debug endpoint list with the server's, and resets the server pointing
     * when the pointed server is no longer listed.
     */
    static void fetchDebugEndpoints() {
        LogModule.Repository.i("ConfigManager", "fetchDebugEndpoints()");
        requestDebugEndpoints(new d_2<h0>() {
            @Override
            public void a(b_2<h0> call, Throwable t) {
                NetUtils.showToast("Endpoints fetch failed !!" + t.getMessage());
            }

            @Override
            public void c(b_2<h0> call, m_2<h0> response) {
                if (response.f()) {
                    // Parse errors come back as an empty map, not as an exception.
                    Map<String, EndpointSet> endpointSets = parseEndpointSets(NetUtils.readResponseBody(response.a()));
                    // Cleared before writing so that sets no longer offered do not linger. An
                    // empty or unparsable reply therefore leaves the store empty and the pointing
                    // untouched.
                    PreferenceHelper.clearPreferences("debug_endpoints");
                    String serverUrl = NetUtils.getDebugServerUrl();
                    if (endpointSets.size() > 0) {
                        boolean isServerExist = false;
                        for (Map.Entry<String, EndpointSet> endpointSetEntry : endpointSets.entrySet()) {
                            endpointSetEntry.getValue().configSet = endpointSetEntry.getKey();
                            PreferenceHelper.putStringSet("debug_endpoints", endpointSetEntry.getKey(), endpointSetEntry.getValue().toStringSet());
                            // serverUrl is compared against set names, which are the map keys.
                            if (endpointSetEntry.getKey().equals(serverUrl)) {
                                isServerExist = true;
                            }
                        }
                        // Reset the pointing when the selected server is no longer offered
                        if (!"none".equals(serverUrl) && !isServerExist) {
                            SettingsDataManager.setStringValue("debug_server_pointing", "none");
                            return;
                        }
                        return;
                    }
                    return;
                }
                // The toast shows response.b() and notes that only QA users can see the list.
                LogModule.Repository.e("ConfigManager", "(fetchDebugEndpoints) " + response.b());
                NetUtils.showToastOnMainThread("Endpoints fetch failed !! (" + response.b() + ")\nOnly QA user can see the list", 1);
            }
        });
    }

    private static synchronized void requestDebugEndpoints(d_2<h0> callback) {
        LogModule.Repository.i("ConfigManager", "getDebugEndpoints()");
        ServiceFactory.createService(DebugModeApi.class, new ProvisionForDebugConfig()).getDebugEndpoints().w0(callback);
    }

    /**
     * Reads the "detail" array of the JSON object and keys each set by its configSet. A duplicate
     * name keeps the later set, so two sets named "a" give one entry, the second. Any exception,
     * such as a missing "detail", is logged and yields an empty map.
     */
    private static Map<String, EndpointSet> parseEndpointSets(String endpointSetString) {
        try {
            i_2 jsonArray = new q().a(endpointSetString).k().B("detail");
            EndpointSet[] endpointSets = new g_2().c().g(jsonArray, EndpointSet[].class);
            Map<String, EndpointSet> map = new HashMap<>();
            for (EndpointSet endpointSet : endpointSets) {
                map.put(endpointSet.configSet, endpointSet);
            }
            return map;
        } catch (Exception e) {
            LogModule.Repository.e("ConfigManager", e.getMessage());
            return Collections.emptyMap();
        }
    }

    /**
     * Opens the debug settings activity by explicit component name. It is started from the
     * application context, not from an activity.
     */
    private static void openDebugPreferences() {
        ComponentName componentName = new ComponentName("com.samsung.android.bixby.agent",
                "com.samsung.android.bixby.agent.debugsettings.DebugPreferencesActivity");
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.setComponent(componentName);
        intent.setFlags(268435456);
        ContextHolder.getContext().startActivity(intent);
    }
}
