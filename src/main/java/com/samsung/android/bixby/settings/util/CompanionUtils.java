/*
 * Collects static helpers for companion device settings that mostly delegate to shared agent
 * utilities; the methods keep no state and need no call order.
 */
package com.samsung.android.bixby.settings.util;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.SystemFetchRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.ServicePermission;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CompanionUtils {

    public static String getCountryName(Context context, String countryCode) {
        // A Locale with an empty language and only a country lets getDisplayCountry return the
        // country name, for example "DE" gives "Germany" in an English locale; with a context the
        // name follows its first configured locale, otherwise the default locale.
        Locale locale = new Locale("", countryCode);
        return context != null ? locale.getDisplayCountry(
                context.getResources().getConfiguration().getLocales().get(0))
                : locale.getDisplayCountry();
    }

    public static boolean checkFlag() {
        return ProvisionDataManager.isFlagEnabled();
    }

    public static int countGrantedPermissions(List<ServicePermission> permissions) {
        // Counts entries whose isGranted is true; an empty list gives 0, and the long count is
        // narrowed to int.
        return (int) permissions.stream()
                .filter(ServicePermission::isGranted)
                .count();
    }

    public static SystemFetchRequestBody buildSystemFetchRequest(List<Device> devices) {
        // Appends one TargetDeviceInfo per device, in input order, to the list the body exposes;
        // an empty device list gives a body with an empty list.
        SystemFetchRequestBody requestBody = new SystemFetchRequestBody(new ArrayList<>());
        List<TargetDeviceInfo> targetDeviceInfoList = requestBody.getTargetDeviceInfoList();
        devices.forEach(device -> targetDeviceInfoList.add(new TargetDeviceInfo(device)));
        return requestBody;
    }

    public static boolean isTargetDeviceSupported() {
        Context context = ContextHolder.getContext();
        // Without a held context no network check can run, so the method reports false.
        if (context != null) {
            return DeviceInfoUtils.isNetworkAvailable(context);
        }

        return false;
    }

    public static void startActivitySafely(Context context, Intent intent) {
        LaunchUtils.startActivity(context, intent);
    }
}
