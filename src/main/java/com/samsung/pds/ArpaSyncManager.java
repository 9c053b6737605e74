/*
 * Tracks two long tags per locale in a private SharedPreferences file: the tag last requested and
 * the tag last synced. getSyncStatus compares them with each other and, as times in milliseconds,
 * with a caller-supplied now.
 */
package com.samsung.pds;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.phoebus.utils.LogHelper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class ArpaSyncManager {

    private static final long SYNC_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(10);
    private final SharedPreferences prefs;
    private String syncedTagKey = "last_synced_tag_";
    private String requestedTagKey = "last_sync_requested_tag_";

    /**
     * Appending the locale keeps each locale's keys apart. Locale.KOREA, for example, gives the
     * key last_synced_tag_ko_KR.
     */
    public ArpaSyncManager(Context context, Locale locale) {
        LogHelper.info("ArpaSyncManager", "ArpaSyncManager : " + locale);
        this.prefs = context.getSharedPreferences("ArpaSyncStatus", Context.MODE_PRIVATE);
        syncedTagKey = syncedTagKey + locale;
        requestedTagKey = requestedTagKey + locale;

    }
    /**
     * Checks run in order. The ten-minute timeout is tested before the tag comparison, so a stale
     * request reports 2 even when it is newer than the synced tag. For example, synced 100,
     * requested 200 and now 600201 give 2, while now 300 gives 1.
     */
    public int getSyncStatus(long now) {
        long syncedTag = getSyncedTag();
        long requestTag = prefs.getLong(requestedTagKey, -1);
        int status;  //0 : synced, 1: update required, 2: request timed out, -1: requested tag older than synced tag.

        if ((syncedTag == requestTag) || requestTag < 0) {
            status = 0;
        } else {
            if ((now - requestTag) > SYNC_TIMEOUT_MS) {
                status = 2;
            } else if (requestTag > syncedTag) {
                status = 1;
            } else {
                status = -1;
            }
        }
        LogHelper.info("ArpaSyncManager", "SyncStatus  :: " + status);
        return status;
    }

    public long getSyncedTag() {
        return prefs.getLong(syncedTagKey, -1);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background.
     */
    void setRequestedTag(long tag) {
        LogHelper.info("ArpaSyncManager", "setRequestTag : " + tag);
        prefs.edit()
            .putLong(requestedTagKey, tag)
            .apply();
    }

    public void setSyncedTag(long tag) {
        LogHelper.info("ArpaSyncManager", "setResultTag : " + tag);
        prefs.edit()
            .putLong(syncedTagKey, tag)
            .apply();
    }

}
