/*
 * Builds the query URLs for the stub download and update-check endpoints. Both go through
 * buildBaseUrl, which adds the shared device, network, region and ABI parameters to the endpoint.
 * An extuk identifier is also added, taken from the OAID service or, when that yields nothing,
 * from ANDROID_ID. Each public method then appends its own parameters and returns the finished URL
 * string.
 */
package com.samsung.android.bixby.agent.common.util.appupdate;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SamsungAccountStore;

/**
 *   Stub version management
 *
 */
public class AppUpdateUrlLoader {
    /**
     * Reports "64" when the device lists any 64-bit ABI. Otherwise it reports "32" when any 32-bit
     * ABI is listed, and "ex" when neither list has an entry.
     */
    private static String getAbiType() {
        String abiType;

        if (Build.SUPPORTED_64_BIT_ABIS.length > 0) {
            abiType = "64";
        } else {
            abiType = Build.SUPPORTED_32_BIT_ABIS.length > 0 ? "32" : "ex";
        }

        return abiType;
    }

    private static Uri.Builder buildBaseUrl(Context context, String appId, String serverUrl) {
        // Uri.Builder encodes each value, so values with spaces or reserved characters are still
        // passed safely.
        Uri.Builder builder = Uri.parse(serverUrl).buildUpon();
        builder.appendQueryParameter("appId", appId)
               .appendQueryParameter("callerId", context.getPackageName())
               .appendQueryParameter("deviceId", StubUtils.getDeviceModel())
               .appendQueryParameter("mcc", DeviceInfoUtils.getMccFromSim(context))
               .appendQueryParameter("mnc", DeviceInfoUtils.getMncFromSim(context))
               .appendQueryParameter("csc", DeviceInfoUtils.getSalesCode())
               .appendQueryParameter("cc", SamsungAccountStore.getIsoCountry())
               .appendQueryParameter("sdkVer", DeviceInfoUtils.getSdkVersion())
               .appendQueryParameter("abiType", getAbiType())
               .appendQueryParameter("pd", StubUtils.getStubFlag())
               .appendQueryParameter("systemId",
                       String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime()));

        String extUk = getExtUk(context);
        // extuk is left out entirely when no identifier is available, rather than sent empty.
        if (!TextUtils.isEmpty(extUk)) {
            builder.appendQueryParameter("extuk", extUk);
        }

        return builder;
    }

    /**
     * The OAID lookup can take up to its 200 ms bind wait, and it returns null when the service is
     * missing. The ANDROID_ID fallback comes from Settings, which may itself return null.
     */
    private static String getExtUk(Context context) {
        // get OAID
        String oaid = OaidService.getInstance().getOaid(context);
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }

        // get ANDROID_ID if OAID is null or empty
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getStubDownloadUrl(Context context, String appId) {
        LogModule.Common.info("AppUpdateUrlLoader", "getStubDownloadUrl, Package : " + appId);

        // createConnection checks for this same endpoint string before adding authentication
        // headers, so the two must stay in step.
        Uri.Builder builder = buildBaseUrl(context, appId, "https://vas.samsungapps.com/stub/stubDownload.as");
        builder.appendQueryParameter("encImei", ProvisionDataManager.getDeviceId())
               .appendQueryParameter("isAutoUpdate", StubUtils.getDefaultStubFlag());

        return builder.toString();
    }

    public static String getStubUpdateCheckUrl(Context context, String appId) {
        LogModule.Common.info("AppUpdateUrlLoader", "getStubUpdateCheckUrl, Package : " + appId);

        Uri.Builder builder = buildBaseUrl(context, appId, "https://vas.samsungapps.com/stub/stubUpdateCheck.as");
        // Sends the version code of the installed package named by appId, so the server can
        // compare it with the latest one.
        builder.appendQueryParameter("versionCode", String.valueOf(PackageUtils.getVersionCode(appId)));

        return builder.toString();
    }
}
