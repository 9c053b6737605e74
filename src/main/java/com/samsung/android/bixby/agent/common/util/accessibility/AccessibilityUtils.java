/*
 * Checks whether any of a few fixed accessibility service components is turned on, by reading the
 * system's secure setting of enabled services and parsing it into component names; it also passes
 * the overlay-permission check through to the platform. Each check rereads the setting, so nothing
 * is cached and results follow the current system state.
 */
package com.samsung.android.bixby.agent.common.util.accessibility;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AccessibilityUtils {

    /**
     * The setting holds flattened component names separated by ':', such as
     * "a.b/a.b.Svc:c.d/.Other"; entries that fail to unflatten are dropped, and an absent setting
     * gives an empty immutable set.
     */
    private static Set<ComponentName> getEnabledServices(Context context) {
        String string = Settings.Secure.getString(
                context.getContentResolver(), "enabled_accessibility_services");
        if (string == null) {
            return Collections.emptySet();
        }
        Set<ComponentName> set = new HashSet<>();
        TextUtils.SimpleStringSplitter simpleStringSplitter =
                new TextUtils.SimpleStringSplitter(':');
        simpleStringSplitter.setString(string);
        while (simpleStringSplitter.hasNext()) {
            ComponentName unflattenFromString = ComponentName
                    .unflattenFromString(simpleStringSplitter.next());
            if (unflattenFromString != null) {
                set.add(unflattenFromString);
            }
        }
        return set;
    }

    /**
     * A null componentName never equals an entry, so an unparsable flattened name yields false.
     */
    private static boolean isComponentEnabled(Context context, ComponentName componentName) {
        Set<ComponentName> enabledServices = getEnabledServices(context);
        if (enabledServices.isEmpty()) {
            return false;
        }
        for (ComponentName componentName2 : enabledServices) {
            if (componentName2.equals(componentName)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isFlattenedServiceEnabled(Context context, String flattenedName) {
        return isComponentEnabled(context, ComponentName.unflattenFromString(flattenedName));
    }

    /**
     * Whether the app may draw windows over other apps.
     */
    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * True if any of three fixed components is enabled; the package-relative form "/.X" is
     * expanded by unflattenFromString to the full class name before matching. Each operand rereads
     * the setting, so this can take up to three reads.
     */
    public static boolean isTalkBackEnabled(Context context) {
        return isFlattenedServiceEnabled(context, "com.samsung.android.app.talkback/com.samsung.android.app.talkback.TalkBackService") ||
                isFlattenedServiceEnabled(context, "com.google.android.marvin.talkback/.TalkBackService") ||
                isFlattenedServiceEnabled(context, "com.samsung.accessibility/com.samsung.android.app.talkback.TalkBackService");
    }
}
