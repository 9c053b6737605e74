/*
 * Returns the country part of the current network operator, or an empty string when there is no
 * telephony service or the operator string is too short.
 */
package com.samsung.android.bixby.agent.vendor.aosp;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.samsung.android.bixby.agent.location.util.TelephonyControl;

public class AospTelephonyService implements TelephonyControl {
    @Override
    public String getDeviceId(Context context) {
        TelephonyManager manager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return "";
        }
        // The first three digits of the network operator are the mobile country code
        String simOperator = manager.getNetworkOperator();
        // The operator string must have more than three characters: "310260" gives "310", while
        // "310", an empty string or null gives "".
        return simOperator != null && simOperator.length() > 3 ? simOperator.substring(0, 3) : "";
    }
}
