package com.samsung.android.bixby.agent.webview;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.helpers.TelephonyHelper;

public class LocationProvider {
    private static final String TAG = "LocationProvider";

    /**
     * Generate current location string e.g. {"region":"CN"}
     *
     * @param context Application context
     * @return location string for region
     */
    public static String getCurrentLocation(Context context) {
        // Returns the text "null", still a valid JSON value, when no MCC is known; otherwise
        // {"region":"CN"} or {"region":"NON_CN"}.
        String mcc = getMcc(context);

        if (TextUtils.isEmpty(mcc)) {
            Log.CoreSvc.i(TAG, "currentLocation.region unknown");
            return "null";
        }

        String region = TelephonyHelper.isChinaMcc(mcc) ? "CN" : "NON_CN";

        return "{\"region\":\"" + region + "\"}";
    }

    /**
     * get device MCC by look up agreed MCC or SIM MCC
     *
     * @param context Application context
     * @return current MCC
     */
    public static String getMcc(Context context) {
        // check agreed MCC first
        String agreedMcc = ProvisionDataManager.getAgreedMcc();
        if (!TextUtils.isEmpty(agreedMcc)) {
            return agreedMcc;
        }

        // check SIM MCC
        String simMcc = getSimMcc(context);
        if (!TextUtils.isEmpty(simMcc)) {
            return simMcc;
        }

        return "";
    }

    /**
     * get SIM MCC from SIM card
     *
     * @param context Application context
     * @return SIM MCC
     */
    public static String getSimMcc(Context context) {
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Without a telephony service the result is an empty string, as if no SIM were present.
        if (telephonyManager == null) {
            Log.CoreSvc.e(TAG, "telephonyManager is null");
            return "";
        }

        String simOperator = telephonyManager.getSimOperator();

        if (TextUtils.isEmpty(simOperator)) {
            Log.CoreSvc.e(TAG, "simOperator is empty");
            return "";
        }

        //extract mcc
        return simOperator.substring(0, 3);
    }
}
