/*
 * Wraps platform calls that differ by Android API level behind static checks, so callers need no
 * version tests of their own. It covers edge-to-edge window inset handling from R on, and pinned
 * home-screen shortcuts from O on with a legacy launcher broadcast before that. It also chooses
 * the search package and the accessibility check on either side of Q. Inset setup runs in a fixed
 * order: the activity's content view gets the root callback first, then a given view gets its own
 * animation callback.
 */
package com.samsung.android.bixby.assistanthome.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsets;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.accessibility.AccessibilityUtils;
import com.samsung.android.bixby.agent.location.util.Vendor;

import com.samsung.android.bixby.agent.commonui.insets.RootInsetsCallback;
import com.samsung.android.bixby.agent.commonui.insets.ViewInsetsAnimationCallback;

public class ApiCompatUtils {
    /**
     * From R on, stops the decor from fitting system windows so content draws under the bars and
     * cutout. One callback on the content view then applies those insets and handles keyboard
     * (IME) insets as a separate type. Below R it does nothing.
     */
    public static void setupWindowInsets(Activity activity) {
        if (!isAtLeastR()) {
            return;
        }

        activity.getWindow().setDecorFitsSystemWindows(false);
        View decorView = activity.findViewById(android.R.id.content);
        RootInsetsCallback insetsListener =
                new RootInsetsCallback(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout(),
                        WindowInsets.Type.ime());

        decorView.setWindowInsetsAnimationCallback(insetsListener);
        decorView.setOnApplyWindowInsetsListener(insetsListener);
    }


    /**
     * Calls setupWindowInsets first so the window is already edge-to-edge when the view's own
     * callback is attached. That callback is built for the same bar, cutout and keyboard types.
     * Null arguments are logged and ignored.
     */
    public static void setupInsetsAnimation(Activity activity, View view) {
        if (!isAtLeastR()) {
            return;
        }

        if (activity == null || view == null) {
            LogModule.AssiHome.error("NewApiWrapper", "activity / view is null.");
            return;
        }

        setupWindowInsets(activity);
        view.setWindowInsetsAnimationCallback(
                new ViewInsetsAnimationCallback(
                        view,
                        WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout(),
                        WindowInsets.Type.ime()
                )
        );
    }

    /**
     * Chooses between two search package names by SDK level: R and later get the first, Q and
     * older get the second.
     */
    public static String getSearchPackageName() {
        return Build.VERSION.SDK_INT
                > Build.VERSION_CODES.Q ? "com.samsung.android.scs.ai.search"
                : "com.samsung.android.bixby.service.bixbysearch";
    }

    /**
     * From O on, the title serves as both shortcut id and short label, and the request stops early
     * when pinning is not supported. Below O there is no ShortcutManager, so a legacy
     * INSTALL_SHORTCUT broadcast is sent with duplicate=false, and intentSender is not used. A
     * null context or empty title returns without any request.
     */
    public static void installShortcut(Context context, int iconResId, String title,
                                       Intent targetIntent, IntentSender intentSender) {
        if (context == null) {
            LogModule.AssiHome.error("NewApiWrapper", "installShortcut failed: null context.");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            LogModule.AssiHome.error("NewApiWrapper", "installShortcut failed: null or empty title");
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LogModule.AssiHome.info("NewApiWrapper", "version >= O");
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager == null || !shortcutManager.isRequestPinShortcutSupported()) {
                LogModule.AssiHome.error("NewApiWrapper", "installShortcut failed: ShortcutManager not supported.");
                return;
            }

            ShortcutInfo newShortcutInfo
                    = new ShortcutInfo.Builder(context, title)
                    .setIcon(Icon.createWithResource(context, iconResId))
                    .setIntent(targetIntent)
                    .setShortLabel(title)
                    .setActivity(new ComponentName(context,
                            "com.samsung.android.bixby.assistanthome.AssistantHomeMainActivity"))
                    .build();
            shortcutManager.requestPinShortcut(newShortcutInfo, intentSender);

        } else {
            Intent intent = new Intent();
            intent.putExtra(
                    "android.intent.extra.shortcut.NAME",
                    title);
            intent.putExtra(
                    "android.intent.extra.shortcut.ICON_RESOURCE",
                    Intent.ShortcutIconResource.fromContext(context, iconResId));
            intent.putExtra(
                    "android.intent.extra.shortcut.INTENT",
                    targetIntent);
            intent.putExtra("duplicate", false);
            intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            context.getApplicationContext().sendBroadcast(intent);
        }
    }

    public static boolean isAtLeastP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * Both this and canUseShortcutsLegacy reduce to the same O-or-later test.
     */
    public static boolean canUseShortcuts() {
        return isOreoOrNewer();
    }

    private static boolean isOreoOrNewer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    private static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean canUseShortcutsLegacy() {
        return isOreoOrNewer();
    }

    /**
     * Repeats the checks installShortcut makes before pinning: false below O, for a null context,
     * or when pinning is unsupported. Callers can use it to decide ahead of time whether to offer
     * a shortcut.
     */
    public static boolean isPinShortcutSupported(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        if (context == null) {
            return false;
        }
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        if (shortcutManager == null || !shortcutManager.isRequestPinShortcutSupported()) {
            LogModule.AssiHome.info("NewApiWrapper", "check shortcut failed : ShortcutManager not supported.");
            return false;
        }
        return true;
    }

    /**
     * Above Q, asks the vendor accessibility control whether it is enabled; on Q and older, checks
     * whether TalkBack is on.
     */
    public static boolean isFeatureAvailable(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return Vendor.getAccessibilityControl().isEnabled(context);
        } else {
            return AccessibilityUtils.isTalkBackEnabled(context);
        }
    }
}
