/*
 * Converts a Device either into the CompanionDevice view item or into a TargetDeviceInfo that
 * carries the app's language code. toDeviceItem replaces each null text field with an empty
 * string, and toSelectedDeviceItem builds an unselected item through the mask variant and then
 * attaches the source Device.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import com.samsung.android.bixby.companion.BixbyCompanion;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceItemMapper {
    /**
     * A null service id, icon, name, type or subtype each becomes "", so the item is never given
     * null text.
     */
    public static CompanionDevice toDeviceItem(Device device, boolean selected) {
        Intrinsics.checkNotNullParameter(device, "<this>");
        String serviceId = device.getServiceId();
        String subtypeOrEmpty = "";
        String serviceId2 = serviceId == null ? subtypeOrEmpty : serviceId;
        String deviceSubtypeAdaptiveIcon = device.getDeviceSubtypeAdaptiveIcon();
        String deviceSubtypeAdaptiveIcon2 = deviceSubtypeAdaptiveIcon == null ? subtypeOrEmpty : deviceSubtypeAdaptiveIcon;
        String deviceName = device.getDeviceName();
        String deviceName2 = deviceName == null ? subtypeOrEmpty : deviceName;
        String deviceType = device.getDeviceType();
        String deviceType2 = deviceType == null ? subtypeOrEmpty : deviceType;
        String deviceSubtype = device.getDeviceSubtype();
        if (deviceSubtype != null) {
            subtypeOrEmpty = deviceSubtype;
        }
        return new CompanionDevice(
                serviceId2, deviceSubtypeAdaptiveIcon2, deviceName2, deviceType2, subtypeOrEmpty, selected);
    }

    public static CompanionDevice toDeviceItem$default(Device device, boolean selected, int mask, Object marker) {
        // When bit 1 of mask is set, selected is forced to false whatever was passed; marker is
        // ignored.
        return toDeviceItem(device, (mask & 1) != 0 ? false : selected);
    }

    public static final CompanionDevice toSelectedDeviceItem(Device device) {
        Intrinsics.checkNotNullParameter(device, "<this>");
        CompanionDevice deviceItem = toDeviceItem$default(device, false, 1, null);
        // The item is created unselected and then given a reference to its source Device.
        deviceItem.setDevice(device);
        return deviceItem;
    }

    public static final TargetDeviceInfo toTargetDeviceInfo(Device device) {
        Intrinsics.checkNotNullParameter(device, "<this>");
        TargetDeviceInfo targetDeviceInfo = new TargetDeviceInfo(device);
        // The language code is read from BixbyCompanion at call time, not from the device.
        targetDeviceInfo.setBixbyLanguageCode(BixbyCompanion.getLanguageCode());
        return targetDeviceInfo;
    }
}
