/*
 * Builds the list of devices offered when choosing a service country, each as a Device with an
 * icon, a name, a country code and a localized country name. loadDevices reads the account's
 * device list from the secondary store and turns each entry into a Device. It then appends an
 * entry for the device this code runs on, built by createDevice, and hands the list to the
 * callback. The callback gets null instead when the source list is null or empty, or when the load
 * fails.
 */
package com.samsung.android.bixby.onboarding.provision.setup;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.onboarding.DrawableResources;
import com.samsung.android.bixby.onboarding.model.entity.Device;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.util.OnboardingUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CompanionDeviceList {
    public static void loadDevices(final Context context, final Consumer<List<Device>> callback) {
        // observeOn moves delivery to the main thread, so the callback runs there in both the
        // success and the error case.
        DataRegistry.getSecondaryStore().getDeviceList(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(source -> {
                    if (source == null || source.isEmpty()) {
                        callback.accept(null);
                        return;
                    }

                    List<Device> devices = new ArrayList<>();
                    source.forEach(item -> {
                        // When more than one device is listed and a provisioned device id is
                        // known, the entry with that id is dropped, because this device is
                        // appended separately below; a single entry is kept even if it matches.
                        if (source.size() > 1 && !TextUtils.isEmpty(ProvisionDataManager.getDeviceId())) {
                            if (ProvisionDataManager.getDeviceId().equals(item.getDeviceId())) {
                                return;
                            }
                        }
                        Device device = Device.create(builder -> builder
                                .setIcon(item.getDeviceSubtypeAdaptiveIcon())
                                .setName(item.getDeviceName())
                                .setCountryCode(item.getCountryCode())
                                .setCountryName(getCountryName(context, item.getCountryCode())));

                        devices.add(device);
                    });

                    // If a listed device has the same name as this device, a label is added to the
                    // appended entry so the two can be told apart; e.g. "My Phone" becomes "My
                    // Phone" followed by the current-device string.
                    String deviceName = DeviceInfoUtils.getDeviceName();
                    String currentDeviceName = deviceName;
                    if (!TextUtils.isEmpty(deviceName) && devices.stream().anyMatch(item -> deviceName.equals(item.getName()))) {
                        currentDeviceName = String.format("%s %s",
                                deviceName, context.getString(StringResources.onboarding_provision_service_country_current_device));
                    }
                    // The current device always goes last, so on this path the callback never
                    // receives an empty list.
                    devices.add(createDevice(context, currentDeviceName));

                    callback.accept(devices);
                }, e -> callback.accept(null));
    }

    public static Device createDevice(Context context, String deviceName) {
        int resId = getDeviceIconResId(context);
        String countryCode = ProvisionDataManager.getCountryCode();
        return Device.create(builder -> builder
                .setIcon(Uri.parse("android.resource://" + context.getResources().getResourcePackageName(resId) + '/'
                        + context.getResources().getResourceTypeName(resId) + '/'
                        + context.getResources().getResourceEntryName(resId)).toString())
                .setName(deviceName)
                .setCountryCode(countryCode)
                .setCountryName(getCountryName(context, countryCode)));
    }

    private static String getCountryName(Context context, String countryCode) {
        // A null or empty code gives an empty name instead of being passed to getDisplayCountry.
        if (TextUtils.isEmpty(countryCode)) {
            return "";
        }
        return OnboardingUtils.getDisplayCountry(context, countryCode);
    }

    private static int getDeviceIconResId(Context context) {
        // Night mode selects the dark variant and a tablet selects the tablet variant, which gives
        // four possible drawables.
        boolean isTablet = DeviceInfoUtils.isTablet();
        boolean isNightMode = DeviceInfoUtils.isNightMode(context);
        if (isNightMode) {
            return isTablet
                    ? DrawableResources.onboarding_provision_service_country_tablet_dark
                    : DrawableResources.onboarding_provision_service_country_mobile_dark;
        }

        return isTablet
                ? DrawableResources.onboarding_provision_service_country_tablet_light
                : DrawableResources.onboarding_provision_service_country_mobile_light;
    }
}
