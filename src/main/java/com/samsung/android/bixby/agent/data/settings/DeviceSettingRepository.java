package com.samsung.android.bixby.agent.data.settings;

import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.DeviceSetting;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem;

import f.d.b_2;
import f.d.x;

import java.util.List;

public interface DeviceSettingRepository {
    /**
     * The implementation names these parameters checkFlag and remoteFlag. Only their positions
     * carry over: the first controls fetch forcing, the second is the flag passed to the local
     * store.
     */
    x<List<Device>> fetchDeviceList(boolean forceFetch, boolean checkFlag);

    x<Device> getDevice(String deviceId);

    x<List<String>> getDeviceIds();

    x<String> getDeviceName(String deviceId);

    x<List<Device>> getDeviceList(boolean forceFetch);

    x<List<DeviceSetting>> getDeviceSettings();

    x<Device> getLocalDevice(String deviceId);

    x<List<Device>> getLocalDevices(String serviceId);

    x<List<SettingItem>> getSettingItems(String serviceId, String deviceId);

    /**
     * Write operations return b_2 and carry no result value.
     */
    b_2 deleteDevice(String id);

    b_2 renameDevice(String id, String newName);

    b_2 saveLocalIntSetting(String key, int value);

    b_2 saveLocalSetting(String key, String value);

    b_2 sendPushMessage(String message, List<String> serviceIds);

    b_2 updateDeviceSetting(DeviceSetting setting);
}
