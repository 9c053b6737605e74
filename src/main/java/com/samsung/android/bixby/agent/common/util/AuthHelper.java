/*
 * Builds the HTTP headers that identify the signed-in account and this device to the server, and
 * holds work back until an account token exists. getHeaders fills a map from cached account,
 * provision, device and package data. buildAuthorizationHeader makes the bearer value, taking its
 * region from getRegionFromServerUrl. runWhenAuthenticated requests a token first when none is
 * cached.
 */
package com.samsung.android.bixby.agent.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;

public class AuthHelper {

    /**
     * Entries with the same keys are overwritten. Authorization is an empty string when no account
     * info is cached, and the other values are stored as returned, so they may be null. The token
     * is only logged as present or absent.
     */
    private static void addAuthHeaders(Context context, Map<String, String> headers) {
        SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo != null) {
            LogModule.Common.debug("AuthHelper", "userName : " + saInfo.getLoginId());
            LogModule.Common.debug("AuthHelper", "token : " + (saInfo.getAuthToken() != null ? "<hidden>" : null));
            LogModule.Common.debug("AuthHelper", "userId : " + saInfo.getUserId());
            LogModule.Common.debug("AuthHelper", "authServerUrl : " + saInfo.getApiServerUrl());
        }

        String provisionString32 = ProvisionDataManager.getDeviceId();
        String bixbyClientName = DeviceInfoUtils.getBixbyClientName();
        String bixbyServiceId = ProvisionDataManager.getCachedProvisionValue();
        String clientId = getClientId();
        String appVersion = getAppVersion(context);

        if (saInfo != null) {
            headers.put("Authorization", buildAuthorizationHeader(saInfo));
        } else {
            headers.put("Authorization", "");
        }

        headers.put("Viv-Device-Id", provisionString32);
        headers.put("Viv-Device-Type", bixbyClientName);
        headers.put("Bixby-Service-Id", bixbyServiceId);
        headers.put("x-bixby-client-id", clientId);
        headers.put("x-bixby-client-version", appVersion);
    }

    /**
     * Produces "Bearer acme-<region>:<token>"; for example, an auth server URL of "eu.example"
     * with token T gives "Bearer acme-eu:T". A null saInfo gives an empty string.
     */
    public static String buildAuthorizationHeader(SaInfo saInfo) {
        return saInfo != null
                ? String.format(Locale.ENGLISH, "Bearer acme-%s:%s",
                getRegionFromServerUrl(saInfo.getAuthServerUrl()),
                saInfo.getAuthToken())
                : "";
    }

    // request Auth-Header before run the run()
    public static void runWhenAuthenticated(BiConsumer<String, String> headerConsumer, Runnable run) {
        // With nothing cached, the task runs only after the token request emits and
        // runWithAuthorization finds account info; a request error is only logged and the task
        // never runs. With info cached, the task runs at once on the calling thread and
        // headerConsumer is not called.
        if (SaHelper.getSaInfo() == null) {
            SaHelper.requestSaTokenObservable()
                    .subscribe(saInfo -> runWithAuthorization(headerConsumer, run),
                            err -> LogModule.Common.error("AuthHelper", err.getMessage()));
        } else {
            run.run();
        }
    }

    /**
     * Ignores the emitted value and rereads the cache, so if it is still empty nothing runs. The
     * header reaches the consumer before the task starts.
     */
    private static void runWithAuthorization(BiConsumer<String, String> headerConsumer, Runnable run) {
        Optional.ofNullable(SaHelper.getSaInfo())
                .ifPresent(saInfo -> {
                    headerConsumer.accept("Authorization", buildAuthorizationHeader(saInfo));
                    run.run();
                });
    }

    public static Map<String, String> getHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        addAuthHeaders(context, headers);
        return headers;
    }

    private static String getClientId() {
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            return "YOUR_SPEAKER_CLIENT_ID";
        }
        return "YOUR_MOBILE_CLIENT_ID";
    }

    /**
     * Generates appVersion data to return to Server, based on Agent version.
     * Example : Agent version 4.1.05.12 -> Version will be set to 4.1.05-12+3e5b1ce
     */
    public static String getAppVersion(Context context) {
        if(context == null) {
            return null;
        }

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),0);
            if(packageInfo != null) {
                String[] v = packageInfo.versionName.split("[.]");
                if(v.length > 2) {
                    StringBuilder sb = new StringBuilder(v[0]);    //major
                    String finalNo = "";
                    for(int i = 1; (i < v.length) && (i < 4); i++) {
                        if(i == 3) {
                            finalNo = v[i] + "+";
                        } else {
                            sb.append(".");
                            sb.append(v[i]);
                        }
                    }
                    return (sb + "-" + finalNo + "3e5b1ce");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogModule.Common.info("AuthHelper", "PackageInfo : NameNotFoundException");
        }

        return null;
    }


    // region code is the first two letters of the auth server, "us" for the global servers
    static String getRegionFromServerUrl(String authServerUrl) {
        String regionCode = "us";
        try {
            // Any host other than the two listed ones yields its first two characters. A null URL,
            // or one shorter than two characters, throws inside the try, is logged and falls back
            // to "us".
            if (!"api.account.example".equalsIgnoreCase(authServerUrl)
                    && !"auth.account.example".equalsIgnoreCase(authServerUrl)) {
                regionCode = authServerUrl.substring(0, 2);
            }
        } catch (Exception err) {
            LogModule.Common.error("AuthHelper", err.getMessage());
        }
        return regionCode;
    }
}
