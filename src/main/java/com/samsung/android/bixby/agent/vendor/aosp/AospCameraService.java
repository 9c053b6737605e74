/*
 * Switches the camera torch through the platform CameraManager: isSucceed chooses on or off, and
 * state appears only in the log line.
 */
package com.samsung.android.bixby.agent.vendor.aosp;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import com.samsung.android.bixby.agent.location.util.CameraControl;
import com.samsung.android.bixby.agent.location.util.VendorLog;

public class AospCameraService implements CameraControl {

    @Override
    public void configure(Context context, String cameraId, boolean isSucceed, int state) {
        VendorLog.info("AospCameraService", "setTorchModeWithLevel() : " + state);
        try {
            CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            // A CameraAccessException for a camera that is in use or disconnected, and a
            // NoSuchMethodError on platforms without setTorchMode, are both logged and not
            // rethrown.
            cameraManager.setTorchMode(cameraId, isSucceed);
        } catch (CameraAccessException | NoSuchMethodError e) {
            VendorLog.error("AospCameraService", e.getMessage());
        }
    }
}
