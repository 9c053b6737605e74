/*
 * Contract for device data: reading the device list as a one-shot Single or as a stream, looking
 * up devices by service id or type, renaming a device locally and unlinking.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.device;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;

import java.util.List;

public interface DeviceDataSource {

    Completable unlink();

    Completable updateDeviceNameLocal(String deviceServiceId, String deviceName);

    /**
     * forceSync asks for a server refresh even when a local list exists.
     */
    Single<List<Device>> getDeviceList(boolean forceSync);

    Single<List<Device>> getDeviceList(boolean forceSync, boolean needUnlinkedDevices);

    /**
     * Stream form, which can emit more than one list over time.
     */
    Observable<List<Device>> getDeviceList();

    Single<List<String>> getUnlinkedServiceIdList();

    Single<Device> getDeviceInfo(String serviceId);

    Single<Device> getDeviceInfoForcedSync(String serviceId);

    Single<List<Device>> getDeviceListByDeviceType(String deviceType);

}
