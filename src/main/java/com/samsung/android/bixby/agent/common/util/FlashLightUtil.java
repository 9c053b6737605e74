/*
 * Reports whether the device has a back-facing camera with a flash by scanning the camera list;
 * hasFlashlight treats the empty id that findFlashCameraId returns as "no flash".
 */
package com.samsung.android.bixby.agent.common.util;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class FlashLightUtil {

    private static String findFlashCameraId(Context context) {
        CameraManager cameraManager = context.getSystemService(CameraManager.class);
        try {
            for (String cid : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cid);
                Boolean flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                // Both values are null-checked because characteristics.get returns null for keys a
                // camera does not report; the first matching id in list order is returned.
                if (flashAvailable != null && flashAvailable && lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                    return cid;
                }
            }
        } catch (CameraAccessException e) {
            LogModule.Common.errorWithThrowable("FlashLightUtil", "couldn't know if support Flashlight.", e);
        }
        // The empty string covers both "no matching camera" and a CameraAccessException.
        return "";
    }

    public static boolean hasFlashlight(Context context) {
        return !TextUtils.isEmpty(findFlashCameraId(context));
    }
}
