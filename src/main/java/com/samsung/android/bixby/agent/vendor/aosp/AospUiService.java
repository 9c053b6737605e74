/*
 * Implements window and UI hooks for plain Android, mostly as no-ops or fixed values, and keeps no
 * state between calls. showToast writes the message to the primary clipboard. loadAppIcon resolves
 * an icon through PackageManager from either a package name or a package/activity string.
 * getRunningTasks queries ActivityManager, and exitApplication kills the current process.
 */
package com.samsung.android.bixby.agent.vendor.aosp;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.samsung.android.bixby.agent.location.util.UiControl;
import com.samsung.android.bixby.agent.location.util.VendorLog;

import java.util.ArrayList;
import java.util.List;

public class AospUiService implements UiControl {
    @Override
    public void showToast(Context context, String toastMessage) {
        if (context == null) {
            VendorLog.error("AospUiService", "Null context");
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService
                (Context.CLIPBOARD_SERVICE);
        // The clip gets an empty label and the message as its plain text, replacing whatever was
        // on the clipboard before.
        ClipData clip = ClipData.newPlainText("", toastMessage);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    public void setTouchable(WindowManager.LayoutParams layoutParams) {
    }

    @Override
    public void applyWindowParams(WindowManager.LayoutParams layoutParams) {

    }

    @Override
    public void setWindowType(WindowManager.LayoutParams layoutParams) {

    }

    @Override
    public void setGravity(WindowManager.LayoutParams layoutParams) {

    }

    @Override
    public void setFullScreen(WindowManager.LayoutParams layoutParams) {

    }

    @Override
    public void addWindowFlags(WindowManager.LayoutParams layoutParams) {

    }

    @Override
    public void removeWindowFlags(WindowManager.LayoutParams layoutParams) {

    }

    @Override
    public boolean isForeground(Context context) {
        return false;
    }

    @Override
    public void showPanel(Context context) {

    }

    @Override
    public void dismissPanel(Context context) {

    }

    @Override
    public void showView(View view) {

    }

    @Override
    public String getDexEnterAction() {
        return "";
    }

    @Override
    public void hideView(View view) {

    }

    @Override
    public int getOrientation() {
        return 26;
    }

    @Override
    public int getStatusBarHeight(Context context) {
        return VendorAospNewApiWrapper.getOverlayWindowType();
    }

    @Override
    public List<AppInfo> getAppList() {
        // Returns a new empty list on every call, never null, so callers can iterate without a
        // check.
        return new ArrayList<>();
    }

    @Override
    public Drawable loadAppIcon(Context context, String componentName) {
        if (context == null) {
            VendorLog.error("AospUiService", "Null context");
            return null;
        }
        // TextUtils.isEmpty rejects both null and "" before any parsing.
        if (TextUtils.isEmpty(componentName)) {
            VendorLog.error("AospUiService", "Empty componentName");
            return null;
        }
        // Accepts either "package" or "package/activity"
        ComponentName component = null;
        String packageName = componentName;
        if (componentName.contains("/")) {
            // Limit 2 splits only at the first slash: "com.example/.Main" gives package
            // com.example and class .Main, and "a/b/c" keeps "b/c" as the class.
            String[] split = componentName.split("/", 2);
            packageName = split[0];
            component = split.length > 1 ? new ComponentName(packageName, split[1]) : null;
        }
        try {
            // A name with a slash uses that activity's own icon; a bare package name leaves
            // component null and falls back to the application icon.
            if (component != null) {
                return context.getPackageManager().getActivityIcon(component);
            }
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            VendorLog.error("AospUiService", e.toString());
        } catch (OutOfMemoryError error) {
            VendorLog.error("AospUiService", error.toString());
        }
        return null;
    }

    @Override
    public List<ActivityManager.RunningTaskInfo> getRunningTasks(Context context) {
        // At most 20 tasks come back, and on recent Android versions the list is mostly limited to
        // the caller's own tasks.
        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningTasks(20);
    }

    @Override
    public int getDisplayId() {
        return VendorAospNewApiWrapper.getOverlayWindowType();
    }

    @Override
    public String getDexExitAction() {
        return "";
    }

    @Override
    public boolean isScreenLocked(Context context) {
        return false;
    }

    @Override
    public void exitApplication(Context context) {
        // Ends this process immediately, so no lifecycle callbacks or pending work in other
        // threads get to run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void setLaunchTaskId(Intent intent, int i) {

    }

    @Override
    public void animateView(View propertyAnimatorUpdateListener, int duration, float subList, int
            toLog) {

    }

    @Override
    public boolean isPackageInstalled(String packageName) {
        // The answer is false for every package name, whether it is installed or not.
        return false;
    }
}
