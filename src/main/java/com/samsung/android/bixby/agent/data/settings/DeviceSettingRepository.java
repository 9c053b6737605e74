/*
 * Declares the device and setting operations; each query returns a Single, so a subscriber gets
 * exactly one value or one error.
 */
package com.samsung.android.bixby.agent.data.settings;

import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.DeviceSetting;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface DeviceSettingRepository {
    /**
     * DeviceSettingRepositoryImpl passes the first flag to its local source as the force flag, and
     * passes the second flag to the DAO reads of both the local and the remote sources.
     */
    Single<List<Device>> fetchDeviceList(boolean forceFetch, boolean checkFlag);

    Single<Device> getDevice(String deviceId);

    Single<List<String>> getDeviceIds();

    Single<String> getDeviceName(String deviceId);

    Single<List<Device>> getDeviceList(boolean forceFetch);

    Single<List<DeviceSetting>> getDeviceSettings();

    /**
     * DeviceSettingRepositoryImpl looks this argument up as a device type, through
     * getDeviceByType.
     */
    Single<Device> getLocalDevice(String deviceId);

    Single<List<Device>> getLocalDevices(String serviceId);

    Single<List<SettingItem>> getSettingItems(String serviceId, String deviceId);

    /**
     * Write operations return Completable and carry no result value.
     */
    Completable deleteDevice(String id);

    Completable renameDevice(String id, String newName);

    Completable saveLocalIntSetting(String key, int value);

    Completable saveLocalSetting(String key, String value);

    Completable sendPushMessage(String message, List<String> serviceIds);

    Completable updateDeviceSetting(DeviceSetting setting);

    Completable updateBixbyLocale(String serviceId, String bixbyLocale);
}
