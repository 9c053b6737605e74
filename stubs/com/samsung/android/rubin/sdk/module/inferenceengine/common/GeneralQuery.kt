// Stand-in for the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
// Shared lookups of the inference-engine modules: the registered Context and logger, and a selection builder.
package com.samsung.android.rubin.sdk.module.inferenceengine.common

import android.content.ContentResolver
import android.content.Context
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL

object GeneralQuery {
    /** Reads the registered Context on each call. */
    val ctx: () -> Context = {
        try {
            RunestoneSdkSL.moduleMap[Context::class.java] as Context
        } catch (e: Exception) {
            throw NotRegisteredException(e.message ?: "")
        }
    }

    /** Reads the registered logger on each call. */
    val logger: () -> RunestoneLogger = {
        try {
            RunestoneSdkSL.moduleMap[RunestoneLogger::class.java] as RunestoneLogger
        } catch (e: Exception) {
            throw NotRegisteredException(e.message ?: "")
        }
    }

    val contentResolver: ContentResolver
        get() = ctx().contentResolver

    /**
     * Builds "column=? AND column=?" from (value, column) pairs, skipping null values; the values
     * go as selection arguments.
     */
    class SelectionBuilder(pairs: List<Pair<String?, String>>) {
        private val present = pairs.filter { it.first != null }

        val selection: String = present.joinToString(" AND ") { "${it.second}=?" }

        val selectionArgs: Array<String> = present.map { it.first!! }.toTypedArray()

        fun isEmpty(): Boolean = present.isEmpty()
    }
}
