/*
 * Stores one flag in private preferences telling whether music was last used; it reads as true
 * until setLastUsed first writes it.
 */
package com.samsung.android.bixby.agent.mediaagent.player.mirroring.attribute;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class AttributeStore {
    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("AttributeStore", Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }



    private static final String KEY_IS_MUSIC_LAST_USED = "is_music_last_used";

    public static boolean isLastUsed(Context context) {
        return getPreferences(context).getBoolean(KEY_IS_MUSIC_LAST_USED, true);
    }

    /**
     * isLastUsed must not be null, because it is unboxed for putBoolean; apply writes
     * asynchronously.
     */
    public static void setLastUsed(Context context, Boolean isLastUsed) {
        LogModule.MediaAgent.info("AttributeStore","updateLastUsed : " + isLastUsed);
        getEditor(context).putBoolean(KEY_IS_MUSIC_LAST_USED, isLastUsed).apply();
    }
}
