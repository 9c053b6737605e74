/*
 * Sends broadcasts asking a system UI receiver to allow or block expanding the quick panel for one
 * activity, naming it by component in the "componentName" extra; both calls restrict delivery to
 * receivers holding the same permission string.
 */
package androidx.wear.utils;

import android.app.Activity;
import android.content.Intent;

public class SeslQuickPanelUtil {
    public SeslQuickPanelUtil() {
    }

    public static void enableExpandQuickpanel(Activity activity) {
        Intent i = new Intent("com.google.android.apps.wearable.systemui.ENABLE_EXPAND_QUICK_PANEL");
        i.putExtra("componentName", activity.getComponentName());
        activity.sendBroadcast(i, "com.google.android.apps.wearable.systemui.permission.DISABLE_EXPAND_QUICK_PANEL");
    }

    public static void disableExpandQuickpanel(Activity activity) {
        Intent i = new Intent("com.google.android.apps.wearable.systemui.DISABLE_EXPAND_QUICK_PANEL");
        i.putExtra("componentName", activity.getComponentName());
        activity.sendBroadcast(i, "com.google.android.apps.wearable.systemui.permission.DISABLE_EXPAND_QUICK_PANEL");
    }
}
