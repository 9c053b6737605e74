/*
 * Exposes a few named runtime values on top of SettingsStore: whether data was cleared, the
 * current popup display id, and the set of message ids marked as running. Its read, write and
 * remove hooks are overridden to go to the shared PreferenceCache singleton, so the values
 * themselves sit in that cache's maps. Its URI getters build per-type paths by appending a row
 * name and "/" to the provider URI from the parent. Only one instance exists; it is built from the
 * first Context passed to getInstance, and later contexts are ignored. The public accessors are
 * synchronized on that instance.
 */
package com.samsung.android.sdk.smp.cache;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.internal.preference.SettingsStore;

import java.util.Set;

public class VariableStore extends SettingsStore {
    /**
     * Row names used only by the URI getters; for example, the boolean path is getProviderUri() +
     * "variable_boolean/".
     */
    private static final String PREFERENCE_ROW_BOOLEAN = "variable_boolean";
    private static final String PREFERENCE_ROW_INTEGER = "variable_integer";
    private static final String PREFERENCE_ROW_STRING_SET = "variable_string_set";
    private static final String PREFERENCE_ROW_DELETE_STRING_SET = "variable_delete_string_set";

    private static final String BOOLEAN_IS_DATA_CLEARED = "is_data_cleared";

    private static final String INTEGER_POPUP_DISPLAY_ID = "popup_current_display_id";

    /**
     * Key of the string set holding the ids of messages currently marked as running; addRunningMid
     * and removeRunningMid change it one id at a time.
     */
    private static final String STRING_SET_RUNNING_REALTIME_MID = "running_realtime_mid_in_fcmservice";

    private static VariableStore instance;

    public static VariableStore getInstance(Context context) {
        if (instance == null) {
            synchronized (VariableStore.class) {
                if (instance == null) {
                    instance = new VariableStore(context);
                }
            }
        }

        return instance;
    }

    private VariableStore(Context context) {
        super(context);
    }

    public synchronized void addRunningMid(String mid) {
        putStringSet(STRING_SET_RUNNING_REALTIME_MID, mid);
    }

    /**
     * Counts distinct ids, because the cache keeps them in a set: adding "m1" twice and then "m2"
     * gives 2, and the count is 0 before any id is added.
     */
    public synchronized int getRunningMidCount() {
        return getStringSet(STRING_SET_RUNNING_REALTIME_MID).size();
    }

    /**
     * Returns -1 until setPopupDisplayId has stored a value.
     */
    public synchronized int getPopupDisplayId() {
        return getInteger(INTEGER_POPUP_DISPLAY_ID, -1);
    }

    public synchronized boolean isDataCleared() {
        return getBoolean(BOOLEAN_IS_DATA_CLEARED, false);
    }

    /**
     * A null or empty id is answered with false without touching the cache.
     */
    public synchronized boolean containsRunningMid(String mid) {
        if (TextUtils.isEmpty(mid)) {
            return false;
        }

        return getStringSet(STRING_SET_RUNNING_REALTIME_MID).contains(mid);
    }

    public synchronized void removeRunningMid(String mid) {
        removeStringSet(STRING_SET_RUNNING_REALTIME_MID, mid);
    }

    public synchronized void setPopupDisplayId(int displayId) {
        putInteger(INTEGER_POPUP_DISPLAY_ID, displayId);
    }

    public synchronized void setDataCleared(boolean value) {
        putBoolean(BOOLEAN_IS_DATA_CLEARED, value);
    }

    /**
     * Reads are served from the in-memory cache, and the Context argument is not used.
     */
    @Override
    protected boolean readBoolean(Context context, String key, boolean defValue) {
        return PreferenceCache.getInstance().getBoolean(key, defValue);
    }

    @Override
    protected String getBooleanUri() {
        return getProviderUri() + PREFERENCE_ROW_BOOLEAN + "/";
    }

    @Override
    protected int readInteger(Context context, String key, int defValue) {
        return PreferenceCache.getInstance().getInteger(key, defValue);
    }

    @Override
    protected String getIntegerUri() {
        return getProviderUri() + PREFERENCE_ROW_INTEGER + "/";
    }

    @Override
    protected String getRemoveStringSetUri() {
        return getProviderUri() + PREFERENCE_ROW_DELETE_STRING_SET + "/";
    }

    /**
     * Hands back the cache's own set for the key; the public methods of this class only read its
     * size or test membership.
     */
    @Override
    protected Set<String> readStringSet(Context context, String key) {
        return PreferenceCache.getInstance().getStringSet(key);
    }

    @Override
    protected String getStringSetUri() {
        return getProviderUri() + PREFERENCE_ROW_STRING_SET + "/";
    }

    @Override
    protected void writeBoolean(Context context, String key, boolean value) {
        PreferenceCache.getInstance().putBoolean(key, value);
    }

    @Override
    protected void writeInteger(Context context, String key, int value) {
        PreferenceCache.getInstance().putInteger(key, value);
    }

    @Override
    protected void writeStringSet(Context context, String key, String value) {
        PreferenceCache.getInstance().putStringSet(key, value);
    }

    @Override
    protected String getLongUri() {
        return null;
    }

    @Override
    protected void removeValue(Context context, String key) {

    }

    @Override
    protected void removeStringSetValue(Context context, String key, String value) {
        // Removing an id that is absent, or from a key that has no set yet, changes nothing.
        PreferenceCache.getInstance().removeStringSet(key, value);
    }

    @Override
    protected String getRemoveUri() {
        return null;
    }

    @Override
    protected long readLong(Context context, String key, long defValue) {
        return 0;
    }

    @Override
    protected String readString(Context context, String key, String defValue) {
        return null;
    }

    @Override
    protected String getStringUri() {
        return null;
    }

    @Override
    protected void writeLong(Context context, String key, long value) {

    }

    @Override
    protected void writeString(Context context, String key, String value) {

    }
}
