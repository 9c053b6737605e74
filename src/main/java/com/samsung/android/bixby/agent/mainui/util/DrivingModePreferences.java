/*
 * Reads and writes driving-mode settings in the private SharedPreferences file
 * "driving_preference": the view type, the driving-mode flag and two separate toast flags. Each
 * call fetches the preferences from the context, so this class caches no state of its own.
 */
package com.samsung.android.bixby.agent.mainui.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tellerix.protos.viv.DrivingModeDisplay;

public class DrivingModePreferences {

    private final Context context;

    public DrivingModePreferences(Context context) {
        this.context = context;
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("driving_preference", Context.MODE_PRIVATE);
    }

    public int getViewType() {
       return getPreferences().getInt("key_view_type", DrivingModeDisplay.DisplayValue.UNRECOGNIZED.getNumber());
    }

    public boolean isDrivingMode() {
        return getPreferences().getBoolean("key_is_driving_mode", false);
    }

    public boolean isShownToast() {
        return getPreferences().getBoolean("key_is_shown_toast", false);
    }

    /**
     * "key_show_toast" is separate from the "key_is_shown_toast" entry that isShownToast reads;
     * each is false until it is set.
     */
    public boolean shouldShowToast() {
        return getPreferences().getBoolean("key_show_toast", false);
    }

    public void setViewType(int viewType) {
        // apply updates the in-memory value at once and writes to disk asynchronously, so a getter
        // called right after already sees the new value.
        getPreferences().edit().putInt("key_view_type", viewType).apply();
    }

    public void setDrivingMode(boolean drivingMode) {
        getPreferences().edit().putBoolean("key_is_driving_mode", drivingMode).apply();
    }

    public void setShownToast(boolean shownToast) {
        getPreferences().edit().putBoolean("key_is_shown_toast", shownToast).apply();
    }

    public void setShowToast(boolean value) {
        getPreferences().edit().putBoolean("key_show_toast", value).apply();
    }

}
