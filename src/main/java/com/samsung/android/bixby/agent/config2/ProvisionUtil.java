/*
 * Reads provisioning and settings values to answer server and build questions: the provisioned
 * host, the renderer endpoint, whether this is a QA or engineering build, and whether a debug
 * server is set. It also broadcasts T&C text inside the app's package.
 */
package com.samsung.android.bixby.agent.config2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;

public class ProvisionUtil {
    public static String getProvisionHost() {
        String result = "";

        String provisionResult = ProvisionDataManager.getServerUrl("Device cog");

        if (TextUtils.isEmpty(provisionResult)) {
            return result;
        }

        LogModule.CoreSvc.info("ProvisionUtil", "getting the address from the provisioning: " + provisionResult);
        result = Uri.parse(provisionResult).getHost();

        return result;
    }

    public static String getRendererUrl() {
        return EndpointUtils.getEndpoint(SettingsDataManager.getStringPreference("debug_server_pointing"), "renderer");
    }

    /**
     * True when the provisioned user type is QA or UT (any case), or when the Android build type
     * is eng or userdebug; CoreUtil.runIfDebugBuild is gated on it.
     */
    public static boolean isQaOrEngBuild() {
        String serverType = ProvisionDataManager.getUserType();
        return "QA".equalsIgnoreCase(serverType) ||
                "UT".equalsIgnoreCase(serverType) ||
                "eng".equalsIgnoreCase(Build.TYPE) ||
                "userdebug".equalsIgnoreCase(Build.TYPE);
    }

    public static void sendTncUpdate(Context context, String tncText) {
        Intent intent = new Intent("com.samsung.android.bixby.agent.intent.action.TNC_UPDATE");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("need_tts", true);
        intent.setPackage(context.getPackageName());
        // tncText is trimmed, so it must not be null; the broadcast asks for text-to-speech
        // through need_tts.
        intent.putExtra("nl", tncText.trim());
        context.sendBroadcast(intent);
    }

    /**
     * Every value except "none" (any case) counts as set, including an empty preference;
     * equalsIgnoreCase(null) is false, so null also counts as set.
     */
    public static boolean isDebugServerSet() {
        String debugServerPointing = SettingsDataManager.getStringPreference("debug_server_pointing");
        return !"none".equalsIgnoreCase(debugServerPointing);
    }
}
