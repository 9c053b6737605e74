/*
 * Static helpers that map on-device-testing actions and requests to stored states and then push
 * those states out. Per-service state lives in OnDeviceTestingData. Each update first sets and
 * posts the new state, then tells its target: the local provider for this device, a message
 * through SettingsUtils for other devices, or nothing for updateStateLocally. Unknown actions map
 * to an empty state and change nothing.
 */
package com.samsung.android.bixby.settings.devoptions.ondevicetesting;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.settings.util.SettingsUtils;

import java.util.List;

class OnDeviceTestingUtils {
    private static String supportedPrefix = "OnDeviceTestingSupported:";

    static String getCesHost(String serviceId) {
        return OnDeviceTestingData.getInstance().getCesHost(serviceId);
    }

    /**
     * Returns the text after the prefix in the first entry that contains it; for example, a list
     * holding "OnDeviceTestingSupported:true" gives "true". With no match the result is the empty
     * string.
     */
    static String findSupportedValue(List<String> list) {
        return list.stream()
                .filter(s -> s.contains(supportedPrefix))
                .findFirst()
                .orElse("")
                .replace(supportedPrefix, "");
    }

    static String getRevisionId(String serviceId) {
        return OnDeviceTestingData.getInstance().getRevisionId(serviceId);
    }

    static String getState(String serviceId) {
        return OnDeviceTestingData.getInstance().getState(serviceId);
    }

    /**
     * Maps the uppercase actions used by the notify and local paths; LOGOUT yields NONE. Any other
     * action yields "", which callers treat as a reason to do nothing.
     */
    private static String actionToState(String action) {
        switch (action) {
            case "ACTIVATE":
                return "ACTIVATING";
            case "ENABLE":
                return "ENABLED";
            case "DISABLE":
                return "DISABLED";
            case "LOGOUT":
                return "NONE";
            default:
                return "";
        }
    }

    /**
     * Lowercase counterpart for provider requests, with the same four states and "" for any other
     * request.
     */
    private static String requestToState(String request) {
        switch (request) {
            case "activate":
                return "ACTIVATING";
            case "enable":
                return "ENABLED";
            case "disable":
                return "DISABLED";
            case "logout":
                return "NONE";
            default:
                return "";
        }
    }

    private static boolean isActivateAction(String action) {
        return TextUtils.equals(action, "activate");
    }


    static boolean isActivating(String odtState) {
        return TextUtils.equals(odtState, "ACTIVATING");
    }

    static boolean isDisabled(String odtState) {
        return TextUtils.equals(odtState, "DISABLED");
    }

    static boolean isEnabled(String odtState) {
        return TextUtils.equals(odtState, "ENABLED");
    }

    /**
     * ACTIVATING does not count as active; only ENABLED or DISABLED do.
     */
    static boolean isActive(String odtState) {
        return isEnabled(odtState) || isDisabled(odtState);
    }

    private static boolean isMobile(String deviceType) {
        return TextUtils.equals(deviceType, "mobile");
    }

    static boolean isLoggedOut(String odtState) {
        return TextUtils.equals(odtState, "NONE");
    }

    static boolean needsRegistration(Device device, String capsuleId) {
        // The condition groups as (mobile and not this device) or empty capsuleId, so an empty
        // capsule id needs registration for any device type.
        return (isMobile(device.getDeviceType()) && !isCurrentDevice(device.getServiceId())
                || TextUtils.isEmpty(capsuleId));
    }

    static boolean isCurrentDevice(String serviceId) {
        // This device is recognized by comparing serviceId with the cached provisioning value.
        // Under TextUtils.equals, two nulls also count as equal.
        return TextUtils.equals(ProvisionDataManager.getCachedProvisionValue(), serviceId);
    }

    static boolean isWatch(String deviceType) {
        return TextUtils.equals(deviceType, "watch");
    }

    static void updateStateAndCallProvider(Context context, String request, String serviceId) {
        String revisionId = getRevisionId(serviceId);
        updateStateAndCallProviderWithRevision(context, request, revisionId, serviceId);
    }

    static void updateStateAndCallProviderWithRevision(Context context, String request,
                                                       String revisionId, String serviceId) {
        String odtState = requestToState(request);

        if (TextUtils.isEmpty(odtState)) {
            return;
        }

        // State is set and posted before the provider call, so observers see the new state even if
        // the call below throws.
        OnDeviceTestingData.getInstance().setState(serviceId, odtState);
        OnDeviceTestingData.getInstance().postState(serviceId, odtState);

        try {
            Bundle bundle = new Bundle();
            bundle.putString("revisionId", revisionId);
            bundle.putString("cesHost", getCesHost(serviceId));
            // localActivate is true only for the "activate" request, and the request string itself
            // is passed as the provider method.
            bundle.putBoolean("localActivate", isActivateAction(request));
            context.getContentResolver()
                    .call(Uri.parse("content://com.samsung.android.bixby.agent.odt.OnDeviceTestingProvider"),
                            request, null, bundle);
        } catch (Exception ex) {
            // Provider failures are logged and swallowed, and the state change above is not rolled
            // back.
            LogModule.Settings.error("OnDeviceTestingUtils", "updateStateAndCallOdtProvider : " + ex.toString());
        }
    }

    static void updateStateAndNotify(String action, String serviceId) {
        String revisionId = getRevisionId(serviceId);
        updateStateAndNotifyWithRevision(action, revisionId, serviceId);
    }

    static void updateStateAndNotifyWithRevision(String action, String revisionId, String serviceId) {
        String odtState = actionToState(action);

        if (TextUtils.isEmpty(odtState)) {
            return;
        }

        OnDeviceTestingData.getInstance().setState(serviceId, odtState);
        OnDeviceTestingData.getInstance().postState(serviceId, odtState);
        // Other devices learn of the change through a message carrying the action, revision and
        // CES host instead of a provider call.
        SettingsUtils.sendOdtMessage(action, revisionId, getCesHost(serviceId), serviceId);
    }

    static void updateStateLocally(String action, String serviceId) {
        String odtState = actionToState(action);

        if (TextUtils.isEmpty(odtState)) {
            return;
        }

        OnDeviceTestingData.getInstance().setState(serviceId, odtState);
        OnDeviceTestingData.getInstance().postState(serviceId, odtState);
    }

    static int getRequestCode() {
        return 3003;
    }

}
