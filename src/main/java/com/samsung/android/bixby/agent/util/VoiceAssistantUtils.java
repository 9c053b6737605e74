/*
 * Detects whether a TalkBack-style screen reader is on and speaks short announcements through the
 * accessibility framework. The announcement path loads a string resource from the shared
 * application context, checks that accessibility is enabled, then posts a delayed announcement
 * event to the caller's Handler. The detection path parses the secure setting listing enabled
 * accessibility services into ComponentNames and compares them with three known TalkBack
 * components.
 */
package com.samsung.android.bixby.agent.util;

import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.common.CommonContextHolder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class VoiceAssistantUtils {

    /**
     * Both play wrappers resolve a localized string and hand it to playTalkback; they throw
     * NullPointerException if no application context is held.
     */
    public static void playBixbyClose(Handler handler) {
        String text = Objects.requireNonNull(CommonContextHolder.getApplicationContext()).getString(R.string.talkback_bixby_close);
        playTalkback(text, handler);
    }

    public static void playBixbyStandby(Handler handler) {
        String text = Objects.requireNonNull(CommonContextHolder.getApplicationContext()).getString(R.string.talkback_bixby_standby);
        playTalkback(text, handler);
    }

    public static void playTalkback(final String text, Handler handler) {
        final Context context = Objects.requireNonNull(CommonContextHolder.getApplicationContext());
        final AccessibilityManager accessibilityManager = (AccessibilityManager)
                context.getSystemService(Context.ACCESSIBILITY_SERVICE);

        // While accessibility is off or the manager is unavailable, nothing is posted, so no
        // announcement is queued for later.
        if (accessibilityManager == null || !accessibilityManager.isEnabled()) {
            return;
        }

        // The event is sent 500 ms later on the given handler's thread; the text and context are
        // captured now, so each call announces its own text.
        handler.postDelayed(() -> {
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            // Clearing first guarantees that the event carries only this announcement text.
            event.getText().clear();
            event.getText().add(text);
            event.setPackageName(context.getPackageName());
            accessibilityManager.sendAccessibilityEvent(event);
        }, 500);
    }


    /**
     * Returns true if any one of the three components below appears in the enabled-services
     * setting; the checks stop at the first match.
     */
    public static boolean isVoiceAssistantEnabled(Context context) {
        // Talkback component names
        String talkbackClassName = "com.samsung.android.app.talkback.TalkBackService";
        String talkbackPkgName = "com.samsung.android.app.talkback/" + talkbackClassName;
        // The leading dot in ".TalkBackService" makes unflattenFromString prefix the package name,
        // giving com.google.android.marvin.talkback.TalkBackService.
        String googleTalkbackName = "com.google.android.marvin.talkback/.TalkBackService";
        String samsungTalkbackServiceName = "com.samsung.accessibility/" + talkbackClassName;

        return isAccessibilityServiceEnabled(context, talkbackPkgName)
                || isAccessibilityServiceEnabled(context, googleTalkbackName)
                || isAccessibilityServiceEnabled(context, samsungTalkbackServiceName);
    }

    /**
     * Interpret the flattenedName of component and check whether the accessibility service is enabled or not.
     *
     * @param context
     * @param flattenedName
     * @return Whether the accessibility service is enabled or not.
     */
    public static boolean isAccessibilityServiceEnabled(Context context, String flattenedName) {
        // unflattenFromString returns null when the string has no '/'; a null component never
        // equals a parsed entry, so the result is then false.
        ComponentName component = ComponentName.unflattenFromString(flattenedName);
        return isAccessibilityServiceEnabled(context, component);
    }

    /**
     * Check whether the accessibility service is enabled or not by using the provided component name.
     *
     * @param context
     * @param component
     * @return Whether the accessibility service is enabled or not.
     */
    public static boolean isAccessibilityServiceEnabled(Context context, ComponentName component) {
        Set<ComponentName> enabledServices = getEnabledServicesFromSettings(context);

        // An empty set, including the case where the setting is absent, yields false without
        // looping.
        if (enabledServices.isEmpty()) {
            return false;
        }

        for (ComponentName enabledService : enabledServices) {
            if (enabledService.equals(component)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Get the set of 'ComponentName' of enabled accessibility services from the Settings.
     *
     * @param context
     * @return Set of enabled accessibility service's componentName
     */
    public static Set<ComponentName> getEnabledServicesFromSettings(Context context) {
        // The setting holds flattened names joined by ':'. For example, "a.b/.S:c.d/c.d.T" gives
        // two components; the value is null when the setting is absent.
        String enabledServicesSetting = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabledServicesSetting == null) {
            return Collections.emptySet();
        }

        Set<ComponentName> enabledServices = new HashSet<>();

        TextUtils.SimpleStringSplitter simpleStringSplitter = new TextUtils.SimpleStringSplitter(':');
        simpleStringSplitter.setString(enabledServicesSetting);

        while (simpleStringSplitter.hasNext()) {
            String componentNameString = simpleStringSplitter.next();
            ComponentName enabledService = ComponentName.unflattenFromString(componentNameString);
            // Entries that fail to parse are skipped, and the HashSet collapses duplicate
            // components.
            if (enabledService != null) {
                enabledServices.add(enabledService);
            }
        }

        return enabledServices;
    }
}
