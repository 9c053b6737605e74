/*
 * Sends a MultiCollectionLog to the collection content provider in size-bounded chunks. The rows
 * are grouped into JSON arrays of at most ONCE_DATA_SIZE bytes. Each array is wrapped with the
 * log's id, time and timezone, then put into a Bundle with the token and time range. submitLogBulk
 * calls the provider once per chunk, in order, and folds the replies into one result code.
 */
package com.samsung.android.rubin.sdk.module.generalcollection.batch

import kotlin.coroutines.CoroutineContext
import android.content.Context
import android.os.Bundle
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.d
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.module.generalcollection.CollectionResultCode
import com.samsung.android.rubin.sdk.module.generalcollection.model.MultiCollectionLog
import com.samsung.android.rubin.contract.RubinContentProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import org.json.JSONArray
import org.json.JSONObject

@RequireRunestone(
    version = "3.0"
)
class V30BatchCollection: BatchCollection, CoroutineScope {

    init {
        // touches the service locator so it is initialized before injection
        RunestoneSdkSL
    }

    /**
     * The lazy value is the lookup function itself, so moduleMap is read each time the function is
     * invoked. A missing or wrong-typed entry fails the cast and surfaces as
     * NotRegisteredException.
     */
    private val ctx: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RunestoneSdkSL
        val provider: () -> Context = {
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
        provider
    }
    /**
     * Resolved the same way as ctx, through its own lookup function.
     */
    private val logger: () -> RunestoneLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RunestoneSdkSL
        val provider: () -> RunestoneLogger = {
            try {
                RunestoneSdkSL.moduleMap[RunestoneLogger::class.java] as RunestoneLogger
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
        provider
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + pendingJobs

    private val pendingJobs: CompletableJob = SupervisorJob()

    override fun submitLogBulk(token: String, startTime: Long, endTime: Long, log: MultiCollectionLog): ApiResult<Unit, CollectionResultCode> {
        // Stays 9 if anything throws, even after some chunks were already sent.
        var collectionResultCode = 9
        try {
            val bundles = ArrayList<Bundle>()
            // Every chunk carries the same token and time range. An empty cdl gives no chunks, so
            // nothing is sent and the code ends as 1.
            for (json in convertMultiCollectionLogToJsonArrays(log)) {
                bundles.add(Bundle().apply {
                    putString("token", token)
                    putLong("start_time", startTime)
                    putLong("end_time", endTime)
                    putString("body", json.toString())
                })
            }
            // the overall code takes the first failing result (or 1) once every chunk was sent
            var lastResult = 1
            bundles.forEach { b ->
                val bundle = ctx.contentResolver.call(
                    RubinContentProvider.AUTHORITY_URI,
                    "batch_collect",
                    null,
                    b
                )
                // A null reply counts as 9, while a reply lacking the result key yields 0 from
                // Bundle.getInt.
                val result = bundle?.getInt("result") ?: 9
                if (lastResult == 1) lastResult = result
                logger.d("submitLog result = ${result}")
            }
            collectionResultCode = lastResult
        } catch (e: Exception) {
            logger.d("failed summitLog. ${e.message}")
        }
        return CollectionResultCode.toApiResult(collectionResultCode)
    }

    private fun convertMapToJson(map: Map<String, String>): JSONObject {
        val json = JSONObject()
        map.forEach { (k, v) ->
            json.put(k, v)
        }
        return json
    }

    /**
     * Splits rows into consecutive arrays, in order, whose summed sizes stay within
     * ONCE_DATA_SIZE. For rows of 300000, 250000, 600000 and 100000 bytes, 550000 overflows, so
     * the first array holds one row. The second array skips the 600000 row and ends at 350000.
     */
    private fun convertListMapToJsonArrays(map: List<Map<String, String>>): ArrayList<JSONArray> {
        val arr = ArrayList<JSONArray>()
        var idx = 0
        while (idx < map.size) {
            val array = JSONArray()
            var size = 0
            while(idx < map.size) {
                val json = convertMapToJson(map[idx])
                // Counts the bytes of the UTF-8 text, not its characters, and ignores the array's
                // own brackets and commas.
                val jsonSize = json.toString().toByteArray().size
                // A row over the limit could never fit any array. Skipping it keeps the outer loop
                // from adding empty arrays forever.
                if (jsonSize > ONCE_DATA_SIZE) {
                    idx += 1
                    continue
                }
                size += jsonSize
                // idx is not advanced, so this row opens the next array.
                if (size > ONCE_DATA_SIZE) {
                    break
                }
                array.put(json)
                idx += 1
            }
            arr.add(array)
        }
        return arr
    }

    /**
     * Each body repeats the log's collectionId, time and timezone, so every chunk stands on its
     * own.
     */
    private fun convertMultiCollectionLogToJsonArrays(log: MultiCollectionLog): ArrayList<JSONObject> {
        val arr = ArrayList<JSONObject>()
        convertListMapToJsonArrays(log.cdl).forEach { json ->
            arr.add(
                JSONObject().apply {
                    put("cltid", log.collectionId)
                    put("cdl", json)
                    put("cts", log.time)
                    put("ctz", log.timezone)
                }
            )
        }
        return arr
    }

    companion object {
        /**
         * The per-chunk limit is 512000 bytes.
         */
        const val ONCE_DATA_SIZE = 512 * 1000
    }
}
