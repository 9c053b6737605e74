/*
 * Decides whether the device counts as a fold device.
 */
package com.samsung.android.bixby.settings.util;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;

public class FoldDeviceUtil
{
    public static boolean isFoldDevice(String provisionDeviceModel,
                                       String deviceModel)
    {
        // When the cached provision value matches provisionDeviceModel, DeviceInfoUtils decides;
        // otherwise a non-empty model containing either listed substring counts. TextUtils.equals
        // treats two nulls as equal.
        if (TextUtils.equals(ProvisionDataManager.getCachedProvisionValue(),
                provisionDeviceModel))
        {
            return DeviceInfoUtils.isBloomFamily();
        }
        return !TextUtils.isEmpty(deviceModel) &&
                (deviceModel.contains("SM-F700") || deviceModel.contains("SM-F711"));
    }
}
