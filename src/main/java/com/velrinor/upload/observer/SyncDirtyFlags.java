/*
 * Keeps one 0 or 1 dirty value per sync domain in the "observer_callback" shared preferences,
 * keyed by the domain number as a string. markDirty writes 1 and clearFlag writes 0. needsSync
 * reports true for domains 1, 3, 4, 5 and 7, or for any other domain whose stored value is 1.
 */
package com.velrinor.upload.observer;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.SyncLogger;
import app.sync.SyncDomainRegistry;

/**
 * Maintains cache of dirty bits per sync domain.
 */
public class SyncDirtyFlags {

    private static final String tag = "c";
    /**
     * Created lazily by the synchronized getInstance; the object holds no state, since all values
     * live in preferences.
     */
    private static SyncDirtyFlags instance;

    private SyncDirtyFlags() {
    }


    private int getFlag(Context context, int flag) {
        // A domain never written reads 0, so it counts as clean; domain 6, for example, is read
        // from key "6".
        int value = getPrefs(context).getInt(String.valueOf(flag), 0);
        return value;
    }

    public static synchronized SyncDirtyFlags getInstance() {
        if (instance == null) {
            instance = new SyncDirtyFlags();
        }
        return instance;
    }

    private SharedPreferences getPrefs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("observer_callback", Context.MODE_PRIVATE);

        return prefs;
    }

    public boolean needsSync(Context context, int syncDomain) {
        boolean needSync = false;

        // These domains always sync; the rest only when flagged dirty
        switch (syncDomain) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 7:
                needSync = true;
                break;
            default:
                int flag = getFlag(context, syncDomain);
                if (flag == 1)
                    needSync = true;
                break;
        }

        if (needSync) {
            String syncName = SyncDomainRegistry.SyncAction.fromValue(syncDomain).toString();
            SyncLogger.debugInfo(tag, syncName + " need to sync. [dirty]");
        }
        // needsSync never clears a flag; it stays 1 until clearFlag is called.
        return needSync;
    }

    public void clearFlag(Context context, int syncDomain) {

        getPrefs(context).edit().putInt(String.valueOf(syncDomain), 0).apply();
    }

    public void markDirty(Context context, int syncDomain) {
        getPrefs(context).edit().putInt(String.valueOf(syncDomain), 1).apply();
    }
}
