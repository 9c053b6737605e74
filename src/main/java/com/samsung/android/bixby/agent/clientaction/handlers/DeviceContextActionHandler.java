/*
 * Collects a device snapshot into a DeviceContext and returns it as JSON: model, OS release, the
 * SIM's MCC and MNC, the registered network's MCC, and a sales code. executeAction runs
 * getDeviceContext and then makeResponse. Each telephony getter queries TelephonyManager on its
 * own and falls back to an empty string when the operator string is too short. getCsc falls back
 * to an empty string when the vendor property class cannot be loaded at runtime.
 */
package com.samsung.android.bixby.agent.clientaction.handlers;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.samsung.android.bixby.agent.clientaction.data.DeviceContext;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.location.util.Vendor;

public class DeviceContextActionHandler extends ActionHandler {

    public DeviceContextActionHandler() {
        super();
    }

    /**
     * Static so it can be called without a handler instance; the empty default is returned when
     * the NoClassDefFoundError is caught.
     */
    public static String getCsc() {
        String csc = "";
        try {
            csc = Vendor.getPropertyControl().getSalesCode();
        } catch (NoClassDefFoundError e) {
            Log.CoreSvc.e("DeviceContextActionHandler", e.toString());
        }
        return csc;
    }

    @Override
    public String executeAction(Context context, Bundle actionParams) {
        DeviceContext deviceContext = getDeviceContext(context);
        return makeResponse(deviceContext);
    }

    /**
     * Gson serializes the DeviceContext, and the text is parsed back into a JsonObject only so
     * that "responseCode":"success" can be added beside its fields; a parse failure is logged and
     * gives null instead.
     */
    public final String makeResponse(DeviceContext deviceContext) {
        String source = new GsonBuilder().create().toJson(deviceContext);
        String result;

        try {
            JsonObject json = new JsonParser().parse(source).getAsJsonObject();
            json.addProperty("responseCode", "success");
            result = json.toString();
        } catch (JsonParseException e) {
            Log.CoreSvc.e("DeviceContextActionHandler", e.getMessage());
            result = null;
        }

        return result;
    }

    public final DeviceContext getDeviceContext(Context context) {
        final String model = Build.MODEL;
        final String osVersion = Build.VERSION.RELEASE;
        final String mcc = getMcc(context);
        final String mnc = getMnc(context);
        final String networkMcc = getNetworkMcc(context);
        final String csc =  getCsc();

        DeviceContext deviceContext
                = new DeviceContext(model, osVersion, mcc, mnc, networkMcc, csc);

        return deviceContext;
    }

    /**
     * The SIM operator string is MCC followed by MNC, so its first three characters are the MCC:
     * "45005" gives "450". A string of three characters or fewer, such as an empty one when no SIM
     * is present, leaves the result empty.
     */
    public final String getMcc(Context context) {
        String mcc = "";
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        final String simOperator = telephonyManager.getSimOperator();

        if (simOperator != null && simOperator.length() > 3) {
            mcc = simOperator.substring(0, 3);
        }

        return mcc;
    }

    public final String getMnc(Context context) {
        String mnc = "";
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        final String simOperator = telephonyManager.getSimOperator();

        if (simOperator != null && simOperator.length() > 3) {
            // Everything after the three MCC digits is the MNC, which may be two or three digits:
            // "45005" gives "05" and "310260" gives "260".
            mnc = simOperator.substring(3);
        }

        return mnc;
    }

    /**
     * Reads the registered network's operator rather than the SIM's, so while roaming this MCC can
     * differ from getMcc; the same length rule applies.
     */
    public final String getNetworkMcc(Context context) {
        String networkMcc = "";
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        final String networkOperator = telephonyManager.getNetworkOperator();

        if (networkOperator != null && networkOperator.length() > 3) {
            networkMcc = networkOperator.substring(0, 3);
        }

        return networkMcc;
    }

}
