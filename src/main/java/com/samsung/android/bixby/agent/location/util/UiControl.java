package com.samsung.android.bixby.agent.location.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;

import java.util.List;

/**
 * Window, view, panel and app-list operations, supplied by the vendor factory that Vendor selects.
 */
public interface UiControl {
    void showToast(Context context, String string);

    int getDisplayId();

    void setGravity(WindowManager.LayoutParams params);

    void hideView(View view);

    void exitApplication(Context ctx);

    void setFullScreen(WindowManager.LayoutParams params);

    void showView(View view);

    void applyWindowParams(WindowManager.LayoutParams params);

    String getTopPackage();

    void setTouchable(WindowManager.LayoutParams params);

    List<ActivityManager.RunningTaskInfo> getRunningTasks(Context context);

    List<AppInfo> getAppList();

    void setLaunchTaskId(Intent intent, int taskId);

    void removeWindowFlags(WindowManager.LayoutParams params);

    void showPanel(Context context);

    boolean isForeground(Context context);

    void dismissPanel(Context context);

    int getStatusBarHeight(Context context);

    void addWindowFlags(WindowManager.LayoutParams params);

    boolean isScreenLocked(Context context);

    void setWindowType(WindowManager.LayoutParams params);

    int getOrientation();

    boolean isPackageInstalled(String s);

    Drawable loadAppIcon(Context context, String packageName);

    String getCurrentActivity();

    void animateView(View view, int type, float value, int duration);

    /**
     * Whether the vendor's voice input can take dictation; DictationManager checks it before it
     * starts one. Vendors without a check of their own support it.
     */
    default boolean isDictationSupported(Context context) {
        return true;
    }

    /**
     * Registers the view for the vendor's hover styling; vendors without one leave it as it is.
     */
    default void register(View view) {
    }

    /**
     * Applies the vendor's icon style to the view; vendors without one leave it as it is.
     */
    default void applyIconStyle(View view) {
    }

    /**
     * Only name and package are required. The state flags stay false unless an implementation
     * overrides them.
     */
    interface AppInfo {
        String getName();

        String getPackageName();

        /**
         * Every entry of the visible window list is visible unless an implementation says
         * otherwise.
         */
        default boolean isVisible() {
            return true;
        }

        default boolean isFocused() {
            return false;
        }

        default boolean isForeground() {
            return false;
        }

        default boolean isLastFocused() {
            return false;
        }
    }

}
