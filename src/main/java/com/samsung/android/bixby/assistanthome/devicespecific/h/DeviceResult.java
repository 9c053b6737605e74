/*
 * Unchanging result of a device lookup: the matching Device, whether its service is the
 * provisioned default, and how many listed devices are not unlinked. Only the device and the count
 * have getters.
 */
package com.samsung.android.bixby.assistanthome.devicespecific.h;

import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;

public class DeviceResult {

    private final Device device;
    private final boolean defaultService;
    private final int count;

    public DeviceResult(Device device, boolean defaultService, int count) {
        this.device = device;
        this.defaultService = defaultService;
        this.count = count;
    }

    public Device getDevice() {
        return device;
    }

    public int getCount() {
        return count;
    }

}
