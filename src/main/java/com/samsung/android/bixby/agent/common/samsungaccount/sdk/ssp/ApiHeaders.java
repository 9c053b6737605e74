/*
 * Builds header maps for the account calls: client OS level, model, app id, package name and
 * package version, plus the bearer token and user id from SamsungAccountStore for authorized
 * calls.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.sdk.ssp;

import android.os.Build;

import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.SamsungAccountStore;

import java.util.HashMap;
import java.util.Map;

public class ApiHeaders {

    public static Map<String, String> getCommonHeaders() {
        // A new map is created on each call, so getAuthHeaders and other callers can add entries
        // without affecting other requests.
        HashMap hashMap = new HashMap();
        hashMap.put("x-osp-clientosversion", String.valueOf(Build.VERSION.SDK_INT));
        hashMap.put("x-osp-clientmodel", DeviceInfoUtils.getModelName());
        hashMap.put("x-osp-appId", "YOUR_SAMSUNG_ACCOUNT_APP_ID");
        hashMap.put("x-osp-packagename", "com.samsung.android.bixby.agent");
        hashMap.put("x-osp-packageversion", PackageUtils.getVersionName("com.samsung.android.bixby.agent"));
        return hashMap;
    }

    public static Map<String, String> getAuthHeaders() {
        Map<String, String> commonHeaders = getCommonHeaders();
        // The value is built by string concatenation, so a null stored token yields the text
        // "Bearer null".
        commonHeaders.put("authorization", "Bearer " + SamsungAccountStore.getAuthToken());
        commonHeaders.put("x-osp-userId", SamsungAccountStore.getUserId());
        return commonHeaders;
    }
}
