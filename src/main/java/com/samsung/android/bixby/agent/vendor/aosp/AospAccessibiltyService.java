package com.samsung.android.bixby.agent.vendor.aosp;

import android.content.Context;

import com.samsung.android.bixby.agent.vendor.AccessibilityService;

/**
 * Screen reader state is never queried here, so callers always see false.
 */
public class AospAccessibiltyService implements AccessibilityService {
    @Override
    public boolean isScreenReaderEnabled(Context context) {
        return false;
    }
}
