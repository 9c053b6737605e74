/*
 * Fetches app function metadata from AppFunctionAgentClient, groups it by lowercased package name,
 * and caches each group as a JSON string. Lookups first check device floating features, then load
 * the cache only while it is still null. A lookup returns an empty string if the device is
 * unsupported, the load yields nothing, the package is unknown or an exception occurs. Once the
 * cache is filled, nothing here clears or refreshes it.
 */
package com.velrinor.upload.synchandler

import android.content.Context
import com.google.android.appfunctions.agent.AppFunctionAgentClient
import com.google.android.appfunctions.agent.data.AppFunctionMetadataSnapshot
import com.google.gson.GsonBuilder
import com.samsung.android.feature.SemFloatingFeature
import com.velrinor.upload.util.PlmLog
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking

class AppFunctionRetriever  {

    private val TAG = "AppFunctionRetriever"

    /**
     * Null means not loaded yet. An empty fetch leaves it null, so a later call fetches again.
     */
    private var cacheMap: Map<String, String>? = null

    private fun getJsonString(appFunction: List<AppFunctionMetadataSnapshot>): String {
        val gson = GsonBuilder().create()
        return gson.toJson(appFunction)
    }
    /**
     * Checks if the App Function is supported on this device.
     */
    private fun isAppFunctionSupported(): Boolean {
        // The AI agent flag alone is enough. Otherwise the config version decides: with the flag
        // false, 20251 passes and 20250 fails.
        val supportAiFeature = SemFloatingFeature.getInstance()
            .getBoolean("SEC_FLOATING_FEATURE_COMMON_SUPPORT_AI_AGENT")
        if (supportAiFeature) {
            return true
        }
        val lvlaValue = SemFloatingFeature.getInstance()
            .getInt("SEC_FLOATING_FEATURE_COMMON_CONFIG_AI_VERSION")
        return lvlaValue >= 20251
    }

    private suspend fun  retrieveAndUpdateCache(
        context: Context
    ): Boolean {
        // Each load creates a new single-thread executor and hands it to the client.
        val service = Executors.newSingleThreadExecutor()
        val client = AppFunctionAgentClient.create(context, service)
        val appFunction = client.getAllAppFunctions()
        if (appFunction.isEmpty()) {
            PlmLog.debug(TAG, "Return empty appfunctions")
            return false
        }
        PlmLog.debug(
            TAG,
            "Updating appFunctions cacheList, appFunction list size: ${appFunction.size}"
        )

        // Keys are lowercased so that "Com.App" and "com.app" share one entry, matching the
        // lowercased lookup key.
        val functionsByPackage = appFunction.groupBy { it.packageName.lowercase() }
        cacheMap = functionsByPackage.mapValues { (pkg, funcs) ->
            PlmLog.debug(TAG, "Filter by packageName  ${pkg} size : ${funcs.size}")
            getJsonString(funcs)
        }
        return true
    }


    private suspend fun findAppFunction(packageName: String, context: Context): String {
        try {
            if (!isAppFunctionSupported()) {
                return ""
            }
            // If cacheMap is null, retrieve the app functions and fill it.
            if (cacheMap == null ) {
                // A failed load returns "" and leaves the cache null.
                val load = retrieveAndUpdateCache(context)
                if (!load) {
                    return ""
            }
            }
            // The non-null assertion relies on the cache having been present or just filled.
            val appFunction = cacheMap!![packageName.lowercase()]
            if (appFunction != null) {
                PlmLog.debug(
                    getTAG(),
                    "Filter by packageName  $packageName size : ${appFunction.length}"
                )
                return appFunction
            } else {
                return ""
            }
        } catch (e: Exception) {
            // Any exception, including one from the client, is logged and turned into "".
            PlmLog.error(getTAG(), " Error occurred for getAppFunctionByPackageName " + e.message)
            return ""
        }
    }


    fun getAppFunctionByPackageName(packageName: String, context: Context): String {
        // Blocks the calling thread until the lookup finishes, including any first-time fetch.
        return runBlocking {
            findAppFunction(packageName, context)
        }
    }

    suspend fun getAppFunctionsForAllApps(context: Context): Map<String, String>? {
        if (cacheMap == null ) {
            // The load result is ignored, so callers get null if the fetch returned nothing.
            retrieveAndUpdateCache(context)
        }
        return cacheMap
    }


    fun getTAG(): String {
        return TAG;
    }


}
