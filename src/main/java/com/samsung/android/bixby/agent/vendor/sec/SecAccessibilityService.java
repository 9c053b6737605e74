/*
 * Reports whether the screen reader is on by delegating to
 * VendorSecApiWrapper.isScreenReaderEnabled, after turning a null context into a logged error and
 * false.
 */
package com.samsung.android.bixby.agent.vendor.sec;

import android.content.Context;

import com.samsung.android.bixby.agent.location.util.AccessibilityControl;
import com.samsung.android.bixby.agent.location.util.VendorLog;

public class SecAccessibilityService implements AccessibilityControl {

    @Override
    public boolean isEnabled(Context context) {
        if (context == null) {
            VendorLog.error("SecAccessibilityService", "Null context");
            return false;
        }

        return VendorSecApiWrapper.isScreenReaderEnabled(context);
    }
}
