/*
 * Converts two kinds of source records into lists of QuickCommandDeviceTypeData.
 * Supported-device-type records are copied one to one with their type, icon URL and display name.
 * Member devices are first filtered to those whose capabilities contain "QuickCommandSupported",
 * then reduced to one entry per lowercased device type.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.utils;

import com.samsung.android.bixby.agent.common.component.QuickCommandDeviceTypeData;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.SupportedDeviceType;

import java.util.ArrayList;
import java.util.List;

public class QuickCommandDeviceTypeMapper {
    public static List<QuickCommandDeviceTypeData> fromSupportedDeviceTypes(
            List<SupportedDeviceType> supportedDeviceTypes) {
        // A null list gives an empty result instead of failing in the loop.
        if (supportedDeviceTypes == null) {
            supportedDeviceTypes = new ArrayList<>();
        }

        List<QuickCommandDeviceTypeData> quickCommandDeviceTypeData = new ArrayList<>();
        for (SupportedDeviceType supportedDeviceType : supportedDeviceTypes) {
            quickCommandDeviceTypeData.add(new QuickCommandDeviceTypeData(
                    supportedDeviceType.getDeviceType(),
                    supportedDeviceType.getIconUrl(),
                    supportedDeviceType.getDisplayName()));
        }
        return quickCommandDeviceTypeData;
    }

    public static List<QuickCommandDeviceTypeData> fromDevices(List<Device> devices) {
       // Holds the lowercased types already emitted, so devices typed "TV" and "tv" give a single
       // entry and the first matching device supplies the icon; devices itself must not be null.
       List<String> deviceVisitor = new ArrayList<>();
       List<QuickCommandDeviceTypeData> quickCommandDeviceTypeData = new ArrayList<>();
       for (Device device : devices) {
            if (device.getCapabilities().contains("QuickCommandSupported")
                    && !deviceVisitor.contains(device.getDeviceType().toLowerCase())) {
                quickCommandDeviceTypeData.add(
                        new QuickCommandDeviceTypeData(
                                device.getDeviceType().toLowerCase(),
                                device.getDeviceIcon())
                );
                deviceVisitor.add(device.getDeviceType().toLowerCase());
            }
        }
        return quickCommandDeviceTypeData;
    }
}
