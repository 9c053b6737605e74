/*
 * Keeps SDK settings in memory: init fills them from the caller's values and popup options, each
 * getter loads a still-unset value from SmpPrefs on first use, and save writes the cached ones
 * back. Debug mode and multi-process mode live only in memory and are never persisted. Both save
 * and toString call name() on the push mode, so it must first be set by init or loaded by
 * getPushMode.
 */
package com.samsung.android.sdk.smp.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.PopupOptions;
import com.samsung.android.sdk.smp.PushMode;
import com.samsung.android.sdk.smp.util.SmpLog;

public class SmpSettings {
    private static SmpSettings instance;
    private String debugMode;
    private String accountId;
    private PushMode pushMode;
    private String sppAppId;
    private String multiProcessMode;
    private String userOptIn;

    private SmpSettings() {
    }

    public static SmpSettings getInstance() {
        if (instance == null) {
            synchronized (SmpSettings.class) {
                if (instance == null) {
                    instance = new SmpSettings();
                }
            }
        }

        return instance;
    }

    public String getAccountId(Context context) {
        // The cache counts as unset while it is null, so with no aid stored every call reads prefs
        // again and returns null.
        if (this.accountId == null) {
            this.accountId = SmpPrefs.getInstance(context).getAid();
        }

        return this.accountId;
    }

    public PushMode getPushMode(Context context) {
        if (this.pushMode == null) {
            this.pushMode = SmpPrefs.getInstance(context).getPushMode();
        }

        return this.pushMode;
    }

    public String getSppAppId(Context context) {
        if (this.sppAppId == null) {
            this.sppAppId = SmpPrefs.getInstance(context).getSppAppId();
        }

        return this.sppAppId;
    }

    public void init(String accountId, PushMode pushMode, PopupOptions options) {
        this.accountId = accountId;
        this.pushMode = pushMode;

        if (options != null) {
            if (options.has(PopupOptions.OptionKey.ENABLE_DEBUG_MODE)) {
                // Keeps the raw option text and turns logcat on only for the exact string "true",
                // so "TRUE" or "1" turns it off.
                SmpLog.setLogcatEnabled("true".equals(this.debugMode = options.get(PopupOptions.OptionKey.ENABLE_DEBUG_MODE)));
            }

            if (options.has(PopupOptions.OptionKey.ENABLE_USER_BASED_OPT_IN)) {
                this.userOptIn = options.get(PopupOptions.OptionKey.ENABLE_USER_BASED_OPT_IN);
            }

            if (options.has(PopupOptions.OptionKey.SPP_APPID)) {
                this.sppAppId = options.get(PopupOptions.OptionKey.SPP_APPID);
            }

            if (options.has(PopupOptions.OptionKey.MULTI_PROCESS_MODE)) {
                this.multiProcessMode = options.get(PopupOptions.OptionKey.MULTI_PROCESS_MODE);
            }
        }
    }

    public boolean isMultiProcessMode() {
        return "true".equals(this.multiProcessMode);
    }

    /**
     * Caches the stored flag as the string "true" or "false", so later calls skip the prefs read,
     * and a value from init that is neither string counts as false.
     */
    public boolean isUserOptIn(Context context) {
        if (this.userOptIn == null) {
            boolean enabled = SmpPrefs.getInstance(context).isUserOptInOption();
            this.userOptIn = enabled ? "true" : "false";
        }

        return "true".equals(this.userOptIn);
    }

    public void save(Context context) {
        SmpPrefs pref = SmpPrefs.getInstance(context);

        // Each value is saved only when it is cached, and in that case the getter returns the
        // cached value without reading prefs.
        if (this.accountId != null) {
            pref.setAid(getAccountId(context));
        }

        if (this.userOptIn != null) {
            pref.setUserOptInOption(isUserOptIn(context));
        }

        if (this.sppAppId != null) {
            pref.setSppAppId(getSppAppId(context));
        }

        pref.setPushMode(this.pushMode);
    }

    @Override
    public String toString() {
        // Shows only whether the SPP app id is empty, as true or false, and not the id itself.
        return "D:" + this.debugMode + ", U:" + this.userOptIn + ", S:" + TextUtils.isEmpty(this.sppAppId) +
                ", M:" + this.multiProcessMode + ", P:" + this.pushMode.name();
    }
}
