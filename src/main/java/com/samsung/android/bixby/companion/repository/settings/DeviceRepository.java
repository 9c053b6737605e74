package com.samsung.android.bixby.companion.repository.settings;

import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;

import f.d.x;

import java.util.List;

/**
 * Read access to devices and their service ids.
 */
public interface DeviceRepository {
    x<List<String>> getServiceIds();

    x<List<Device>> getDevices(boolean forceRefresh);

    /**
     * ignoreDeviceId is also what selects which local device list the implementation reads.
     */
    x<List<Device>> getDevicesWithMode(boolean forceRefresh, boolean ignoreDeviceId);

    x<Device> getDeviceFromLocal(String serviceId);

    x<Device> getDeviceByServiceId(String serviceId);
}
