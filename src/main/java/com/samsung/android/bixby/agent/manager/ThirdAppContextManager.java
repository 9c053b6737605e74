/*
 * Maps app package names to context JSON objects loaded from provisioned "foreground" package
 * data. The map is built lazily on the first lookup through initialize, and each lookup is also
 * gated by the multi-window check. The single instance comes from a holder class, so it is created
 * the first time getInstance runs.
 */
package com.samsung.android.bixby.agent.manager;

import com.samsung.android.app.SemMultiWindowManager;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.PackageInfo;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThirdAppContextManager {
    /**
     * null until initialize finds a non-empty list, and null again after a failed load, in which
     * case the next lookup retries.
     */
    private Map<String, JsonObject> contextMap;

    private static class InstanceHolder {
        private static final ThirdAppContextManager instance = new ThirdAppContextManager();
    }

    public static ThirdAppContextManager getInstance() {
        return InstanceHolder.instance;
    }

    public JsonObject getThirdAppContext(String packageName) {
        LogModule.CoreSvc.info("ThirdAppContextManager", "getThirdAppContext : " + packageName);

        if (packageName == null) {
            return null;
        }

        if (contextMap == null) {
            initialize();
        }

        // An empty or missing map returns null for every package.
        if (contextMap != null && !contextMap.isEmpty()) {
            JsonObject payload = contextMap.get(packageName);
            // Nothing is returned while multi-window mode flag 4 is set.
            return ((new SemMultiWindowManager()).getMode() & 4) == 0 ? payload : null;
        } else {
            LogModule.CoreSvc.info("ThirdAppContextManager", "map null");
            return null;
        }
    }

    /**
     * Can be called again to reload; a null or empty provisioning list leaves any existing map
     * unchanged.
     */
    public void initialize() {
        LogModule.CoreSvc.info("ThirdAppContextManager", "initialize");
        List<PackageInfo> allForegroundContext = ProvisionDataManager.getPackageInfoList("foreground");
        if (allForegroundContext != null && !allForegroundContext.isEmpty()) {
            contextMap = new HashMap<>();
            try {
                for (PackageInfo packageInfo : allForegroundContext) {
                    // A later entry with the same package name overwrites an earlier one.
                    contextMap.put(packageInfo.getPackageName(), packageInfo.getText());
                }
            } catch (Exception e) {
                LogModule.CoreSvc.error("ThirdAppContextManager", "initialize() exception " + e.getMessage());
                // Dropped whole on any failure so a half-filled map is never used.
                contextMap = null;
            }
        }
    }

}
