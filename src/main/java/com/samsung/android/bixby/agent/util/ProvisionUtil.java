package com.samsung.android.bixby.agent.util;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager;

public class ProvisionUtil {

    /**
     * Get the address of bixby engine from the provision table.
     *
     * @return engine host or empty if not provisioned
     */
    public static String getDefaultGrpcServer() {
        String bixbyEngineAddress = ProvisionDataManager.getBixbyEngine("Device cog");
        if (TextUtils.isEmpty(bixbyEngineAddress)) {
            return "";
        }
        Log.CoreSvc.i("ProvisionUtil", "getting the address from the provisioning: " + bixbyEngineAddress);
        return Uri.parse(bixbyEngineAddress).getHost();
    }

    /**
     * @return true if the DEBUG endpoint has NOT been set to none
     */
    public static boolean useDebugServer() {
        // A missing setting or any value other than "none" counts as debug; only "none", in any
        // case, turns it off.
        return !"none".equalsIgnoreCase(SettingsDataManager.getString("debug_server_pointing"));
    }

    /**
     * Returns the renderer endpoint
     *
     * @return the renderer endpoint
     */
    public static String getRendererEndpoint() {
        return EndpointUtils.getEndpoint(SettingsDataManager.getString("debug_server_pointing"), "renderer");
    }


    /**
     * Returns whether the current device is provisioned as a test user
     *
     * @return true if userType is 'QA', 'UT', or build type is eng
     */
    public static boolean isTestUser() {
        String userType = ProvisionDataManager.getUserType();
        // Matching ignores case, and an eng build counts as a test user whatever the user type.
        return "QA".equalsIgnoreCase(userType) || "UT".equalsIgnoreCase(userType) || "eng".equalsIgnoreCase(Build.TYPE);
    }
}
