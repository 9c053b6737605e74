/*
 * Builds Gson JSON request bodies for provisioning by filling an org.json JSONObject and reparsing
 * its text into a Gson tree. buildProvisionBody collects the country code, device type and
 * category, a capabilities array and the device name. When a context is given, it also adds
 * on-device-testing state and push tokens. The push app id decides which token field gets the
 * token: the other field is an empty string, and both are empty when the id is neither "fcm" nor
 * "spp".
 */
package com.samsung.android.bixby.agent.data.provisioning;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.contract.PushContract;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.push.PushManager;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvisionRequestBuilder {
    public static JsonObject buildProvisionBody(Context context) {
        JSONObject object = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a missing country code leaves the field
            // out rather than sending null.
            object.put("bixbyCountryCode", ProvisionDataManager.getAgreedCountryCode());
            object.put("bixbyDeviceSubtype", DeviceInfoUtils.getDeviceType());
            object.put("bixbyDeviceType", DeviceInfoUtils.getDeviceCategory());
            // Order is QuickCommandSupported, then the ODT entry only when a context exists, then
            // DeviceSubtypeSupported; the double-brace list is an anonymous ArrayList subclass
            // that captures context.
            object.put("capabilities", new JSONArray(
                    new ArrayList<String>() {
                        {
                            add("QuickCommandSupported");
                            if (context != null) {
                                add(getOdtState(context));
                            }
                            add("DeviceSubtypeSupported");
                        }
                    }
            ));
            object.put("deviceName", DeviceInfoUtils.getDeviceName());
            if (context != null) {
                object.put("fcmToken", getFcmToken(context));
                object.put("sppRegId", getSppRegId(context));
            }
        } catch (JSONException e) {
            LogModule.Repository.error("ProvisionUtils", "Failed to create body, " + e.getMessage());
        }
        // An empty object skips the text round trip and yields a fresh empty JsonObject.
        return object.length() > 0 ? (JsonObject) new JsonParser().parse(object.toString()) : new JsonObject();
    }

    public static JsonObject buildCountryBody() {
        JSONObject object = new JSONObject();
        try {
            object.put("bixbyCountryCode", ProvisionDataManager.getAgreedCountryCode());
        } catch (JSONException e) {
            LogModule.Repository.error("ProvisionUtils", "Failed to create body, " + e.getMessage());
        }
        return object.length() > 0 ? (JsonObject) new JsonParser().parse(object.toString()) : new JsonObject();
    }

    /**
     * Returns the token only for the "fcm" app id, otherwise an empty string.
     */
    static String getFcmToken(Context context) {
        return "fcm".equals(
                PushManager.getInstance().getAppId(context)) ?
                PushManager.getInstance().getPushToken(context) : "";
    }

    /**
     * Asks the ODT content provider's "getState" method; with a null Bundle the info object keeps
     * its defaults.
     */
    private static String getOdtState(Context context) {
        PushContract.OdtInformation odtInfo = new PushContract.OdtInformation();
        Bundle res = context.getContentResolver().call(
                Uri.parse("content://com.samsung.android.bixby.agent.odt.OnDeviceTestingProvider"),
                "getState", null, null);
        if (res != null) {
            // Bundle.getString gives null for absent keys, and Gson omits null fields by default,
            // so absent values don't appear in the JSON.
            odtInfo.setState(res.getString("state"));
            odtInfo.setRevisionId(res.getString("revisionId"));
            odtInfo.setCesHost(res.getString("cesHost"));
        }
        // The capability string is the fixed prefix followed directly by the JSON, with no
        // separator beyond the colon.
        return "OnDeviceTestingSupported:" + new Gson().toJson(odtInfo);
    }

    /**
     * Mirror of getFcmToken for the "spp" app id.
     */
    static String getSppRegId(Context context) {
        return "spp".equals(
                PushManager.getInstance().getAppId(context)) ?
                PushManager.getInstance().getPushToken(context) : "";
    }
}
