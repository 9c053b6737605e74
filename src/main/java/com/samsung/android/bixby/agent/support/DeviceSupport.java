/*
 * Decides whether the overlay feature is supported. It needs on-device mode enabled, a SEP version
 * of at least 4.0, and a device that is neither a home hub nor a headless HC.
 */
package com.samsung.android.bixby.agent.support;

import android.content.Context;

import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.g1.OnDevicePackageManager;
import com.samsung.android.bixby.agent.location.util.Vendor;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceSupport {

    public static final DeviceSupport INSTANCE = new DeviceSupport();
    private static final boolean CLOSE = false;

    private DeviceSupport() {
    }

    private final boolean isExcludedDevice() {
        return FeatureFlag.IS_HOME_HUB_SUPPORTED.isEnabled() || FeatureFlag.IS_HEADLESS_HC.isEnabled();
    }

    public final boolean isOverlayAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return OnDevicePackageManager.getInstance().isOnDeviceEnabled() && Vendor.getPropertyControl().getSepVersion(context) >= 4.0f && !isExcludedDevice();
    }

    public final boolean isDisabled() {
        // CLOSE is a constant false, so this always returns false.
        return CLOSE;
    }

}
