/*
 * Value object for one device shown in capsule device lists. It carries the device's service id,
 * name, icon URL, type, subtype, and whether it is the current device. A Device from the member
 * repository can be attached later with setDevice. When building permission requests,
 * CapsuleStateController reads that Device back and skips entries where it is still null.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;

import java.util.Objects;

public final class CompanionDevice {
    private final String deviceIconUrl;
    private final String deviceName;
    private final String deviceSubType;
    private final String deviceType;
    private final boolean isThisDevice;
    private final String serviceId;
    /**
     * The only mutable field. It stays null until setDevice is called and is left out of equals,
     * hashCode and toString, so two instances that differ only here are equal.
     */
    private Device device;

    public CompanionDevice(String serviceId, String deviceIconUrl, String deviceName, String deviceType, String deviceSubType, boolean isThisDevice) {
        this.serviceId = serviceId;
        this.deviceIconUrl = deviceIconUrl;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.deviceSubType = deviceSubType;
        this.isThisDevice = isThisDevice;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompanionDevice)) {
            return false;
        }
        CompanionDevice companionDevice = (CompanionDevice) other;
        // Compares the six constructor fields with the null-tolerant Objects.equals.
        if (!Objects.equals(this.serviceId, companionDevice.serviceId) || !Objects.equals(this.deviceIconUrl, companionDevice.deviceIconUrl) || !Objects.equals(this.deviceName, companionDevice.deviceName) || !Objects.equals(this.deviceType, companionDevice.deviceType) || !Objects.equals(this.deviceSubType, companionDevice.deviceSubType) || this.isThisDevice != companionDevice.isThisDevice) {
            return false;
        }
        return true;
    }

    public final String getDeviceIconUrl() {
        return this.deviceIconUrl;
    }

    public final String getDeviceName() {
        return this.deviceName;
    }

    public final Device getDevice() {
        return this.device;
    }

    public final String getServiceId() {
        return this.serviceId;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the five strings with the usual 31 multiplier, then the flag adds 1 for the
        // current device and 0 otherwise. Unlike equals, this needs every string field to be
        // non-null, since each one is dereferenced.
        int iHashCode = ((((((((this.serviceId.hashCode() * 31) + this.deviceIconUrl.hashCode()) * 31) + this.deviceName.hashCode()) * 31) + this.deviceType.hashCode()) * 31) + this.deviceSubType.hashCode()) * 31;
        boolean thisDevice = this.isThisDevice;
        int deviceFlag = thisDevice ? 1 : 0;
        if (deviceFlag != 0) {
            deviceFlag = 1;
        }
        return iHashCode + deviceFlag;
    }

    public final boolean isThisDevice() {
        return this.isThisDevice;
    }

    public final void setDevice(Device device) {
        this.device = device;
    }

    @Override // java.lang.Object
    public String toString() {
        return "CompanionDevice(serviceId=" + this.serviceId + ", deviceIconUrl=" + this.deviceIconUrl + ", deviceName=" + this.deviceName + ", deviceType=" + this.deviceType + ", deviceSubType=" + this.deviceSubType + ", isThisDevice=" + this.isThisDevice + ')';
    }
}
