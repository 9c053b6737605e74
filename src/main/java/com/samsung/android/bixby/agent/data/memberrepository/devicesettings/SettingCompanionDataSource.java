/*
 * Defines the device-settings and device-list operations as RxJava Single and Completable values,
 * so callers choose the thread and the error handling; SettingRepository implements it over a
 * local DAO and a remote service.
 */
package com.samsung.android.bixby.agent.data.memberrepository.devicesettings;

import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.DeviceSetting;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface SettingCompanionDataSource {
    Single<List<SettingItem>> getSettingsPerDevice(String deviceId, String serviceId);

    Completable postSettingsForDevice(DeviceSetting setting);

    /**
     * forceFetchFromServer asks the implementation to go past the cached list.
     */
    Single<List<Device>> getDeviceList(boolean forceFetchFromServer);

    Single<List<String>> getUnlinkedServiceIdList();

    Single<Device> getDeviceInfo(String serviceId);

    Completable updateDeviceLanguage(String deviceType, String locale);

    Completable updateDeviceName(String serviceId, String nickname);
}
