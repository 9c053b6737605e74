/*
 * Resolves server URLs, preferring debug overrides over provisioned ones. Overrides live as string
 * sets in the private SharedPreferences file "debug_endpoints", one set per pointing name, with
 * each entry pairing a server name with a URL; when no override matches, the URL comes from
 * ProvisionDataManager via getDisplayName. getDebugServerEndpoint and getGrpcHost resolve the
 * deviceCog server for the pointing chosen in settings. getDebugEndpointList lists the stored
 * pointings for selection, and notifyEndpointChange tells the rest of the app that the choice
 * changed.
 */
package com.samsung.android.bixby.agent.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class EndpointUtils {

    private static Context getContext() {
        return ContextHolder.getContext();
    }

    /**
     * Returns null for an empty key, when there is no context or no set under key, or when nothing
     * matches. An entry matches if serverName occurs anywhere in it, and the first match in the
     * set's iteration order wins; e.g. key "stg" holding "deviceCog@X" with serverName "deviceCog"
     * yields "X".
     */
    @Nullable
    public static String findEndpointUrl(@NonNull String key, @NonNull String serverName) {
        String[] splitString;
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        Set<String> endpoints = getStoredEndpointSet(key);

        if (endpoints == null) {
            return null;
        }

        // Stored entries have the form "<server name>@<url>"
        for (String endpoint : endpoints) {
            if (endpoint.contains(serverName)) {
                splitString = endpoint.split("@");
                // An entry without '@' splits to one element and is skipped; with several '@',
                // only the text between the first and second is returned.
                if (splitString.length > 1) {
                    return splitString[1];
                }
            }
        }
        return null;
    }

    /**
     * Maps an internal server key to the label passed to ProvisionDataManager.getServerUrl; an
     * unrecognised key returns an empty string without calling it.
     */
    private static String getDisplayName(String serverName) {
        String ret = "";
        switch (serverName) {
            case "provisioning":
                ret = ProvisionDataManager.getServerUrl("Provisioning");
                break;
            case "bixby-service-delivery":
                ret = ProvisionDataManager.getServerUrl("bixby-service-delivery");
                break;
            case "deviceCog":
                ret = ProvisionDataManager.getServerUrl("Device cog");
                break;
            case "assistantHome":
                ret = ProvisionDataManager.getServerUrl("Assistant home");
                break;
            case "marketPlace":
                ret = ProvisionDataManager.getServerUrl("Marketplace");
                break;
            case "interpret":
                ret = ProvisionDataManager.getServerUrl("interpret");
                break;
            case "greetingDM":
                ret = ProvisionDataManager.getServerUrl("greetingDM");
                break;
            case "bac":
                ret = ProvisionDataManager.getServerUrl("bac");
                break;
            case "bixbyExtention":
                ret = ProvisionDataManager.getServerUrl("Bixby extention");
                break;
            case "conversationHistory":
                ret = ProvisionDataManager.getServerUrl("conversationHistory");
                break;
            case "dictation":
                ret = ProvisionDataManager.getServerUrl("Dictation");
                break;
            case "slack_hook_url":
                ret = ProvisionDataManager.getServerUrl("slack_hook_url");
                break;
            case "slack_upload_url":
                ret = ProvisionDataManager.getServerUrl("slack_upload_url");
                break;
            case "slack_hook_dev_url":
                ret = ProvisionDataManager.getServerUrl("slack_hook_dev_url");
                break;
            case "renderer":
                ret = ProvisionDataManager.getServerUrl("Renderer");
                break;
            case "on-device-asset":
                ret = ProvisionDataManager.getServerUrl("on-device-asset");
                break;
            case "static-resources":
                ret = ProvisionDataManager.getServerUrl("static-resources");
                break;
            case "Log Collector":
                ret = ProvisionDataManager.getServerUrl("Log Collector");
                break;
            case "pdssSync":
                ret = ProvisionDataManager.getServerUrl("PLM synch");
                break;
        }
        return ret;
    }

    /**
     * Null when ContextHolder holds no context, which makes getStoredEndpointSet and therefore
     * findEndpointUrl return null.
     */
    @Nullable
    private static SharedPreferences getDebugPreferences() {
        return Optional.ofNullable(getContext())
                .map(context -> context.getSharedPreferences("debug_endpoints",
                        Context.MODE_PRIVATE))
                .orElse(null);
    }

    /**
     * A stored override wins; when it is null or empty, the provisioned URL for serverName is
     * returned instead.
     */
    public static String getEndpoint(String key, String serverName) {
        String endpoint = findEndpointUrl(key, serverName);
        if (!TextUtils.isEmpty(endpoint)) {
            return endpoint;
        } else {
            return getDisplayName(serverName);
        }
    }

    /**
     * The "debug_server_pointing" setting names the stored set to read, and only its deviceCog
     * entry is resolved.
     */
    public static String getDebugServerEndpoint() {
        String currentServer = SettingsDataManager.getStringPreference("debug_server_pointing");
        return getEndpoint(currentServer, "deviceCog");
    }

    /**
     * Adds one "key:url" row per preference whose value is a string set, resolving deviceCog for
     * each, and skips other values; two fixed rows always follow, so a file holding only set "dev"
     * gives "dev:<url>", then the local row, then "edit".
     */
    public static List<String> getDebugEndpointList() {
        List<String> urlList = new ArrayList<>();
        SharedPreferences preferences = getDebugPreferences();

        for(Map.Entry<String,?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                urlList.add(entry.getKey() + ":" + getEndpoint(entry.getKey(), "deviceCog"));
            }
        }

        urlList.add("local:http://localhost");
        urlList.add("edit");
        return urlList;
    }

    public static String getGrpcHost() {
        String url = EndpointUtils.getDebugServerEndpoint();
        LogModule.Common.debug("EndpointUtils", "getGrpcHost() : " + url);
        return url != null ? url.substring(url.lastIndexOf("://") + 3) : "";
    }

    @Nullable
    private static Set<String> getStoredEndpointSet(String key) {
        return Optional.ofNullable(getDebugPreferences())
                .map(prefs -> prefs.getStringSet(key, null))
                .orElse(null);
    }

    /**
     * Limits the broadcast to this app's own package. The changed names are attached only for a
     * non-empty list, so receivers must handle a missing extra; without a context nothing is sent.
     */
    public static void notifyEndpointChange(final ArrayList<String> pointings) {
        LogModule.Common.info("EndpointUtils", "notifyEndpointChange()");
        final Context context = EndpointUtils.getContext();
        if (context == null) {
            LogModule.Common.info("EndpointUtils", "Context is null");
            return;
        }

        Intent intent = new Intent();
        intent.setAction("com.samsung.android.bixby.agent.common.action.ENDPOINTS_CHANGED");
        intent.setPackage(context.getPackageName());

        if (pointings != null && !pointings.isEmpty()){
            intent.putStringArrayListExtra("changed_server_names", pointings);
        }
        context.sendBroadcast(intent);
    }
}
