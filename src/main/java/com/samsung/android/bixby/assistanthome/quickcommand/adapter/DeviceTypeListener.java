/*
 * A single callback that hands a listener one DeviceSpecificInfo and a list of
 * QuickCommandDeviceTypeData in the same call.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.adapter;

import com.samsung.android.bixby.agent.common.component.QuickCommandDeviceTypeData;
import com.samsung.android.bixby.assistanthome.quickcommand.model.DeviceSpecificInfo;

import java.util.List;

public interface DeviceTypeListener {
    void onDeviceTypesLoaded(DeviceSpecificInfo deviceSpecificInfo,
                             List<QuickCommandDeviceTypeData> supportedDeviceTypeInfoList);
}
