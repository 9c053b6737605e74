/*
 * Keeps the uniqueIds of quick commands the user has read as a string set in private
 * SharedPreferences. Each change reads the stored set as a list, edits it and writes it back
 * through setReadQuickCommandUniqueIds, which removes duplicates; order is not kept.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.local

import android.content.Context
import android.content.SharedPreferences

import com.samsung.android.bixby.bridge.LogBridge

import com.samsung.android.bixby.companion.BixbyCompanion

object QuickCommandReadStatusStore {
    private const val TAG = "QuickCommandReadStatusStore"
    private const val QUICKCOMMAND_PREFERENCE = "quickcommand_preference"
    private const val PREF_KET_READ_UNIQUE_ID = "key_read_unique_id"

    private fun getPreferences(): SharedPreferences {
        return BixbyCompanion.getAppContext()
            .getSharedPreferences(QUICKCOMMAND_PREFERENCE, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getReadQuickCommandUniqueIds(): List<String> {
        // A missing key gives an empty list; the list is a copy, so editing it leaves the stored
        // set unchanged.
        return getPreferences().getStringSet(PREF_KET_READ_UNIQUE_ID, null)?.let {
            it.toList()
        } ?: emptyList()
    }

    private fun setReadQuickCommandUniqueIds(uniqueIds: List<String>) {
        // Collapsing to a set drops duplicates before saving; apply writes to disk asynchronously.
        val distinctList = uniqueIds.toSet()
        LogBridge.info(TAG, "setReadQuickCommandUniqueIds(size: ${distinctList.size})")
        getPreferences().edit().putStringSet(PREF_KET_READ_UNIQUE_ID, distinctList).apply()
    }

    /**
     * Empty input returns without writing. Example: stored {a, b} plus [b, c] gives [a, b, b, c],
     * saved as {a, b, c}.
     */
    fun addReadQuickCommandUniqueIds(uniqueIds: List<String>) {
        if (uniqueIds.isEmpty()) {
            return
        }
        val oldList = getReadQuickCommandUniqueIds().let {
            it.toMutableList()
        }
        oldList.addAll(uniqueIds)
        setReadQuickCommandUniqueIds(oldList)
    }

    /**
     * Keeps only stored ids found in uniqueIds; an empty argument clears the stored set.
     */
    fun keepValidReadUniqueIdsOnly(uniqueIds: List<String>) {
        val oldList = getReadQuickCommandUniqueIds()
        val validList = oldList.filter {
            uniqueIds.contains(it)
        }
        setReadQuickCommandUniqueIds(validList)
    }

    fun removeReadQuickCommandUniqueIds(uniqueIds: List<String>) {
        val oldList = getReadQuickCommandUniqueIds().let {
            it.toMutableList()
        }
        oldList.removeAll(uniqueIds)
        setReadQuickCommandUniqueIds(oldList)
    }
}
