/*
 * Stores the SDK's ids, opt-in state, upload timing, notification look and channel ids under fixed
 * key names, and each getter gives its own default when a key is absent. The public getters and
 * setters call typed helpers inherited from SettingsStore, which reach the overridden hooks below.
 * A one-time migration copies values from an older "Sppmt" file, and clearAll drops a fixed list
 * of keys. The public methods are synchronized on the one shared instance.
 */
package com.samsung.android.sdk.smp.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.PushMode;
import com.samsung.android.sdk.smp.SmpManager;
import com.samsung.android.sdk.smp.internal.preference.SettingsStore;
import com.samsung.android.sdk.smp.util.SmpLog;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Typed getters and setters for SDK state, each key with its own default. The SettingsStore read and
 * write hooks below route to PrefsStore, so everything lands in the "SmpPref" file. String sets
 * are unsupported: reads return null, writes and removes do nothing, and their URIs are null.
 */
public class SmpPrefs extends SettingsStore {
    /**
     * Log tag used by the migration's debug message.
     */
    private static final String TAG = "c";

    private static SmpPrefs instance;

    private SmpPrefs(Context context) {
        super(context);
    }

    /**
     * Lazily creates the one instance with double-checked locking, and only the context from the
     * first call is handed to the base class.
     */
    public static SmpPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (SmpPrefs.class) {
                if (instance == null) {
                    instance = new SmpPrefs(context);
                }
            }
        }

        return instance;
    }

    public synchronized void setLastUploadTryTime(long lastUploadTryTime) {
        putLong("last_upload_try_time", lastUploadTryTime);
    }

    public synchronized void setNextPushType(String v) {
        putString("next_push_type", v);
    }

    /**
     * Keys are built per kind, so kind 1 is stored under "chan_1" and kind 2 under "chan_2".
     */
    public synchronized void setChannelId(int channelKind, String channelId) {
        putString("chan_" + channelKind, channelId);
    }

    public synchronized void setDeviceIdFilterSaved(boolean saved) {
        putBoolean("deviceid_filter_saved", saved);
    }

    /**
     * The passed context is used only to reach the PrefsStore singleton, which keeps the
     * application context it was first built with.
     */
    @Override
    protected void removeValue(Context context, String key) {
        PrefsStore.getInstance(context).remove(key);
    }

    public synchronized void setNotiColor(int color) {
        putInteger("noti_color", color);
    }

    public synchronized void setOptIn(boolean optIn) {
        putBoolean("optin", optIn);
    }

    public synchronized void setOptInTime(long optInTime) {
        putLong("optintime", optInTime);
    }

    public synchronized String getAid() {
        return getString("aid", null);
    }

    public synchronized void markPpmtMigrated() {
        putBoolean("ppmt_migr", true);
    }

    /**
     * Returns 10080 until setActivePeriod stores a value, and again after clearAll removes it.
     */
    public synchronized long getActivePeriod() {
        return getLong("activePeriod", 10080L);
    }

    public synchronized void setPrevAppFilters(String appFilters) {
        putString("prev_appfilters", appFilters);
    }

    public synchronized boolean isTracking() {
        return getBoolean("tracking", false);
    }

    public synchronized void setPrevBasic(String basic) {
        putString("prev_basic", basic);
    }

    /**
     * Returns -1 when no config version has been stored, as before the first setConfVersion or
     * after clearAll.
     */
    public synchronized int getConfVersion() {
        return getInteger("confVersion", -1);
    }

    /**
     * Stores the enum constant's name, which getPushMode parses back, and a null mode throws
     * NullPointerException from name().
     */
    public synchronized void setPushMode(PushMode pushMode) {
        putString("push_mode", pushMode.name());
    }

    public synchronized int getFcmServiceRetryCount() {
        // Returns 0 when unset, and clearAll does not remove this key, so a stored count survives
        // it.
        return getInteger("fcm_service_retry_count", 0);
    }

    public synchronized void setPid(String pid) {
        putString("pid", pid);
    }

    /**
     * Returns 0 when no time has been stored, like the other time getters here.
     */
    public synchronized long getInitCompleteTimeForSppForceActivation() {
        return getLong("init_complete_time_for_spp_force_activation_feature", 0);
    }

    public synchronized void setPtype(String ptype) {
        putString("ptype", ptype);
    }

    public synchronized void setRandomSmpidGenerated(boolean generated) {
        putBoolean("random_smpid_generated", generated);
    }

    public synchronized long getLastSetUploadAlarmForInitTime() {
        return getLong("last_set_upload_alarm_for_init_time", 0);
    }

    public synchronized void setSmpFirstUploadTime(long smpFirstUploadTime) {
        putLong("smp_first_upload_time", smpFirstUploadTime);
    }

    public synchronized long getLastUploadCompleteTime() {
        return getLong("last_upload_complete_time", 0);
    }

    public synchronized void setSmpid(String smpid) {
        putString("smpid", smpid);
    }

    public synchronized long getLastUploadTryTime() {
        return getLong("last_upload_try_time", 0);
    }

    public synchronized void setNotiSoundEnabled(boolean enabled) {
        putBoolean("noti_sound_enabled", enabled);
    }

    /**
     * Returns "fcm" when no push type has been stored.
     */
    public synchronized String getNextPushType() {
        return getString("next_push_type", "fcm");
    }

    public synchronized void setNotiSoundUri(String uri) {
        putString("noti_sound_uri", uri);
    }

    /**
     * Returns null when no id was stored for that kind, e.g. getChannelId(3) when only chan_1 and
     * chan_2 were written.
     */
    public synchronized String getChannelId(int channelKind) {
        return getString("chan_" + channelKind, null);
    }

    public synchronized void setSppAppId(String sppAppId) {
        putString("spp_app_id", sppAppId);
    }

    public synchronized int getNotiColor() {
        return getInteger("noti_color", 0);
    }

    public synchronized void setUid(String uid) {
        putString("uid", uid);
    }

    public synchronized String getNotiGroup() {
        return getString("noti_group", null);
    }

    public synchronized void setUploadFailCount(int uploadFailCount) {
        putInteger("upload_fail_count", uploadFailCount);
    }

    public synchronized boolean isOptIn() {
        return getBoolean("optin", false);
    }

    public synchronized void setUploadDelay(long uploadDelay) {
        putLong("uploadDelay", uploadDelay);
    }

    public synchronized long getOptInTime() {
        return getLong("optintime", 0L);
    }

    public synchronized void setUserOptInOption(boolean enabled) {
        putBoolean("user_opt_in_option", enabled);
    }

    /**
     * Defaults to an empty string rather than null, as getPrevBasic does, so a missing value reads
     * as "".
     */
    public synchronized String getPrevAppFilters() {
        return getString("prev_appfilters", "");
    }

    public synchronized void setNotiVibrateEnabled(boolean enabled) {
        putBoolean("noti_vibrate_enabled", enabled);
    }

    public synchronized String getPrevBasic() {
        return getString("prev_basic", "");
    }

    public synchronized void setWebId(String webId) {
        putString("webid", webId);
    }

    /**
     * With nothing stored, the name of FCM_PRIMARY_MODE is parsed instead, and PushMode.parse
     * decides how any stored string maps to a mode.
     */
    public synchronized PushMode getPushMode() {
        return PushMode.parse(getString("push_mode", PushMode.FCM_PRIMARY_MODE.name()));
    }

    public synchronized String getPid() {
        return getString("pid", null);
    }

    public synchronized String getPtype() {
        return getString("ptype", null);
    }

    /**
     * The read hooks pass the caller's default through, so a missing key and a null key both give
     * that default, the latter because PrefsStore checks for null.
     */
    @Override 
    protected boolean readBoolean(Context context, String key, boolean defValue) {
        return PrefsStore.getInstance(context).getBoolean(key, defValue);
    }

    public synchronized long getSmpFirstUploadTime() {
        return getLong("smp_first_upload_time", 0L);
    }

    /**
     * The five non-null URI hooks share the prefix from getProviderUri and differ only in their
     * trailing segment, while the two string-set URI hooks return null.
     */
    @Override 
    protected String getBooleanUri() {
        return getProviderUri() + "pref_boolean/";
    }

    public synchronized String getSmpid() {
        return getString("smpid", null);
    }

    @Override 
    protected Set<String> readStringSet(Context context, String key) {
        return null;
    }

    @Override 
    protected void writeStringSet(Context context, String key, String value) {
    }

    public synchronized boolean isNotiSoundEnabled() {
        return getBoolean("noti_sound_enabled", false);
    }

    @Override 
    protected int readInteger(Context context, String key, int defValue) {
        return PrefsStore.getInstance(context).getInt(key, defValue);
    }

    public synchronized String getNotiSoundUri() {
        return getString("noti_sound_uri", "");
    }

    @Override 
    protected String getIntegerUri() {
        return getProviderUri() + "pref_integer/";
    }

    public synchronized String getSppAppId() {
        return getString("spp_app_id", null);
    }

    public synchronized String getUid() {
        // Unlike the other id getters, which return null when unset, uid defaults to an empty
        // string.
        return getString("uid", "");
    }

    @Override 
    protected long readLong(Context context, String key, long defValue) {
        return PrefsStore.getInstance(context).getLong(key, defValue);
    }

    public synchronized int getUploadFailCount() {
        return getInteger("upload_fail_count", 0);
    }

    @Override 
    protected String getLongUri() {
        return getProviderUri() + "pref_long/";
    }

    /**
     * Returns 60 when no upload delay has been stored.
     */
    public synchronized long getUploadDelay() {
        return getLong("uploadDelay", 60L);
    }

    public synchronized boolean isUserOptInOption() {
        return getBoolean("user_opt_in_option", false);
    }

    @Override 
    protected String getRemoveStringSetUri() {
        return null;
    }

    @Override 
    protected String getStringSetUri() {
        return null;
    }

    @Override 
    protected String getRemoveUri() {
        return getProviderUri() + "pref_delete/";
    }

    @Override 
    protected void removeStringSetValue(Context context, String key, String value) {
    }

    public synchronized boolean isNotiVibrateEnabled() {
        return getBoolean("noti_vibrate_enabled", false);
    }

    /**
     * Parses the stored JSON array into a long array, so "[0,250,250]" gives {0, 250, 250}. With
     * nothing stored, the default empty string is not valid JSON, so the JSONException is caught
     * and printed and null is returned.
     */
    public synchronized long[] getNotiVibratePattern() {
        String patternStr = getString("noti_vibrate_pattern", "");
        long[] result = null;
        try {
            JSONArray pattern = new JSONArray(patternStr);
            result = new long[pattern.length()];
            for (int i = 0; i < pattern.length(); i++) {
                result[i] = pattern.getLong(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    public synchronized String getWebId() {
        return getString("webid", null);
    }

    @Override 
    protected String readString(Context context, String key, String defValue) {
        return PrefsStore.getInstance(context).getString(key, defValue);
    }

    public synchronized boolean isPpmtMigrated() {
        return getBoolean("ppmt_migr", false);
    }

    public synchronized boolean isRandomSmpidGenerated() {
        return getBoolean("random_smpid_generated", false);
    }

    /**
     * No method here writes "deactivate_smp", and when the key is absent false is returned.
     */
    public synchronized boolean isDeactivateSmp() {
        return getBoolean("deactivate_smp", false);
    }

    // Copies the legacy "Sppmt" preferences once (when no smpid exists yet), then clears them.
    public synchronized void migratePpmtData(Context context) {
        SmpLog.debug(TAG, "migrate ppmt data");

        SharedPreferences ppmtPrefs = context.getSharedPreferences("Sppmt", Context.MODE_PRIVATE);
        // The guard skips migration when the legacy file is empty or an smpid is already stored,
        // and in that second case the legacy file is left as it is.
        if (ppmtPrefs.getAll().size() > 0 && this.getSmpid() == null) {
            // Every legacy value is read up front, with defaults of null, false or 0, before any
            // write happens.
            String ppmtId = ppmtPrefs.getString("ppmtid", null);
            String uid = ppmtPrefs.getString("uid", null);

            String notiSoundUri = ppmtPrefs.getString("noti_sound_uri", null);
            boolean notiSoundEnabled = ppmtPrefs.getBoolean("noti_sound_enabled", false);

            String notiVibratePattern = ppmtPrefs.getString("noti_vibrate_pattern", null);
            boolean notiVibrateEnabled = ppmtPrefs.getBoolean("noti_vibrate_enabled", false);

            int notiColor = ppmtPrefs.getInt("noti_color", 0);

            String bAgreementDate = ppmtPrefs.getString("bAgreementDate", null);
            String chan1 = ppmtPrefs.getString("chan_1", null);
            String chan2 = ppmtPrefs.getString("chan_2", null);

            // Empty or missing strings are skipped, so an existing value under that key is not
            // replaced by an empty one.
            if (!TextUtils.isEmpty(ppmtId)) {
                this.setSmpid(ppmtId);
            }

            if (!TextUtils.isEmpty(uid)) {
                this.setUid(uid);
            }

            if (!TextUtils.isEmpty(notiSoundUri)) {
                this.setNotiSoundUri(notiSoundUri);
            }

            if (!TextUtils.isEmpty(notiVibratePattern)) {
                // No public setter writes this key, so the JSON text is copied unchanged with the
                // inherited putString, and getNotiVibratePattern parses it later.
                this.putString("noti_vibrate_pattern", notiVibratePattern);
            }

            // The booleans and the color are written whether or not the legacy file had them, so a
            // file lacking them stores false, false and 0.
            this.setNotiSoundEnabled(notiSoundEnabled);
            this.setNotiVibrateEnabled(notiVibrateEnabled);
            this.setNotiColor(notiColor);

            // The agreement date is expected as a decimal long, and a value such as "abc" throws
            // NumberFormatException, which is swallowed so the migration goes on without an opt-in
            // time.
            if (!TextUtils.isEmpty(bAgreementDate)) {
                try {
                    this.setOptInTime(Long.parseLong(bAgreementDate));
                } catch (Exception ignored) {
                }
            }

            // Channel keys are stored as "chan_" + (kind ordinal + 1).
            if (!TextUtils.isEmpty(chan1)) {
                this.setChannelId(SmpManager.ChannelInfo.ChannelKind.Notice.ordinal() + 1, chan1);
            }

            if (!TextUtils.isEmpty(chan2)) {
                this.setChannelId(SmpManager.ChannelInfo.ChannelKind.Marketing.ordinal() + 1, chan2);
            }

            // Clearing the legacy file makes the size check fail on later calls, which keeps the
            // migration from repeating.
            ppmtPrefs.edit().clear().apply();
        }
    }

    @Override 
    protected String getStringUri() {
        return getProviderUri() + "pref_string/";
    }

    /**
     * Removes each listed key in turn, and keys not on the list, such as ppmt_migr,
     * fcm_service_retry_count, deviceid_filter_saved and last_set_upload_alarm_for_init_time, keep
     * their values.
     */
    public synchronized void clearAll() {
        remove("smpid");
        remove("webid");
        remove("aid");
        remove("pid");
        remove("ptype");
        remove("uid");
        remove("optin");
        remove("optintime");
        remove("smp_first_upload_time");
        remove("last_upload_try_time");
        remove("last_upload_complete_time");
        remove("init_complete_time_for_spp_force_activation_feature");
        remove("confVersion");
        remove("uploadDelay");
        remove("activePeriod");
        remove("tracking");
        remove("spp_app_id");
        remove("user_opt_in_option");
        remove("debug");
        remove("push_mode");
        remove("noti_sound_uri");
        remove("noti_sound_enabled");
        remove("noti_vibrate_pattern");
        remove("noti_vibrate_enabled");
        remove("noti_color");
        remove("chan_");
        remove("noti_group");
        remove("upload_fail_count");
        remove("prev_basic");
        remove("prev_appfilters");
        remove("random_smpid_generated");
        remove("next_push_type");
    }

    public synchronized void setAid(String aid) {
        putString("aid", aid);
    }

    /**
     * The write hooks forward to PrefsStore, whose apply()-based writes update memory at once and
     * reach disk later.
     */
    @Override 
    protected void writeBoolean(Context context, String key, boolean value) {
        PrefsStore.getInstance(context).putBoolean(key, value);
    }

    public synchronized void setActivePeriod(long activePeriod) {
        putLong("activePeriod", activePeriod);
    }

    public synchronized void setTracking(boolean tracking) {
        putBoolean("tracking", tracking);
    }

    @Override 
    protected void writeInteger(Context context, String key, int value) {
        PrefsStore.getInstance(context).putInt(key, value);
    }

    public synchronized void setConfVersion(int confVersion) {
        putInteger("confVersion", confVersion);
    }

    public synchronized void setFcmServiceRetryCount(int fcmServiceRetryCount) {
        putInteger("fcm_service_retry_count", fcmServiceRetryCount);
    }

    @Override 
    protected void writeLong(Context context, String key, long value) {
        PrefsStore.getInstance(context).putLong(key, value);
    }

    public synchronized void setInitCompleteTimeForSppForceActivation(long initCompleteTime) {
        putLong("init_complete_time_for_spp_force_activation_feature", initCompleteTime);
    }

    public synchronized void setLastSetUploadAlarmForInitTime(long lastSetUploadAlarmForInitTime) {
        putLong("last_set_upload_alarm_for_init_time", lastSetUploadAlarmForInitTime);
    }

    @Override 
    protected void writeString(Context context, String key, String value) {
        PrefsStore.getInstance(context).putString(key, value);
    }

    public synchronized void setLastUploadCompleteTime(long lastUploadCompleteTime) {
        putLong("last_upload_complete_time", lastUploadCompleteTime);
    }
}
