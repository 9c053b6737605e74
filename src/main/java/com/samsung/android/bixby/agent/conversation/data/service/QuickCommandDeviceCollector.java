package com.samsung.android.bixby.agent.conversation.data.service;

import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;

import io.reactivex.functions.Function;

import java.util.List;

// Adds the type of every device that supports quick commands to the given list, once per type.
public final class QuickCommandDeviceCollector implements Function<List<Device>, List<String>> {
    /**
     * Filled during apply() and returned as the result, so the list handed to the constructor ends
     * up holding the collected types.
     */
    private final List deviceTypes;

    public QuickCommandDeviceCollector(List list) {
        this.deviceTypes = list;
    }

    @Override
    public final List<String> apply(List<Device> devices) {
        // The same list is kept across calls, so types from earlier calls stay in it and are not
        // added twice.
        List list = this.deviceTypes;
        for (Device device : devices) {
            if (device.getCapabilities().contains("QuickCommandSupported") && !list.contains(device.getDeviceType())) {
                list.add(device.getDeviceType());
            }
        }
        return list;
    }
}
