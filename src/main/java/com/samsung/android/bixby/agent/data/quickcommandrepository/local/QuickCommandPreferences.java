/*
 * Static accessors over three SharedPreferences stores. A clearable quick-command file holds
 * simulation state. A permanent file holds preset flags, original simulation titles and the last
 * sync time. The app's default preferences hold a list page index. Each store is reopened through
 * the application context on every call, and writes use apply, so memory is updated at once, the
 * disk write happens later and nothing is returned.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class QuickCommandPreferences {

    /**
     * Empties the clearable store and hands further clearing to PreferenceHelper; the permanent
     * store is not cleared by this method itself.
     */
    public static void clearAll() {
        getPreferences().edit().clear().apply();
        PreferenceHelper.clearQuickCommandPreferences();
    }

    private static SharedPreferences getPreferences() {
        return NetUtils.getAppContext().getSharedPreferences(
                "quickcommand_preference",
                Context.MODE_PRIVATE);
    }

    private static SharedPreferences getPermanentPreferences() {
        return NetUtils.getAppContext().getSharedPreferences(
                "quickcommand_permanent_preference",
                Context.MODE_PRIVATE);
    }

    private final static String KEY_SIMULATION_COMMANDS = "key_simulation_commands";

    private final static String KEY_SIMULATION_TITLE = "key_simulation_title";

    private final static String KEY_SIMULATION_ORIGINAL_TIMESTAMP = "key_simulation_original_timestamp";

    public static void setSimulationCommands(String cmd) {
        getPreferences().edit().putString(KEY_SIMULATION_COMMANDS, cmd).apply();
    }

    public static void setSimulationTitle(String title) {
        getPreferences().edit().putString(KEY_SIMULATION_TITLE, title).apply();
    }

    public static void setSimulationOriginalTimestamp(boolean isOriginal) {
        getPreferences().edit().putBoolean(KEY_SIMULATION_ORIGINAL_TIMESTAMP, isOriginal).apply();
    }

    public static String getSimulationCommands() {
        // Returns an empty string when nothing was stored, which is the same value resetSimulation
        // writes, so a reset cannot be told apart from a key that was never set.
        return getPreferences().getString(KEY_SIMULATION_COMMANDS, "");
    }

    public static String getSimulationTitle() {
        return getPreferences().getString(KEY_SIMULATION_TITLE, "");
    }

    public static boolean isSimulationOriginalTimestamp() {
        return getPreferences().getBoolean(KEY_SIMULATION_ORIGINAL_TIMESTAMP, false);
    }

    /**
     * Writes back the same defaults the getters return for missing keys: false and two empty
     * strings.
     */
    public static void resetSimulation() {
        setSimulationOriginalTimestamp(false);
        setSimulationCommands("");
        setSimulationTitle("");
    }

    private final static String KEY_SIMULATION_RUN_QUICKLY = "key_simulation_run_quickly";

    public static void setSimulationRunQuickly(boolean enabled) {
        getPreferences().edit().putBoolean(KEY_SIMULATION_RUN_QUICKLY, enabled).apply();
    }

    public static boolean isSimulationRunQuickly() {
        return getPreferences().getBoolean(KEY_SIMULATION_RUN_QUICKLY, false);
    }

    /**
     * Reads the app's default preferences instead of the quick-command stores, so the clear that
     * clearAll applies to its own store leaves this page index in place.
     */
    public static int getLastPage(Context context, int defaultPage) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(
                "quick_command_list_activity_last_page",
                defaultPage);
    }

    public static void setLastPage(Context context, int lastPage) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("quick_command_list_activity_last_page", lastPage).apply();
    }

    private final static String KEY_SIMULATION_ORIGINAL_TITLE = "key_simulation_original_title";

    /**
     * Stored as a string set, so duplicate titles collapse and list order is lost; for example [A,
     * B, A] reads back as two entries in no fixed order.
     */
    public static void setSimulationOriginalTitles(List<String> titles) {
        getPermanentPreferences().edit().putStringSet(KEY_SIMULATION_ORIGINAL_TITLE, new HashSet<>(titles)).apply();
    }

    public static List<String> getSimulationOriginalTitles() {
        // Copies the returned set into a new list rather than handing out the set
        // SharedPreferences owns; with nothing stored the list is empty.
        Set<String> set = getPermanentPreferences().getStringSet(KEY_SIMULATION_ORIGINAL_TITLE, new HashSet<>());
        return new ArrayList<>(set);
    }

    private final static String KEY_PRESET_ATTEMPTED = "key_preset_attempted";

    /**
     * Only ever writes true; no method in this class writes false, and clearAll does not clear
     * this store directly.
     */
    public static void setPresetAttempted() {
        getPermanentPreferences().edit().putBoolean(KEY_PRESET_ATTEMPTED, true).apply();
    }

    public static boolean isPresetAttempted() {
        return getPermanentPreferences().getBoolean(KEY_PRESET_ATTEMPTED, false);
    }

    private final static String KEY_PRESET_DATA = "key_preset_data";

    public static void setPresetData() {
        getPermanentPreferences().edit().putBoolean(KEY_PRESET_DATA, true).apply();
    }

    public static boolean isPresetData() {
        return getPermanentPreferences().getBoolean(KEY_PRESET_DATA, false);
    }

    private final static String KEY_QUICKCOMMAND_LAST_SYNC_TIME = "key_quickcommand_last_sync_time";

    /**
     * QuickCommandDataSyncReceiver compares this value with the companion's last update time to
     * decide whether a retrieve-sync broadcast needs a refresh. It reads as 0 until it is first
     * set.
     */
    public static void setLastSyncTime(long lastSyncTime) {
        getPermanentPreferences().edit().putLong(KEY_QUICKCOMMAND_LAST_SYNC_TIME, lastSyncTime).apply();
    }

    public static long getLastSyncTime() {
        return getPermanentPreferences().getLong(KEY_QUICKCOMMAND_LAST_SYNC_TIME, 0);
    }
}
