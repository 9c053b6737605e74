/*
 * Works out which app window the user is looking at and reports it as a UiControl.AppInfo or a
 * package name. On a folded device with the front-display flag set, and in the dual display state,
 * it picks the running task with the latest focus-gain time on one display. Otherwise it scans the
 * vendor window list in order. It prefers a focused window, then the last foreground one, then the
 * first visible one, skipping the agent's own windows and the system chooser unless told
 * otherwise.
 */
package com.samsung.android.bixby.agent.common.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.location.util.ConfigurationControl;
import com.samsung.android.bixby.agent.location.util.UiControl;
import com.samsung.android.bixby.agent.location.util.Vendor;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class VisiblePackageFinder {

    @Nullable
    public static String getFocusedPackageName() {
        final UiControl.AppInfo appInfo;

        if (DeviceInfoUtils.isBloomFamilyFolded() &&
                FeatureFlag.SHOULD_LAUNCH_ACTIVITY_ON_FRONT_DISPLAY.isEnabled()) {
            appInfo = getFocusedWindowInfoOnBloomFrontDisplay();
        } else {
            appInfo = getFocusedWindowInfo(false);
        }

        // Returns an empty string rather than null when no window is found. A task without a top
        // activity also gives an empty package name.
        String packageName;
        if (appInfo == null) {
            packageName = "";
        } else {
            LogModule.Common.info("VisiblePackageFinder", "findFocusedPackage() - Selected App Package :" + appInfo.getPackageName());
            packageName = appInfo.getPackageName();
        }
        return packageName;
    }

    @Nullable
    public static String getFocusedPackageForMusicRecognition() {
        String packageName;
        // Passing true lets the agent's own windows be chosen here.
        final UiControl.AppInfo appInfo = getFocusedWindowInfo(true);

        if (appInfo == null) {
            packageName = "";
        } else {
            LogModule.Common.info("VisiblePackageFinder", "findFocusedPackageForMusicRecognition() - Selected App Package :" + appInfo.getPackageName());
            packageName = appInfo.getPackageName();
        }
        return packageName;
    }

    @Nullable
    public static UiControl.AppInfo getFocusedWindowInfo(boolean includingVa) {
        UiControl.AppInfo focusedInfo = null;
        UiControl.AppInfo selectedInfo = null;
        List<UiControl.AppInfo> windowInfos;
        List<UiControl.AppInfo> visibleWindowInfos = new ArrayList<>();

        final Context context = ContextHolder.getContext();
        // In the dual display state the window list is not scanned at all. The answer comes only
        // from the task lookup on display 2, which is null when that mode's flag is off.
        if (context != null
                && DeviceInfoUtils.getServiceInfo(context) == ConfigurationControl.DexState.DUAL) {
            LogModule.Common.info("VisiblePackageFinder", "getFocusedWindowInfo() - Find focused window in DexMode");
            focusedInfo = getDexFocusedWindowInfo(context);
        } else {
            windowInfos = Vendor.getUiControl().getAppList();

            for (UiControl.AppInfo info: windowInfos) {
                // Visible named windows are collected before the focus checks, so the fallback
                // list can include the agent's own windows even when includingVa is false.
                if (info.getName() != null && info.isVisible()) {
                    visibleWindowInfos.add(info);
                }

                if (!info.isFocused()) {

                    if (!info.isForeground()) {
                        continue;
                    }

                    // Each later qualifying foreground window overwrites selectedInfo, so the last
                    // one in list order wins. Example: A and B are foreground and unfocused, and C
                    // is a focused agent window. With includingVa false, selectedInfo ends as B, C
                    // is passed over, and B is returned.
                    if (includingVa || !isBixbyWindow(info)) {
                        if (!isChooserActivity(info)) {
                            selectedInfo = info;
                        }
                    }
                } else {
                    LogModule.Common.debug("VisiblePackageFinder", "Actually focused package ["
                            + info.getPackageName() + "] contains " + info.getName());
                    // A focused window that is excluded does not end the loop, so a later focused
                    // window can still be taken.
                    if (includingVa || !isBixbyWindow(info)) {
                        focusedInfo = info;
                        break;
                    }
                }
            }

            if (focusedInfo == null) {
                if (selectedInfo != null) {
                    focusedInfo = selectedInfo;
                } else {
                    for (UiControl.AppInfo info: visibleWindowInfos) {
                        if (!isChooserActivity(info)) {
                            focusedInfo = info;
                            break;
                        }
                    }
                }
            }
        }
        return focusedInfo;
    }

    @Nullable
    public static UiControl.AppInfo getFocusedWindowInfoOnBloomFrontDisplay() {
        final Context context = ContextHolder.getContext();
        if (context == null) {
            LogModule.Common.info("VisiblePackageFinder", "getFocusedWindowInfoOnBloomFrontDisplay() context null");
            return null;
        }

        return findLastFocusedWindow(context, 1);
    }

    @Nullable
    private static UiControl.AppInfo getDexFocusedWindowInfo(@NonNull Context context) {
        return findLastFocusedWindow(context, 2);
    }

    /**
     * Find the recent focus window, checking lastGainFocusTime attribute.
     *
     * @param targetDisplayId display to search, 1 for the Bloom front display, 2 for DeX
     */
    @Nullable
    private static UiControl.AppInfo findLastFocusedWindow(@NonNull Context context, int targetDisplayId) {
        // Display 2 is searched only when its feature flag is on; display 1 is always searched.
        if (targetDisplayId == 2 && !FeatureFlag.SUPPORT_DEX.isEnabled()) {
            return null;
        }

        long lastFocusTime = 0L;
        ActivityManager.RunningTaskInfo lastGainFocusTask = null;

        try {
            List<ActivityManager.RunningTaskInfo> runningTasks = Optional.ofNullable(((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(30)).orElseGet(ArrayList::new);
            for (ActivityManager.RunningTaskInfo task : runningTasks) {

                // Both fields are read by reflection. A missing field or a null service ends the
                // scan early but keeps the best task found before that point.
                long lastGainFocusTime = (long) task.getClass().getField("lastGainFocusTime").get(task);
                int displayId = (int) task.getClass().getField("displayId").get(task);

                // The strict comparison keeps the first of equal times and never picks a task
                // whose time is zero or less.
                if (displayId == targetDisplayId && lastFocusTime < lastGainFocusTime) {
                    lastFocusTime = lastGainFocusTime;
                    lastGainFocusTask = task;
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException | NullPointerException e) {
            LogModule.Common.info("VisiblePackageFinder", "getting window from runningTaskInfo exception " + e.getMessage());
        }

        if (lastGainFocusTask == null) {
            LogModule.Common.info("VisiblePackageFinder", "unsupported sep version - can't find last focused window");
            return null;
        }

        ComponentName componentName = lastGainFocusTask.topActivity;
        if (componentName == null) {
            componentName = new ComponentName("", "");
        }

        LogModule.Common.info("VisiblePackageFinder", "last focused window package name = " + componentName.getPackageName());
        ComponentName window = componentName;
        // Only getName and getPackageName are overridden, returning the top activity's class and
        // package names.
        return new UiControl.AppInfo() {
            @Override
            public String getName() {
                return window.getClassName();
            }

            @Override
            public String getPackageName() {
                return window.getPackageName();
            }
        };
    }

    @Nullable
    public static String getTopPackageName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task and uses its top activity; the result is null when the list is
        // empty or that activity is missing.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        String result = null;

        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity != null) {
                result = topActivity.getPackageName();
            }
        }
        return result;
    }

    private static boolean isBixbyWindow(@NonNull UiControl.AppInfo info) {
        // True only for names that contain both the agent package and one of the listed window
        // class names.
        return info.getName() != null
                && info.getName().contains("com.samsung.android.bixby.agent")
                && (info.getName().contains("ConversationWindow")
                || info.getName().contains("QuickCommandExecutionWindow")
                || info.getName().contains("FlexCapsuleWindow")
                || info.getName().contains("FlexLightboxWindow")
                || info.getName().contains("TypingCommandWindow")
                || info.getName().contains("ForegroundDummyWindow"));
    }

    private static boolean isChooserActivity(@NonNull UiControl.AppInfo info) {
        // Matches the system chooser by the android package and a class name containing
        // ChooserActivity.
        return "android".equals(info.getPackageName()) && info.getName().contains("ChooserActivity");
    }

}
