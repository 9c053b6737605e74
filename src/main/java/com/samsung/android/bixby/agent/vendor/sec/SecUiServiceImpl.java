/*
 * Implements UiControl with vendor framework calls (sem-prefixed methods, SemWindowManager,
 * SemStatusBarManager, SemFloatingFeature) and, in one method, reflection. The class holds no
 * state, and each method stands alone. Many methods first check their Context, LayoutParams, View
 * or Intent argument for null; on null they log through VendorLog and return a neutral value
 * before making a single framework call. The LayoutParams methods each add or clear one extension
 * flag bit. Window listings are wrapped as AppInfo objects by the nested WindowInfoImpl.
 */
package com.samsung.android.bixby.agent.vendor.sec;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.SemStatusBarManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;

import com.samsung.android.bixby.agent.location.util.UiControl;
import com.samsung.android.bixby.agent.location.util.VendorLog;
import com.samsung.android.content.clipboard.SemClipboardManager;
import com.samsung.android.content.clipboard.data.SemTextClipData;
import com.samsung.android.feature.SemFloatingFeature;
import com.samsung.android.view.SemWindowManager;

import java.util.ArrayList;
import java.util.List;

public class SecUiServiceImpl implements UiControl {

    @Override
    public void addWindowFlags(LayoutParams layoutParams) {
        if (layoutParams == null) {
            VendorLog.error("SecUiService", "Null layoutParams");
            return;
        }
        // Sets bit 0x20000; removeWindowFlags clears the same bit, so the two undo each other.
        layoutParams.semAddExtensionFlags(0x20000);
    }

    /**
     * Accepts a package name or "package/activity". "com.x/com.x.Main" loads that activity's icon,
     * while "com.x" loads the application icon. Returns null for a null context, empty input, an
     * unknown package or activity, an OutOfMemoryError, or a framework without the icon-tray
     * methods.
     */
    @Override
    public Drawable loadAppIcon(Context context, String componentName) {
        int useFontForIcon;
        if (context == null) {
            VendorLog.error("SecUiService", "Null context");
            return null;
        }
        if (TextUtils.isEmpty(componentName)) {
            VendorLog.error("SecUiService", "Empty componentName");
            return null;
        }
        ComponentName componentNameObject = null;
        if (componentName.contains("/")) {
            String[] split = componentName.split("/", 2);
            componentName = split[0];
            if (split.length > 1) {
                componentNameObject = new ComponentName(componentName, split[1]);
            }
        }
        try {
            // This first call also probes for the vendor methods: a NoSuchMethodError means they
            // are absent, so no icon call is tried. Its boolean becomes the 1 or 0 mode passed to
            // either icon call below.
            useFontForIcon = context.getPackageManager().semShouldPackIntoIconTray(componentName) ? 1 : 0;
        } catch (NoSuchMethodError e) {
            VendorLog.error("SecUiService", e.toString());
            return null;
        }
        try {
            if (componentNameObject != null) {
                return context.getPackageManager().semGetActivityIconForIconTray(componentNameObject, useFontForIcon);
            }
            return context.getPackageManager().semGetApplicationIconForIconTray(componentName, useFontForIcon);
        } catch (PackageManager.NameNotFoundException e2) {
            VendorLog.error("SecUiService", e2.toString());
        } catch (OutOfMemoryError e3) {
            VendorLog.error("SecUiService", e3.toString());
        }
        return null;
    }

    @Override
    public int getDisplayId() {
        // Fixed value; no display is queried.
        return 2099;
    }

    /**
     * Always returns a list, never null; it stays empty when the window manager is unavailable or
     * returns no windows.
     */
    @Override
    public List<AppInfo> getAppList() {
        List<AppInfo> appInfos = new ArrayList<>();
        SemWindowManager semWindowManager = SemWindowManager.getInstance();
        if (semWindowManager != null) {
            // Below API 31, or below vendor platform level 120500, the older getVisibleWindowInfo
            // is used. Otherwise getVisibleWindowInfoList is used, and a SecurityException from it
            // is logged and leaves the list empty.
            if (Build.VERSION.SDK_INT < 31 || Build.VERSION.SEM_PLATFORM_INT < 120500) {
                List<SemWindowManager.VisibleWindowInfo> visibleWindowInfoList = semWindowManager.getVisibleWindowInfo();
                if (visibleWindowInfoList != null) {
                    for (SemWindowManager.VisibleWindowInfo visibleWindowInfo : visibleWindowInfoList) {
                        appInfos.add(new WindowInfoImpl(visibleWindowInfo));
                    }
                }
            } else {
                List<SemWindowManager.VisibleWindowInfo> visibleWindowInfoList2 = null;
                try {
                    visibleWindowInfoList2 = semWindowManager.getVisibleWindowInfoList();
                } catch (SecurityException e) {
                    VendorLog.error("SecUiService", e.getMessage());
                }
                if (visibleWindowInfoList2 != null) {
                    for (SemWindowManager.VisibleWindowInfo visibleWindowInfo2 : visibleWindowInfoList2) {
                        appInfos.add(new WindowInfoImpl(visibleWindowInfo2));
                    }
                }
            }
        }
        return appInfos;
    }

    @Override
    public String getDexEnterAction() {
        return VendorSecApiWrapper.getEnterDesktopModeAction();
    }

    @Override
    public int getOrientation() {
        // Reads this floating-feature integer, passing 26 as the default value.
        return SemFloatingFeature.getInstance().getInt("SEC_FLOATING_FEATURE_FRAMEWORK_CONFIG_ROUNDED_CORNER_RADIUS", 26);
    }

    @Override
    public List<ActivityManager.RunningTaskInfo> getRunningTasks(Context context) {
        // Reflection resolves the class and its static getInstance at run time. Any exception,
        // such as a missing class or method or a failure inside the call, is logged and becomes an
        // empty list. The raw cast does not check element types.
        try {
            Class<?> cls = Class.forName("com.samsung.android.multiwindow.MultiWindowManager");
            Object invoke = cls.getMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
            return (List) cls.getDeclaredMethod("getVisibleTasks", new Class[0]).invoke(invoke, new Object[0]);
        } catch (Exception e) {
            VendorLog.error("SecUiService", "error :: " + e.toString());
            return new ArrayList();
        }
    }

    @Override
    public String getDexExitAction() {
        return VendorSecApiWrapper.getExitDesktopModeAction();
    }

    /**
     * Reports whether the status-bar panel is expanded; false when the context or the status-bar
     * service is missing.
     */
    @Override
    public boolean isForeground(Context context) {
        if (context == null) {
            VendorLog.error("SecUiService", "Null context");
            return false;
        }
        SemStatusBarManager semStatusBarManager = (SemStatusBarManager) context.getSystemService("sem_statusbar");
        if (semStatusBarManager == null) {
            VendorLog.error("SecUiService", "SEM_STATUS_BAR_SERVICE not found");
            return false;
        }
        return semStatusBarManager.isPanelExpanded();
    }

    @Override
    public boolean isPackageInstalled(String packageName) {
        // No package lookup happens: true only for one fixed literal, false for null and any other
        // input.
        return "google_blur".equals(packageName);
    }

    /**
     * Returns whether the soft input method is currently shown; false only for a null context.
     */
    @Override
    public boolean isScreenLocked(Context context) {
        if (context == null) {
            VendorLog.error("SecUiService", "Null context");
            return false;
        }
        return ((InputMethodManager) context.getSystemService("input_method")).semIsInputMethodShown();
    }

    @Override
    public void setGravity(LayoutParams layoutParams) {
        if (layoutParams == null) {
            VendorLog.error("SecUiService", "Null layoutParams");
            return;
        }
        // Clears bit 0x2000000, the bit setFullScreen sets.
        layoutParams.semClearExtensionFlags(0x2000000);
    }

    @Override
    public void setTouchable(LayoutParams layoutParams) {
        if (layoutParams == null) {
            VendorLog.error("SecUiService", "Null layoutParams");
            return;
        }
        // Sets bit 0x1; no method in this class clears it.
        layoutParams.semAddExtensionFlags(0x1);
    }

    @Override
    public void setWindowType(LayoutParams layoutParams) {
        if (layoutParams == null) {
            VendorLog.error("SecUiService", "Null layoutParams");
            return;
        }
        // Clears bit 0x10000, the bit applyWindowParams sets.
        layoutParams.semClearExtensionFlags(0x10000);
    }

    /**
     * Adds the text to the vendor clipboard as a text clip; nothing happens if that service is
     * unavailable.
     */
    @Override
    public void showToast(Context context, String text) {
        if (context == null) {
            VendorLog.error("SecUiService", "Null context");
            return;
        }
        if (TextUtils.isEmpty(text)) {
            VendorLog.error("SecUiService", "Empty text");
            return;
        }
        SemClipboardManager semClipboardManager = (SemClipboardManager) context.getSystemService("semclipboard");
        SemTextClipData semTextClipData = new SemTextClipData();
        semTextClipData.setText(text);
        if (semClipboardManager != null) {
            semClipboardManager.addClip(context, semTextClipData, null);
        }
    }

    @Override
    public void setLaunchTaskId(Intent intent, int displayId) {
        if (intent == null) {
            VendorLog.error("SecUiService", "Null intent");
            return;
        }
        // Only a null intent is rejected; displayId is forwarded without any check.
        intent.semSetLaunchOverTargetTask(displayId, false);
    }

    /**
     * Wraps one VisibleWindowInfo as an AppInfo; each getter reads the wrapped object's field at
     * call time.
     */
    public static class WindowInfoImpl implements AppInfo {
        private final SemWindowManager.VisibleWindowInfo windowInfo;

        public WindowInfoImpl(SemWindowManager.VisibleWindowInfo visibleWindowInfo) {
            windowInfo = visibleWindowInfo;
        }

        @Override
        public boolean isForeground() {
            // Only window type 1 counts as foreground; every other type gives false.
            return windowInfo.type == 1;
        }

        @Override
        public boolean isLastFocused() {
            return windowInfo.lastFocused;
        }

        @Override
        public boolean isFocused() {
            return windowInfo.focused;
        }

        @Override
        public String getName() {
            return windowInfo.name;
        }

        @Override
        public String getPackageName() {
            return windowInfo.packageName;
        }
    }

    @Override
    public void applyWindowParams(LayoutParams layoutParams) {
        if (layoutParams == null) {
            VendorLog.error("SecUiService", "Null layoutParams");
            return;
        }
        // Sets bit 0x10000; setWindowType clears it again.
        layoutParams.semAddExtensionFlags(0x10000);
    }

    /**
     * Forwards the blur settings unchanged; showView removes them through clearBlurInfo.
     */
    @Override
    public void animateView(View view, int blurType, float alpha, int blurRadius) {
        VendorSecApiWrapper.setBlurInfo(view, blurType, alpha, blurRadius);
    }

    @Override
    public void dismissPanel(Context context) {
        if (context == null) {
            VendorLog.error("SecUiService", "Null context");
            return;
        }
        SemStatusBarManager semStatusBarManager = (SemStatusBarManager) context.getSystemService("sem_statusbar");
        if (semStatusBarManager == null) {
            VendorLog.error("SecUiService", "SEM_STATUS_BAR_SERVICE not found");
            return;
        }
        // Expands the notifications panel; it returns early when the context or the status-bar
        // service is missing.
        semStatusBarManager.expandNotificationsPanel();
    }

    @Override
    public void hideView(View view) {
        if (view == null) {
            VendorLog.error("SecUiService", "Null view");
            return;
        }
        // Sets the hover popup type to 1; the view's visibility is left as it is.
        view.semSetHoverPopupType(1);
    }

    /**
     * Force-stops the package the context belongs to, which is this app's own package.
     */
    @Override
    public void exitApplication(Context context) {
        if (context == null) {
            VendorLog.error("SecUiService", "Null context");
            return;
        }
        ((ActivityManager) context.getSystemService("activity")).semForceStopPackage(context.getPackageName());
    }

    @Override
    public void removeWindowFlags(LayoutParams layoutParams) {
        if (layoutParams == null) {
            VendorLog.error("SecUiService", "Null layoutParams");
            return;
        }
        layoutParams.semClearExtensionFlags(0x20000);
    }

    @Override
    public void setFullScreen(LayoutParams layoutParams) {
        if (layoutParams == null) {
            VendorLog.error("SecUiService", "Null layoutParams");
            return;
        }
        // Sets bit 0x2000000; setGravity clears it again.
        layoutParams.semAddExtensionFlags(0x2000000);
    }

    /**
     * Forces the soft input to hide through the input-method service.
     */
    @Override
    public void showPanel(Context context) {
        if (context == null) {
            VendorLog.error("SecUiService", "Null context");
            return;
        }
        ((InputMethodManager) context.getSystemService("input_method")).semForceHideSoftInput();
    }

    @Override
    public void showView(View view) {
        VendorSecApiWrapper.clearBlurInfo(view);
    }

    /**
     * Returns a window-type constant, not a pixel height: the keyguard-dialog type while locked,
     * otherwise the status-bar type.
     */
    @Override
    public int getStatusBarHeight(Context context) {
        if (isScreenLocked2(context)) {
            return WindowManager.LayoutParams.TYPE_KEYGUARD_DIALOG; // 2009
        }
        return WindowManager.LayoutParams.TYPE_STATUS_BAR; // 2001
    }

    public boolean isScreenLocked2(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(
                Context.KEYGUARD_SERVICE);
        // A missing KeyguardManager counts as locked, so getStatusBarHeight then picks the
        // keyguard-dialog type.
        return keyguardManager == null || keyguardManager.isKeyguardLocked();
    }
}
