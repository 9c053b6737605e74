package com.samsung.android.bixby.agent.location.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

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

    String getDexExitAction();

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

    String getDexEnterAction();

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
     * Keeps the window resumed while the device is folded; vendors without the flag leave the
     * params unchanged.
     */
    default void addResumeWhenFoldedFlag(WindowManager.LayoutParams params) {
    }

    default void clearResumeWhenFoldedFlag(WindowManager.LayoutParams params) {
    }

    /**
     * Whether the vendor blurs the window behind the view for the given key; vendors without blur
     * answer false, and the background stays as the layout draws it.
     */
    default boolean isBlurSupported(String key) {
        return false;
    }

    default void applyBlur(View view, int radius, float cornerRadius, int color) {
    }

    default void setBlur(View view, int radius, float cornerRadius, int color) {
    }

    default void clearBlur(View view) {
    }

    /**
     * Vendor window attributes for a presentation; vendors without any leave the params unchanged.
     */
    default void applyWindowAttributes(WindowManager.LayoutParams params) {
    }

    default void restoreWindowAttributes(WindowManager.LayoutParams params) {
    }

    /**
     * The window type of the assistant's overlay windows; vendors without a type of their own use
     * the application overlay.
     */
    default int getWindowType() {
        return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    }

    /**
     * Hides the soft keyboard of the view that has it; vendors without a call of their own ask the
     * input method manager.
     */
    default void hideKeyboard(Context context) {
        InputMethodManager imm = context.getSystemService(InputMethodManager.class);
        View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    default boolean isKeyboardShown(Context context) {
        InputMethodManager imm = context.getSystemService(InputMethodManager.class);
        return imm != null && imm.isAcceptingText();
    }

    /**
     * Vendor styling of a placeholder item; vendors without one leave it as it is.
     */
    default void setupPlaceholderView(View view) {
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
