/*
 * Asks the system accessibility manager whether a screen reader is on by calling a vendor method
 * through reflection, and reports false when that fails.
 */
package com.samsung.android.bixby.agent.vendor.sec;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import com.samsung.android.bixby.agent.vendor.AccessibilityService;
import com.samsung.android.bixby.agent.vendor.LogVendor;

import java.lang.reflect.Method;

public class SecAccessibiltyService implements AccessibilityService {
    private static final String TAG = "SecAccessibiltyService";

    @Override
    public boolean isScreenReaderEnabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        boolean ret = false;

        try {
            Class<?> clazz = manager.getClass();
            // The method is resolved by name at run time, so a missing method or a failing call is
            // logged and the result stays false.
            Method method = clazz.getMethod("semIsScreenReaderEnabled");
            ret = (Boolean) method.invoke(manager);

        } catch (Exception e) {
            LogVendor.e(TAG, e.getMessage());
        }
        return ret;
    }
}
