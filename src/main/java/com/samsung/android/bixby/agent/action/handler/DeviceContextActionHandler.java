package com.samsung.android.bixby.agent.action.handler;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.clientaction.data.DeviceContext;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

import d.c.e.g_2;
import d.c.e.o;
import d.c.e.p;
import d.c.e.q;

public class DeviceContextActionHandler extends ActionHandler {

    private static final String TAG = "DeviceContextActionHandler";

    /**
     * Argument order must match the DeviceContext constructor: model, OS version, SIM MCC, SIM
     * MNC, device identifier, sales code.
     */
    private DeviceContext buildDeviceContext(Context context) {

        String deviceMdl = DeviceInfoUtils.getBuildModel();
        String deviceOsVer = DeviceInfoUtils.getOsVersion();
        String mccCode = DeviceInfoUtils.getMccFromSim(context);
        String mnc = DeviceInfoUtils.getMncFromSim(context);
        String deviceId = DeviceInfoUtils.getDeviceIdentifier(context);
        String region = DeviceInfoUtils.getSalesCode();

        return new DeviceContext(deviceMdl, deviceOsVer, mccCode, mnc, deviceId, region);
    }

    /**
     * If p is thrown, the error is only logged and null is returned to the caller.
     */
    private String toJson(DeviceContext deviceContext) {
        String resultBody = new g_2().c().u(deviceContext);
        String result = null;

        try {
            o object = new q().a(resultBody).k();
            object.z("responseCode", "success");
            result = object.toString();
        } catch (p e) {
            LogModule.CoreSvc.error(TAG, e.getMessage());
        }

        return result;
    }

    @Override
    public String handle(Context context, Bundle params) {
        // params is ignored; the response depends only on the device.
        DeviceContext result = buildDeviceContext(context);
        return toJson(result);
    }
}
