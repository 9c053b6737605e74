/*
 * Answers an enabled check for a Context; Vendor.getAccessibilityControl hands out the single
 * platform instance.
 */
package com.samsung.android.bixby.agent.location.util;

import android.content.Context;

public interface AccessibilityControl {
    boolean isEnabled(Context context);
}
