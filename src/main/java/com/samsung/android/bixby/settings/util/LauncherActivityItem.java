/*
 * Pairs a LauncherActivityInfo with a string key in a holder whose fields are set once in the
 * constructor and only read through getters afterwards.
 */
package com.samsung.android.bixby.settings.util;

import android.content.pm.LauncherActivityInfo;

public class LauncherActivityItem {
    private LauncherActivityInfo activityInfo;
    private String key;

    public LauncherActivityItem(LauncherActivityInfo info, String key) {
        this.activityInfo = info;
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    public LauncherActivityInfo getActivityInfo() {
        return this.activityInfo;
    }
}
