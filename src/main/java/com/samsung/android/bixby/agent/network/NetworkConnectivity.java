/*
 * Reports whether the device is online and a coarse signal-strength string for the active
 * connection. Each check asks ConnectivityManager for the active network afresh, so
 * getSignalStrength may query it twice, once for mobile and once for Wi-Fi. A connected mobile
 * network yields a "MOBILE:" string, a connected Wi-Fi network a "WIFI:" string, and anything else
 * "UNKNOWN".
 */
package com.samsung.android.bixby.agent.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.List;

public class NetworkConnectivity {

    /**
     * Returns "MOBILE:" plus a level. On P and later the level comes from SignalStrength. Earlier
     * releases use the first getAllCellInfo entry: "UNKNOWN" for an unmatched cell type, and -1
     * when the list is null or empty.
     */
    private static String getMobileSignalStrength(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String buf;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            SignalStrength strength = telephonyManager.getSignalStrength();
            buf = "MOBILE:" + strength.getLevel();
        } else {
            List<CellInfo> cellInfos = telephonyManager.getAllCellInfo();
            if (cellInfos != null && !cellInfos.isEmpty()) {
                // Only the first cell reported is used, even when several are listed.
                CellInfo cellInfo = cellInfos.get(0);
                if (cellInfo instanceof CellInfoCdma) {
                    CellSignalStrengthCdma signalStrength = ((CellInfoCdma) cellInfo).getCellSignalStrength();
                    buf = "MOBILE:" + signalStrength.getLevel();
                } else if (cellInfo instanceof CellInfoGsm) {
                    CellSignalStrengthGsm signalStrength = ((CellInfoGsm) cellInfo).getCellSignalStrength();
                    buf = "MOBILE:" + signalStrength.getLevel();
                } else if (cellInfo instanceof CellInfoWcdma) {
                    CellSignalStrengthWcdma signalStrength = ((CellInfoWcdma) cellInfo).getCellSignalStrength();
                    buf = "MOBILE:" + signalStrength.getLevel();
                } else if (cellInfo instanceof CellInfoLte) {
                    CellSignalStrengthLte signalStrength = ((CellInfoLte) cellInfo).getCellSignalStrength();
                    buf = "MOBILE:" + signalStrength.getLevel();
                } else {
                    buf = "MOBILE:" + "UNKNOWN";
                }
            } else {
                // -1 marks a missing or empty cell list, distinct from "UNKNOWN", which marks an
                // unrecognised cell type.
                buf = "MOBILE:-1";
            }
        }
        return buf;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = null;
        try {
            cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
            LogModule.CoreSvc.errorWithThrowable("NetworkConnectivity", "Failed", e);
        }
        // A failed or missing service lookup gives null, which every caller here treats as not
        // connected.
        return (cm != null) ? cm.getActiveNetworkInfo() : null;
    }

    public static String getSignalStrength(Context context) {
        // Stays "UNKNOWN" when there is no connected network or it is neither mobile nor Wi-Fi,
        // such as Ethernet.
        String buf = "UNKNOWN";
        // Mobile is checked first, so only one branch applies even though each check fetches
        // network info on its own.
        if (isMobile(context)) {
            buf = getMobileSignalStrength(context);
        } else if (isWifi(context)) {
            buf = getWifiSignalStrength(context);
        }
        LogModule.CoreSvc.debug("NetworkConnectivity", "signalStrength : " + buf);
        return buf;
    }

    private static String getWifiSignalStrength(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) return "WIFI: null";
        // calculateSignalLevel with 5 levels maps the RSSI into 0 to 4, so a strong signal gives
        // "WIFI:4" and the weakest "WIFI:0".
        return "WIFI:" + WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 5);
    }

    public static boolean isConnected(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return networkInfo != null && networkInfo.isConnected();
    }

    private static boolean isMobile(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        // Requires both connected and the mobile type; a network still connecting counts as
        // neither mobile nor Wi-Fi.
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private static boolean isWifi(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
