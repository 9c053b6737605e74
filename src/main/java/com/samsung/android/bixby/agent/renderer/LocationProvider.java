/*
 * Builds a small JSON string that tells the renderer whether the device is in China. The MCC comes
 * first from the provisioned agreed value, then from the SIM operator. When neither gives one, the
 * literal JSON text null is returned.
 */
package com.samsung.android.bixby.agent.renderer;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;

class LocationProvider {
    static String buildRegionJson(Context context) {
        String result;
        String mcc = resolveRegion(context);
        if (TextUtils.isEmpty(mcc)) {
            LogModule.CoreSvc.info("LocationProvider", "currentLocation.region unknown");
            // This is the text null, not a Java null, so callers can embed it directly as a JSON
            // value.
            result = "null";
        } else {
            // Only two labels exist, giving for example {"region":"NON_CN"}.
            result = "{\"region\":\"" + (DeviceInfoUtils.isChinaMcc(mcc) ? "CN" : "NON_CN") + "\"}";
        }
        return result;
    }

    private static String resolveRegion(Context context) {
        String provisionedRegion = ProvisionDataManager.getAgreedMcc();
        if (!TextUtils.isEmpty(provisionedRegion)) {
            return provisionedRegion;
        }
        String simSourceRegion = getSimOperatorMcc(context);
        if (!TextUtils.isEmpty(simSourceRegion)) {
            return simSourceRegion;
        }
        return "";
    }

    private static String getSimOperatorMcc(Context context) {
        // "phone" is the TELEPHONY_SERVICE name.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        if (telephonyManager == null) {
            LogModule.CoreSvc.error("LocationProvider", "telephonyManager is null");
            return "";
        }
        String operator = telephonyManager.getSimOperator();
        if (TextUtils.isEmpty(operator)) {
            LogModule.CoreSvc.error("LocationProvider", "simOperator is empty");
            return "";
        }
        // A SIM operator string is the MCC followed by the MNC, so for example "310260" yields
        // "310".
        return operator.substring(0, 3);
    }
}
