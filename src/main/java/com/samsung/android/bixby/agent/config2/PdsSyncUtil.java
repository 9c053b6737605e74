/*
 * Builds the start intent for the PlmUploadService sync and enqueues it as work. startSync
 * collects the endpoint for "pdssSync", the provisioned service id, the agreed country code, the
 * locale, the device model and the account data from SaHelper, and stores them as intent extras.
 * It then passes the intent to enqueueSyncWork. The sync is skipped when the context is null or no
 * account info is available. A SecurityException raised while enqueueing is logged and not
 * rethrown.
 */
package com.samsung.android.bixby.agent.config2;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.svoice.sync.PlmUploadService;

public class PdsSyncUtil {
    /**
     * Forwards the intent unchanged to PlmUploadService.enqueuePlmWork; startSync calls it only
     * after account info was found.
     */
    public static void enqueueSyncWork(Context context, Intent intent) {
        LogModule.CoreSvc.error("PdsSyncUtil", "enqueueWork -->");
        PlmUploadService.enqueuePlmWork(context, intent);
    }

    public static void startSync(final Context context) {
        if (context == null) {
            LogModule.CoreSvc.error("PdsSyncUtil", "given context is null");
            return;
        }
        // Cleared only when SaHelper has no account info; it gates the enqueue at the end.
        boolean doStartSync = true;

        Intent startIntent = new Intent();
        startIntent.setClassName("com.samsung.android.bixby.agent", "com.samsung.svoice.sync.PlmUploadService");
        startIntent.setAction("com.velrinor.upload.START");

        // The debug_server_pointing preference chooses which "pdssSync" endpoint EndpointUtils
        // returns; a null or empty result falls back to a locale-based default host below.
        String debugServer = SettingsDataManager.getStringPreference("debug_server_pointing");
        final String targetSyncServer = EndpointUtils.getEndpoint(debugServer, "pdssSync");
        final String svcId = ProvisionDataManager.getCachedProvisionValue();
        final String storecode = ProvisionDataManager.getAgreedCountryCode();

        String prefLocale = SettingsDataManager.getStringPreference("bixby_locale");
        String langRegion = prefLocale;
        // An empty locale preference is replaced by en-US, which is then both the sent locale and
        // the input to the host choice.
        if (prefLocale.length() <= 0) {
            langRegion = "en-US";
        }

        final String rampCode = "mobile";

        LogModule.CoreSvc.debug("PdsSyncUtil", "start");

        // Null and empty endpoints both become "", so one length check decides the fallback. For
        // example, with no endpoint a ko-KR locale (any case) picks the Korean host and every
        // other locale picks the default host.
        final String tmpTargetSyncServer = targetSyncServer == null ? "" : targetSyncServer;
        String targetPortString = (tmpTargetSyncServer.length() > 0) ? tmpTargetSyncServer : "";

        if(targetPortString.length()==0) {
            targetPortString = (langRegion.equalsIgnoreCase("ko-KR")) ? "endpoint-kr.example":"endpoint-default.example";
        }

        LogModule.CoreSvc.debug("PdsSyncUtil", "prefLocale : " + prefLocale);
        LogModule.CoreSvc.debug("PdsSyncUtil", "targetSyncServer : " + targetPortString);
        LogModule.CoreSvc.debug("PdsSyncUtil", "lang-region : " + langRegion);
        LogModule.CoreSvc.debug("PdsSyncUtil", "rampCode : " + rampCode);
        LogModule.CoreSvc.debug("PdsSyncUtil", "storeCode : " + storecode);

        // IP/PORT
        startIntent.putExtra("ip", targetPortString);
        // The host goes into the "ip" extra, and the port is always the string "443".
        startIntent.putExtra("port", "443");

        // PLM settings
        startIntent.putExtra("locale", langRegion);
        startIntent.putExtra("force", false);

        // Info
        startIntent.putExtra("svcId", svcId);
        startIntent.putExtra("rampcode", rampCode);
        // deviceId is always sent as an empty string.
        startIntent.putExtra("deviceId", "");
        startIntent.putExtra("storecode", storecode);
        startIntent.putExtra("headlessDevice", FeatureFlag.IS_HEADLESS_HC.isEnabled());

        String model = DeviceInfoUtils.getBuildModel();
        startIntent.putExtra("model", model);
        // SAinfo
        SaInfo saInfo = SaHelper.getSaInfo();
        // Account fields are mapped crosswise: the login id goes to accountUserId, the user id to
        // authId, and the auth token to authAccessToken.
        if (saInfo != null) {
            String id = saInfo.getLoginId();
            String idToken = saInfo.getAuthToken();
            String userId = saInfo.getUserId();
            String apiServerUrl = saInfo.getApiServerUrl();
            LogModule.CoreSvc.debug("PdsSyncUtil", "onAuthenticated :" + id);
            startIntent.putExtra("authId", userId);
            startIntent.putExtra("authAccessToken", idToken);
            startIntent.putExtra("authServerUrl", apiServerUrl);
            startIntent.putExtra("accountUserId", id);
        } else {
            LogModule.CoreSvc.debug("PdsSyncUtil", "SamsungAccountHelper is not worked well now. please try to start bixby agent again");
            doStartSync = false;
        }
        if (doStartSync) {
            // A SecurityException is logged and swallowed, so the caller sees no failure.
            try {
                PdsSyncUtil.enqueueSyncWork(context, startIntent);
            } catch (SecurityException se) {
                LogModule.CoreSvc.debug("PdsSyncUtil", "SecurityException " + se.getMessage());
            }
        }
    }
}
