/*
 * Filters lists of devices by type or by model and returns new lists, keeping input order and
 * leaving the given list unchanged. Type filtering uses a caller-supplied function to get each
 * device's type string and keeps devices whose type is in the filter list. Model filtering tests
 * each device's model against allowed and blocked regular-expression lists. If the type function
 * throws, the error is logged and that device counts as no match.
 */
package com.samsung.android.bixby.callback;

import com.samsung.android.bixby.common.log.Logger;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class DeviceFilters {

    public static final DeviceFilters instance = new DeviceFilters();

    private DeviceFilters() {}

    /**
     * An empty type filter list keeps no device, because contains never succeeds on it.
     */
    public static List<Device> filterByType(List<? extends Device> devices, List<String> typeFilters, Function<Device, String> typeFunction) {
        List<Device> filteredDevices = new ArrayList<>();
        for (Device device : devices) {
            if (matchesType(device, typeFilters, typeFunction)) {
                filteredDevices.add(device);
            }
        }
        return filteredDevices;
    }

    /**
     * Filters by type, taking the device subtype as the type.
     */
    public static List<Device> filterByTypeWithDefault(List<? extends Device> devices, List<String> typeFilters) {
        return filterByType(devices, typeFilters, (device) -> {
            return device.getDeviceSubtype();
        });
    }

    /**
     * A device passes when it matches an allowed pattern and no blocked pattern. Setting reverse
     * to true flips that test with XOR, so it keeps exactly the devices that would otherwise be
     * dropped. An empty allowed list matches nothing, so with reverse false the result is empty.
     */
    public static List<Device> filterByModel(List<? extends Device> devices, List<String> allowedModelRegex, List<String> blockedModelRegex, boolean reverse) {
        List<Device> filteredDevices = new ArrayList<>();
        for (Device device : devices) {
            if (matchesModel(device, allowedModelRegex, blockedModelRegex) ^ reverse) {
                filteredDevices.add(device);
            }
        }
        return filteredDevices;
    }

    public static boolean matchesType(Device device, List<String> typeFilters, Function<Device, String> typeFunction) {
        try {
            return typeFilters.contains(typeFunction.apply(device));
        } catch (Exception e) {
            Logger.e("DeviceFilters", "Error while run type function - " + e.getMessage());
        }
        return false;
    }

    public static boolean matchesModel(Device device, List<String> allowedModelRegex, List<String> blockedModelRegex) {
        return instance.matchesAnyModel(device, allowedModelRegex) && !instance.matchesAnyModel(device, blockedModelRegex);
    }

    /**
     * A filter containing ':' is matched against the model followed by ':' and the CSC.
     */
    private boolean matchesAnyModel(Device device, List<String> modelFilters) {
        for (String modelFilter : modelFilters) {
            // Each pattern is compiled on every call and must match the whole string. For example,
            // filter "A.*:B" on model "A1" with CSC "B" tests "A1:B", which matches.
            if (Pattern.compile(modelFilter).matcher(device.getDeviceModel() + (modelFilter.contains(":") ? (":" + device.getCsc()) : "")).matches()) {
                return true;
            }
        }
        return false;
    }
}
