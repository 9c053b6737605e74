/*
 * Collects locale, client name, package, provisioning, endpoint and account values into a string
 * Bundle and passes it to RemoteAssetChecker.requestCheck. sendClientInfo runs both steps, while
 * sendBundle also accepts a bundle the caller built or changed. Every value goes through
 * putIfPresent, so the bundle holds only non-empty strings.
 */
package com.samsung.android.bixby.agent.common.util;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.utils.asset.RemoteAssetChecker;

/**
 * The client's identity as the remote asset check reads it (ServerResourceCheckJob's bundle keys),
 * and the hand-off of that bundle to RemoteAssetChecker.
 */
public final class BixbyClientBundle {

    private BixbyClientBundle() {
    }

    /**
     * Keys without a value (no account signed in, nothing provisioned) are left out.
     */
    public static Bundle createClientBundle(Context context) {
        Bundle bundle = new Bundle();
        putIfPresent(bundle, "locale", CommonUtils.getBixbyLocale());
        putIfPresent(bundle, "client_type", DeviceInfoUtils.getBixbyClientName());
        putIfPresent(bundle, "package_name", context.getPackageName());
        putIfPresent(bundle, "package_signing_key", PackageUtils.getSignature(context));
        putIfPresent(bundle, "package_version_name", PackageUtils.getOwnVersionName());
        putIfPresent(bundle, "user_type", ProvisionDataManager.getUserType());
        // The endpoint is chosen from the debug_server_pointing preference together with the fixed
        // service name "on-device-asset".
        putIfPresent(bundle, "endpoint", EndpointUtils.getEndpoint(
                SettingsDataManager.getStringPreference("debug_server_pointing"), "on-device-asset"));
        // Account keys are added only when an info object exists, and each still passes the empty
        // check on its own; an account with no user id yields auth and ssp_url only.
        SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo != null) {
            putIfPresent(bundle, "auth", saInfo.getAuthToken());
            putIfPresent(bundle, "ssp_url", saInfo.getApiServerUrl());
            putIfPresent(bundle, "ssp_user_id", saInfo.getUserId());
        }
        return bundle;
    }

    public static void sendBundle(Context context, Bundle bundle) {
        RemoteAssetChecker.requestCheck(context, bundle);
    }

    public static void sendClientInfo(Context context) {
        // A new bundle is built on every call, so it reflects the settings and account at that
        // moment.
        sendBundle(context, createClientBundle(context));
    }

    private static void putIfPresent(Bundle bundle, String key, String value) {
        // Null and "" both leave the key out; for example, an empty version name means no
        // package_version_name key.
        if (value != null && !value.isEmpty()) {
            bundle.putString(key, value);
        }
    }
}
