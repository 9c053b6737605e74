/*
 * Assembles the x-smcs request header values from SDK configuration, the user session, device
 * build fields, the hashed device id and carrier codes. buildHeaders refills one static map on
 * each call and returns that same map, so a caller that keeps it sees its contents replaced by the
 * next call; HeaderRequest copies the values out right away. Identifiers missing from the session
 * are loaded from encrypted preferences and written back into UserSession, so later calls reuse
 * them instead of decrypting again.
 */
package app.net.request;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.secure.DeviceIdEncoder;
import app.secure.OperatorInfo;
import app.secure.PreferenceStore;
import sdk.api2.MobileServiceSdk;
import sdk.api2.SdkConfig;
import sdk.api2.UserSession;

public class HeaderBuilder {
    public static final String TAG = "d";

    /**
     * Shared by all calls and cleared at the start of each, so keys absent from one call, such as
     * x-smcs-join-date, do not survive from an earlier one.
     */
    private static Map<String, String> headerCache = new HashMap<String, String>();

    /**
     * Builds the map of x-smcs request headers. Returns null when validateBearer
     * is set and the bearer token is not valid.
     */
    public static Map<String, String> buildHeaders(Context context, boolean validateBearer) {
        if (validateBearer && !MobileServiceSdk.isBearerTokenValid()) {
            return null;
        }

        headerCache.clear();
        headerCache.put("x-smcs-prod", SdkConfig.prodId);
        headerCache.put("x-smcs-pt", "01");
        headerCache.put("x-smcs-cc2", SdkConfig.cc2);
        // On API 23 and above, an empty master id is read and decrypted from preferences and kept
        // in UserSession; below that level the session value is used as it stands.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && TextUtils.isEmpty(UserSession.masterId)) {
            UserSession.masterId = PreferenceStore.getMid(context);
        }
        headerCache.put("x-smcs-mid", UserSession.masterId);
        headerCache.put("x-smcs-did", DeviceIdEncoder.getDeviceId());
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && TextUtils.isEmpty(UserSession.deviceMasterId)) {
            UserSession.deviceMasterId = PreferenceStore.getDmid(context);
        }
        headerCache.put("x-smcs-dmid", UserSession.deviceMasterId);
        headerCache.put("x-smcs-ver", SdkConfig.version);
        headerCache.put("x-smcs-model-id", android.os.Build.MODEL);
        // A non-empty override wins over the carrier code read from the telephony service; the
        // same rule holds for mnc and for language below.
        if (!TextUtils.isEmpty(SdkConfig.mccOverride)) {
            headerCache.put("x-smcs-mcc", SdkConfig.mccOverride);
        } else {
            headerCache.put("x-smcs-mcc", OperatorInfo.getMcc(context));
        }
        if (!TextUtils.isEmpty(SdkConfig.mncOverride)) {
            headerCache.put("x-smcs-mnc", SdkConfig.mncOverride);
        } else {
            headerCache.put("x-smcs-mnc", OperatorInfo.getMnc(context));
        }
        if (!TextUtils.isEmpty(SdkConfig.language)) {
            headerCache.put("x-smcs-lang", SdkConfig.language);
        } else {
            headerCache.put("x-smcs-lang", Locale.getDefault().getLanguage());
        }
        headerCache.put("x-smcs-sales-cd", SdkConfig.salesCode);
        headerCache.put("x-smcs-mnfctr", android.os.Build.MANUFACTURER);
        headerCache.put("x-smcs-os", String.valueOf(android.os.Build.VERSION.SDK_INT));
        headerCache.put("x-smcs-ver-sdk", "0.24");
        // Added only when set, since the map was cleared above.
        if (!TextUtils.isEmpty(SdkConfig.joinDate)) {
            headerCache.put("x-smcs-join-date", SdkConfig.joinDate);
        }

        if (MobileServiceSdk.debugEnabled) {
            Log.v(TAG, "getHeaderMap. x-smcs-prod: " + SdkConfig.prodId + ", x-smcs-pt: 01" + ", x-smcs-cc2: " + SdkConfig.cc2
                    + ", x-smcs-mid: " + UserSession.masterId + ", x-smcs-did: " + DeviceIdEncoder.getDeviceId()
                    + ", x-smcs-dmid: " + UserSession.deviceMasterId + ", x-smcs-ver: " + SdkConfig.version
                    + ", x-smcs-model-id: " + android.os.Build.MODEL
                    + ", x-smcs-mcc: " + OperatorInfo.getMcc(context) + ", x-smcs-mnc: " + OperatorInfo.getMnc(context)
                    + ", x-smcs-lang: " + Locale.getDefault().getLanguage() + ", x-smcs-sales-cd: " + SdkConfig.salesCode
                    + ", x-smcs-mnfctr: " + android.os.Build.MANUFACTURER + ", x-smcs-os: " + android.os.Build.VERSION.SDK_INT
                    + ", x-smcs-ver-sdk: 0.24"
            );
        }

        // Values may be empty, for example the device id when the imei or serial number is
        // missing.
        return headerCache;
    }
}
