/*
 * Returns the first three characters of the network operator code from VendorSecApiWrapper, or an
 * empty string when that code or the telephony service is unavailable.
 */
package com.samsung.android.bixby.agent.vendor.sec;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.samsung.android.bixby.agent.location.util.TelephonyControl;

public class SecTelephonyService implements TelephonyControl {
    @Override
    public String getDeviceId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return "";
        }

        String MCC = "";
        String networkOperator = VendorSecApiWrapper.getNetworkOperatorCode(telephonyManager);
        // Only codes longer than three characters are cut, e.g. "310260" gives "310"; a null code
        // or one of exactly three characters leaves the result empty.
        if (networkOperator != null && networkOperator.length() > 3) {
            MCC = networkOperator.substring(0, 3);
        }

        return MCC;
    }
}
