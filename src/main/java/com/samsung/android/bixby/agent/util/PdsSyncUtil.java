/*
 * Builds an explicit Intent carrying the sync server endpoint, locale, provisioning data and
 * account details, then enqueues it as JobIntentService work for the upload service. fireSync
 * reads settings and provisioning values first, adds account credentials only when the account
 * token is valid, and enqueues nothing otherwise. enqueueWork resolves the service class by name
 * at runtime and submits the intent under a fixed job ID.
 */
package com.samsung.android.bixby.agent.util;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager;

/**
 * Fires Sync intent to PLMUploadService
 */
public class PdsSyncUtil {

    public static void fireSync(Context context) {
        if (context == null) {
            Log.CoreSvc.e("PdsSyncUtil", "given context is null");
            return;
        }
         // An explicit class inside this app's package is set, so the intent reaches only the
         // upload service rather than being resolved by its action.
         Intent serviceIntent = new Intent();
         serviceIntent.setClassName("com.samsung.android.bixby.agent", "com.samsung.svoice.sync.PlmUploadService");
         serviceIntent.setAction("com.velrinor.upload.START");
        // The debug_server_pointing setting selects which environment EndpointUtils resolves the
        // pdssSync host for; that host is sent as the ip extra.
        String pointing = SettingsDataManager.getString("debug_server_pointing");
        String targetSyncServer = EndpointUtils.getEndpoint(pointing, "pdssSync");
        String sUserId = ProvisionDataManager.getServiceId();
        String storeCode = ProvisionDataManager.getAgreedCountryCode();
        String locale;
        String prefLocale = SettingsDataManager.getString("bixby_locale");
        // A stored bixby_locale overrides the default: an empty value falls back to en-US, while a
        // value such as fr-FR is sent unchanged.
        if (prefLocale.length() > 0) {
            locale = prefLocale;
        } else {
            locale = "en-US";
        }
        String rampCode = "mobile";
        Log.CoreSvc.d("PdsSyncUtil", "start");
        Log.CoreSvc.d("PdsSyncUtil", "prefLocale : " + prefLocale);
        Log.CoreSvc.d("PdsSyncUtil", "targetSyncServer : " + targetSyncServer);
        Log.CoreSvc.d("PdsSyncUtil", "lang-region : " + locale);
        Log.CoreSvc.d("PdsSyncUtil", "rampCode : " + rampCode);
        Log.CoreSvc.d("PdsSyncUtil", "storeCode : " + storeCode);
        serviceIntent.putExtra("ip", targetSyncServer);
        // Port goes out as the string "443", not an int, and force is always false from this path,
        // so the receiver must read these extras with matching types.
        serviceIntent.putExtra("port", "443");
        serviceIntent.putExtra("locale", locale);
        serviceIntent.putExtra("force", false);
        serviceIntent.putExtra("svcId", sUserId);
        serviceIntent.putExtra("rampcode", rampCode);
        serviceIntent.putExtra("deviceId", "");
        serviceIntent.putExtra("storecode", storeCode);

        {
            boolean uploadStarted = true;
            // Credentials are attached only while the account token is valid; otherwise
            // uploadStarted becomes false and no work is enqueued at all.
            if (SaHelper.isTokenValid()) { // check if sAMO is valid now.
                SaInfo saInfo = SaHelper.getSaInfo();
                String loginId = saInfo.getLoginId();
                String accountAuthAccessToken = saInfo.getAuthToken();
                String accountAuthId = saInfo.getUserId();
                String accountServerUrl = saInfo.getApiServerUrl();
                Log.CoreSvc.d("PdsSyncUtil", "onAuthenticated :" + loginId);
                serviceIntent.putExtra("authId", accountAuthId);
                serviceIntent.putExtra("authAccessToken", accountAuthAccessToken);
                serviceIntent.putExtra("authServerUrl", accountServerUrl);
                serviceIntent.putExtra("accountUserId", loginId);
            } else {
                Log.CoreSvc.d("PdsSyncUtil", "SamsungAccountHelper is not worked well now. please try to start bixby agent again");
                uploadStarted = false;
            }
            if (uploadStarted) {
                // A SecurityException from enqueueing is logged and dropped, so the caller gets no
                // signal that the sync did not start.
                try {
                    enqueueWork(context, serviceIntent);
                } catch (SecurityException e) {
                    Log.CoreSvc.d("PdsSyncUtil", "SecurityException " + e.getMessage());
                }
            }
        }
    }

    /**
     * JobIntentService requires the same job ID for all work enqueued to one service class, so
     * 1000 must stay the same for every caller of this method.
     */
    public static void enqueueWork(Context context, Intent intent) {
        Log.CoreSvc.e("PdsSyncUtil", "enqueueWork -->");
        try{
        JobIntentService.enqueueWork(context, Class.forName("com.samsung.svoice.sync.PlmUploadService"),1000, intent);
        }catch (ClassNotFoundException e){
            Log.CoreSvc.e("PdsSyncUtil","enqueueWork error class not found");
            e.printStackTrace();
        }
    }
}
