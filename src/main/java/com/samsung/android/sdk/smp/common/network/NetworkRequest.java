/*
 * Base class for requests sent through NetworkManager. Subclasses supply the HTTP method, body and
 * server URL, and the static helpers choose the server domain. For flavors 'c' and 'g' the domain
 * comes from build constants, split into staging and production; for any other flavor it is the
 * base URL stored in PrefManager. The staging flag is read once from DeviceInfoUtil and kept in a
 * static field for the life of the process.
 */
package com.samsung.android.sdk.smp.common.network;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.BuildConfig;
import com.samsung.android.sdk.smp.internal.exception.TimeoutException2;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;

public abstract class NetworkRequest {

    private static final String TAG = NetworkRequest.class.getSimpleName();

    /**
     * Null until the first getIsServerStg call; after that the value is cached and never
     * refreshed.
     */
    private static Boolean mIsServerStg = null;

    /**
     * Fixed base-URL endpoint, chosen only by the staging flag and not by flavor.
     */
    public Uri getBDomain(Context context) {
        Uri uri;
        if (getIsServerStg(context)) {
            SmpLog.d(TAG, "request to stg server");
            uri = Uri.parse("https://api-staging.example/baseUrl");
        } else {
            uri = Uri.parse("https://api.example/baseUrl");
        }
        return uri;
    }

    public abstract int getRequestMethod();

    /**
     * May throw InvalidDataException, which NetworkManager.request reports as 1008.
     */
    public abstract String getRequestBody() throws TimeoutException2.InvalidDataException;

    /**
     * If this returns empty, NetworkManager.request fetches and stores a base URL and then calls
     * it again.
     */
    public abstract String getServerUrl(Context context);

    public static String getDomainByFlavor(Context context) {
        String cSPServer;
        if (getIsServerStg(context)) {
            SmpLog.d(TAG, "request to stg server");
            char flavorName = DeviceInfoUtil.getFlavorType();
            switch (flavorName) {
                case 'c':
                    cSPServer = BuildConfig.SMP_C_SERVER_STG;
                    break;
                case 'g':
                    cSPServer = BuildConfig.SMP_G_SERVER_STG;
                    break;
                default:
                    cSPServer = PrefManager.getInstance(context).getBaseUrl();
                    break;
            }
        } else {
            char flavorName = DeviceInfoUtil.getFlavorType();
            switch (flavorName) {
                case 'c':
                    cSPServer = BuildConfig.SMP_C_SERVER;
                    break;
                case 'g':
                    cSPServer = BuildConfig.SMP_G_SERVER;
                    break;
                default:
                    cSPServer = PrefManager.getInstance(context).getBaseUrl();
                    break;
            }
        }
        return cSPServer;
    }

    /**
     * The flavor domain parsed as a Uri, or null when the domain is empty.
     */
    public static Uri getExternalFeedbackBaseUrl(Context context) {
        String domainUrl = getDomainByFlavor(context);
        if (TextUtils.isEmpty(domainUrl)) {
            return null;
        }
        return Uri.parse(domainUrl);
    }

    /**
     * Null when the domain is empty; otherwise the domain with "/v3/applications" appended.
     */
    public static Uri getBaseUrl(Context context) {
        String domainUrl = getDomainByFlavor(context);
        if (TextUtils.isEmpty(domainUrl)) {
            return null;
        }
        return Uri.parse(domainUrl + "/v3/applications");
    }

    private static boolean getIsServerStg(Context context) {
        if (mIsServerStg != null) {
            return mIsServerStg;
        } else {
            mIsServerStg = DeviceInfoUtil.getSmpServerStg(context);
            return mIsServerStg;
        }
    }
}
