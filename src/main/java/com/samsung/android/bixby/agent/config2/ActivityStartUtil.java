/*
 * Decides whether an activity may be started from accessibility state: above Android Q it asks the
 * vendor accessibility control, and on Q and below it checks whether TalkBack is enabled.
 */
package com.samsung.android.bixby.agent.config2;

import android.content.Context;
import android.os.Build;

import com.samsung.android.bixby.agent.common.util.accessibility.AccessibilityUtils;
import com.samsung.android.bixby.agent.location.util.Vendor;

public class ActivityStartUtil {
    public static boolean canStartActivity(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return Vendor.getAccessibilityControl().isEnabled(context);
        } else {
            return AccessibilityUtils.isTalkBackEnabled(context);
        }
    }
}
