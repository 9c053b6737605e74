/*
 * Builds GET URLs for the stub update-check and download endpoints. Both start from
 * getCommonUriBuilder, which appends package, device, carrier, SDK, ABI, boot-time and identifier
 * query parameters. The check URL adds the installed version code, and the download URL adds the
 * short device id and the auto-update flag. Uri.Builder percent-encodes each value, and the result
 * is the builder's string form.
 */
package com.samsung.android.bixby.agent.common.util.stub;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.apppackage.PackageUtils;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils;

public class AppUpdateUrlLoader {

    private static final String TAG = "AppUpdateUrlLoader";

    private static final String SERVER_URL_STUB_UPDATE =
            "https://vas.samsungapps.com/stub/stubUpdateCheck.as";

    private static final String SERVER_URL_STUB_DOWNLOAD =
            "https://vas.samsungapps.com/stub/stubDownload.as";

    /**
     * Query parameter name that carries the OAID, or the ANDROID_ID fallback from getOaid.
     */
    private static final String EXTRA_UNIQUE_KEY = "extuk";

    public static String getStubUpdateCheckUrl(Context context, String packageName) {
        Log.Common.i(TAG, "getStubUpdateCheckUrl, Package : " + packageName);

        Uri.Builder builder = getCommonUriBuilder(context, packageName, SERVER_URL_STUB_UPDATE);
        // Sends the version of the package currently installed on the device, so the server can
        // compare it with the latest release.
        builder.appendQueryParameter("versionCode",
                String.valueOf(PackageUtils.getVersionCode(packageName)));
        String urlStr = builder.toString();

        return urlStr;
    }

    public static String getStubDownloadUrl(Context context, String packageName) {
        Log.Common.i(TAG, "getStubDownloadUrl, Package : " + packageName);

        Uri.Builder builder = getCommonUriBuilder(context, packageName, SERVER_URL_STUB_DOWNLOAD);
        // Unlike the check URL, the download URL carries the short device id and the auto-update
        // flag from StubUtils in place of a version code.
        builder.appendQueryParameter("encImei",
                ProvisionDataManager.getShortDeviceId()).appendQueryParameter("isAutoUpdate",
                StubUtils.getIsAutoUpdate());
        String urlStr = builder.toString();

        return urlStr;
    }

    /**
     * appId is the package being checked, while callerId is this app's own package. Parameters
     * appear in the order appended.
     */
    public static Uri.Builder getCommonUriBuilder(Context context, String appId, String baseUrl) {
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        builder.appendQueryParameter("appId", appId)
                .appendQueryParameter("callerId", context.getPackageName())
                .appendQueryParameter("deviceId", StubUtils.getDeviceName())
                .appendQueryParameter("mcc", DeviceInfoUtils.getMcc(context))
                .appendQueryParameter("mnc", DeviceInfoUtils.getMnc(context))
                .appendQueryParameter("csc", DeviceInfoUtils.getSalesCode())
                .appendQueryParameter("sdkVer", DeviceInfoUtils.getSdkVer())
                .appendQueryParameter("abiType", getAbiType())
                .appendQueryParameter("pd", StubUtils.getPd())
                .appendQueryParameter("systemId",
                        String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime()));

        String oaid = getOaid(context);
        // The extuk parameter is left out entirely when neither the OAID nor the ANDROID_ID
        // fallback yields a value.
        if (!TextUtils.isEmpty(oaid)) {
            builder.appendQueryParameter(EXTRA_UNIQUE_KEY, oaid);
        }

        return builder;
    }

    /**
     * Prefers the OAID from OaidService. If that is empty or null, it returns
     * Settings.Secure.ANDROID_ID, which may itself be null.
     */
    public static String getOaid(Context context) {
        String oaid = OaidService.getInstance().getOaid(context);
        if(!TextUtils.isEmpty(oaid)){
            return oaid;
        } else {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }

    /**
     * Reports "64" when any 64-bit ABI is supported, otherwise "32" when a 32-bit one is, and "ex"
     * when both lists are empty.
     */
    public static String getAbiType() {
        String type = "ex";
        if (Build.SUPPORTED_64_BIT_ABIS.length > 0) {
            type = "64";
        } else if (Build.SUPPORTED_32_BIT_ABIS.length > 0) {
            type = "32";
        }
        return type;
    }

}
