/*
 * Responds to a lost network by invoking WifiManager's non-public restartWifiSubsystem through
 * reflection. Nothing is returned, and any failure to find or invoke the method is logged and
 * swallowed.
 */
package com.samsung.android.bixby.agent.vendor.sec;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.samsung.android.bixby.agent.location.util.NetworkControl;
import com.samsung.android.bixby.agent.location.util.VendorLog;

import java.lang.reflect.Method;

public class SecNetworkService implements NetworkControl  {

    private static final String TAG = "SecNetworkService";

    @Override
    public void handleNoNetwork(Context context) {
        VendorLog.error(TAG, "restartWifiSubsystem");
        // A null WifiManager makes getClass below throw NullPointerException inside the try, so it
        // is logged like any other failure.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            Method method = wifiManager.getClass().getDeclaredMethod("restartWifiSubsystem");
            VendorLog.info(TAG, method.toString() + "will be called");
            method.invoke(wifiManager);
        } catch (Exception e) {
            VendorLog.error(TAG, e.getMessage());
        }
    }
}
