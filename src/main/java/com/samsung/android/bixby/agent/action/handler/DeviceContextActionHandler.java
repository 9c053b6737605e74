/*
 * Answers the device-context action by collecting build, OS, SIM, device ID and sales-code values
 * into a DeviceContext. It serializes that object with Gson and adds a success response code
 * before returning the JSON string. The bundle parameters are not read.
 */
package com.samsung.android.bixby.agent.action.handler;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.clientaction.data.DeviceContext;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public class DeviceContextActionHandler extends ActionHandler {

    private static final String TAG = "DeviceContextActionHandler";

    private DeviceContext buildDeviceContext(Context context) {

        String deviceMdl = DeviceInfoUtils.getBuildModel();
        String deviceOsVer = DeviceInfoUtils.getOsVersion();
        String mccCode = DeviceInfoUtils.getMccFromSim(context);
        String mnc = DeviceInfoUtils.getMncFromSim(context);
        String deviceId = DeviceInfoUtils.getDeviceId(context);
        String region = DeviceInfoUtils.getSalesCode();

        return new DeviceContext(deviceMdl, deviceOsVer, mccCode, mnc, deviceId, region);
    }

    /**
     * Serializes to a JSON string, then parses it back into an object so one more property can be
     * added; when parsing throws JsonParseException, the error is logged and null is returned.
     */
    private String toJson(DeviceContext deviceContext) {
        String resultBody = new GsonBuilder().create().toJson(deviceContext);
        String result = null;

        try {
            JsonObject object = new JsonParser().parse(resultBody).getAsJsonObject();
            // The responseCode property sits beside the DeviceContext fields at the top level of
            // the same object.
            object.addProperty("responseCode", "success");
            result = object.toString();
        } catch (JsonParseException e) {
            LogModule.CoreSvc.error(TAG, e.getMessage());
        }

        return result;
    }

    @Override
    public String handle(Context context, Bundle params) {
        DeviceContext result = buildDeviceContext(context);
        return toJson(result);
    }
}
