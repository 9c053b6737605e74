/*
 * Holds sync throttling state for quick commands and recipes. Two timestamps are kept in a private
 * SharedPreferences file: the quick command last update time and the time of the last recipe sync.
 * The time of the last quick command sync request is kept only in memory.
 * checkQuickCommandRecipeSyncBlocked returns true for 36 hours after setQuickCommandRecipeSynced
 * stores the current time. reset zeroes both stored values, which makes the next recipe check
 * pass.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.utils

import android.content.Context
import android.content.SharedPreferences

import com.samsung.android.bixby.companion.BixbyCompanion

object QuickCommandSyncConstraint {
    private const val PREF_QUICK_COMMAND = "pref_quick_command_sdk"
    private const val PREF_KEY_LAST_UPDATED_TIME = "pref_key_quickcommand_last_updated_time"
    private const val PREF_KEY_LAST_RECIPE_SYNC_REQUEST_TIME = "pref_key_quickcommand_recipe_last_sync_request_time"

    /**
     * Recipe sync is allowed at most once every 36 hours (in milliseconds).
     */
    private const val THROTTLE_QUICK_COMMAND_RECIPE_SYNC = 36 * 60 * 60 * 1000

    /**
     * Quick command sync requests repeated within this many milliseconds are throttled.
     */
    private const val CONSECUTIVE_THROTTLE_QUICK_COMMAND_SYNC = 1500
    /**
     * Starts at 0 in each process, so the first check after a start sees a very large elapsed time
     * and is not blocked.
     */
    private var lastQuickCommandSyncRequestTime = 0L

    private fun getPreferences(): SharedPreferences {
        return BixbyCompanion.getAppContext().getSharedPreferences(PREF_QUICK_COMMAND, Context.MODE_PRIVATE)
    }

    var quickCommandLastUpdateTime: Long
        get() {
            return getPreferences().getLong(PREF_KEY_LAST_UPDATED_TIME, 0L)
        }
        set(value) {
            // apply() writes asynchronously, but later reads through the same preferences already
            // see the new value.
            getPreferences().edit().putLong(PREF_KEY_LAST_UPDATED_TIME, value).apply()
        }

    private val lastQuickCommandRecipeSyncTime: Long
        get() {
            return getPreferences().getLong(PREF_KEY_LAST_RECIPE_SYNC_REQUEST_TIME, 0L)
        }

    fun setQuickCommandRecipeSynced() {
        getPreferences().edit().putLong(PREF_KEY_LAST_RECIPE_SYNC_REQUEST_TIME, System.currentTimeMillis()).apply()
    }

    fun reset() {
        quickCommandLastUpdateTime = 0L
        getPreferences().edit().putLong(PREF_KEY_LAST_RECIPE_SYNC_REQUEST_TIME, 0L).apply()
    }

    fun checkQuickCommandSyncBlocked(): Boolean {
        val timeNow = System.currentTimeMillis()
        val timeElapsed = timeNow - lastQuickCommandSyncRequestTime
        // The time is recorded even when the call is blocked. With calls at 0, 1000 and 2000 ms,
        // both later calls see 1000 ms elapsed and are blocked, so steady calls under 1500 ms
        // apart stay blocked.
        lastQuickCommandSyncRequestTime = timeNow
        // Blocked only for 0 to 1499 ms elapsed; a negative value, as after a clock change, is not
        // blocked.
        return timeElapsed in 0 until CONSECUTIVE_THROTTLE_QUICK_COMMAND_SYNC.toLong()
    }

    fun checkQuickCommandRecipeSyncBlocked(): Boolean {
        val timeElapsed = System.currentTimeMillis() - lastQuickCommandRecipeSyncTime
        // Blocked only for 0 to 129,600,000 ms elapsed; a stored time later than now gives a
        // negative value, which is not blocked.
        return timeElapsed in 0 until THROTTLE_QUICK_COMMAND_RECIPE_SYNC.toLong()
    }
}
