/*
 * Reports accessibility state on the generic platform with fixed answers, so no screen reader is
 * ever reported as enabled.
 */
package com.samsung.android.bixby.agent.vendor.aosp;

import android.content.Context;

import com.samsung.android.bixby.agent.location.util.AccessibilityControl;
import com.samsung.android.bixby.agent.vendor.AccessibilityService;

public class AospAccessibiltyService implements AccessibilityService, AccessibilityControl {
    @Override
    public boolean isScreenReaderEnabled(Context context) {
        return false;
    }

    @Override
    public boolean isEnabled(Context context) {
        // Delegates, so this also always returns false.
        return isScreenReaderEnabled(context);
    }
}
