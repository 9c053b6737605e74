package com.samsung.android.bixby.agent.core.util

import android.content.Context
import com.samsung.android.bixby.agent.common.logging.LogModule
import java.io.IOException

object AssetReader {
    /** The text of an asset file, or null when it cannot be read. */
    @JvmStatic
    fun read(context: Context, fileName: String): String? {
        return try {
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            LogModule.Common.error("AssetReader", "cannot read $fileName: ${e.message}")
            null
        }
    }
}
