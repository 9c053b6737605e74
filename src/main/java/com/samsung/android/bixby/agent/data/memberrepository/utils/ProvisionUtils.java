/*
 * Builds the JSON body sent when registering a companion device, holding the agreed country code,
 * device subtype, device type, device name and a list of capability strings. getOdtCapability asks
 * a content provider for its state and returns it as a Gson-serialized OdtInformation after a
 * fixed prefix. That string becomes the first capability only when a Context is given.
 */
package com.samsung.android.bixby.agent.data.memberrepository.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.samsung.android.bixby.agent.common.contract.PushContract;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvisionUtils {

    private static final String TAG = "ProvisionUtils";

    public static JsonObject createRegistrationCompanionBody(Context context) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bixbyCountryCode", ProvisionDataManager.getAgreedCountryCode());
            jsonObject.put("bixbyDeviceSubtype", DeviceInfoUtils.getDeviceSubtype());
            jsonObject.put("bixbyDeviceType", DeviceInfoUtils.getDeviceType());
            jsonObject.put("capabilities", new JSONArray(new ArrayList<String>() {
                {
                    // Without a Context the provider cannot be queried, so the list starts
                    // directly with the four fixed flags.
                    if (context != null) {
                        add(getOdtCapability(context));
                    }
                    add("WearableDataLayerSupported");
                    add("DeviceSubtypeSupported");
                    add("Settings_SeamlessWakeup");
                    add("Settings_VoiceStyle");
                }
            }));
            jsonObject.put("deviceName", DeviceInfoUtils.getDeviceName());
        } catch (JSONException e) {
            Log.Repository.e(TAG, "Failed to create body, " + e.getMessage());
        }
        // Built with org.json, then re-parsed from its text into a Gson JsonObject for the caller.
        return (JsonObject) new JsonParser().parse(jsonObject.toString());
    }

    public static String getOdtCapability(Context context) {
        PushContract.OdtInformation information = new PushContract.OdtInformation();
        Uri uri = Uri.parse("content://com.samsung.android.bixby.agent.odt.OnDeviceTestingProvider");
        Bundle b = context.getContentResolver().call(uri, "getState",null, null);
        // A null bundle leaves the OdtInformation fields unset, and the object is still
        // serialized.
        if (b != null) {
            information.setState(b.getString("state"));
            information.setRevisionId(b.getString("revisionId"));
            information.setCesHost(b.getString("cesHost"));
        }

        return "OnDeviceTestingSupported:" + new Gson().toJson(information);
    }
}
