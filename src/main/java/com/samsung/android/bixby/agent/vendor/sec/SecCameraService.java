/*
 * Turns the camera torch on or off at a given brightness level through the platform CameraManager
 * extension, logging the level before the call.
 */
package com.samsung.android.bixby.agent.vendor.sec;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import com.samsung.android.bixby.agent.location.util.CameraControl;
import com.samsung.android.bixby.agent.location.util.VendorLog;

public class SecCameraService implements CameraControl {

    @Override
    public void configure(Context context, String cameraId, boolean on, int brightness) {
        CameraManager cameraManager;
        VendorLog.info("SecCameraService", "setTorchModeWithLevel() : " + brightness);
        try {
            cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            // NoSuchMethodError is caught together with the access error, so a runtime without
            // semSetTorchMode only logs the message and returns; the caller gets no result or
            // signal either way.
            cameraManager.semSetTorchMode(cameraId, on, brightness);
        } catch (CameraAccessException | NoSuchMethodError error) {
            VendorLog.error("SecCameraService", error.getMessage());
        }
    }
}
