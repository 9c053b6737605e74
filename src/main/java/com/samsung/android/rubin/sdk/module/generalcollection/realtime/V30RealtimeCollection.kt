/*
 * Buffers collection logs in a bounded in-memory queue and sends them in batches to a content
 * provider through a `call` on `RunestoneContract.URI`. Each `addLog` enqueues a log and restarts
 * a delayed background job on the IO dispatcher, so a submit runs only after about ten seconds
 * with no new log. A full queue instead triggers an immediate submit on the caller's thread.
 * `submitLog` drains the whole queue, turns each log into JSON and groups the results into arrays
 * of at most 500 KB of UTF-8. It then sends each array as one call. The Context and logger come
 * from the SDK service locator.
 */
package com.samsung.android.rubin.sdk.module.generalcollection.realtime

import android.content.Context
import android.os.Bundle
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.common.servicelocator.d
import com.samsung.android.rubin.sdk.module.generalcollection.CollectionResultCode
import com.samsung.android.rubin.sdk.module.generalcollection.model.SingleCollectionLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import com.samsung.android.rubin.contract.RunestoneContract
import java.util.concurrent.CancellationException
import java.util.concurrent.LinkedBlockingDeque
import kotlin.coroutines.CoroutineContext

@RequireRunestone(version = "3.0")
class V30RealtimeCollection : RealtimeCollection, CoroutineScope {
	/**
	 * Every launched job becomes a child of `pendingJobs`, so `requestSubmit` can cancel a waiting
	 * submit without ending the scope.
	 */
	override val coroutineContext: CoroutineContext
		get() = Dispatchers.IO + pendingJobs
	
	companion object {
		const val QUEUE_CAPACITY = 500
		const val WAIT_TIME_LOG_APPEND_MS = 1000L
		/**
		 * Ten waits of 1000 ms give the quiet period of about ten seconds before a batched submit.
		 */
		const val WAIT_TIME_LOG_APPEND_COUNT = 10
		/**
		 * Byte limit (512000) for one JSON array and also for one log.
		 */
		const val ONCE_DATA_SIZE = 500 * 1024 // 500k
	}
	
	// Providers resolved from the service locator on first use
	private val ctx: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		{
			// The lazy value is this lambda, so the map lookup runs on each invocation, and a
			// missing or wrong-typed entry surfaces as `NotRegisteredException`.
			try {
				RunestoneSdkSL.moduleMap[Context::class.java] as Context
			} catch (e: Exception) {
				throw NotRegisteredException(e.message ?: "")
			}
		}
	}
	private val logger: () -> RunestoneLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		{
			try {
				RunestoneSdkSL.moduleMap[RunestoneLogger::class.java] as RunestoneLogger
			} catch (e: Exception) {
				throw NotRegisteredException(e.message ?: "")
			}
		}
	}
	/**
	 * A `SupervisorJob` keeps a failed or cancelled submit job from cancelling the parent, so
	 * later launches still run.
	 */
	private val pendingJobs = SupervisorJob()
	/**
	 * Capped at 500 entries, and `add` throws when the queue is full, which `addLog` checks for
	 * first.
	 */
	private val logQueue = LinkedBlockingDeque<SingleCollectionLog>(QUEUE_CAPACITY)
	
	
	/**
	 * Convert Map<String, String> to JSONObject
	 */
	private fun convertMapToJson(map: Map<String, String>): JSONObject {
		val mapToJson = JSONObject()
		for ((key , value) in map) {
			mapToJson.put(key , value)
		}
		return mapToJson
	}
	
	/**
	 * Convert SingleCollectionLog to JSONObject
	 */
	private fun convertSingleCollectionLogToJson(log: SingleCollectionLog): JSONObject {
		val json = JSONObject()
		json.apply {
			put("cltid", log.collectionId)
			put("cd", convertMapToJson(log.cd))
			put("cts", log.time)
			put("ctz", log.timezone)
		}
		return json
	}
	
	/**
	 * Convert ArrayList<SingleCollectionLog> to ArrayList<JSONArray>
	 * If over a ONCE_DATA_SIZE, we will spilt to a new JSONArray instance.
	 * A single log larger than ONCE_DATA_SIZE is dropped.
	 */
	private fun convertSingleCollectionLogsToJsonArrays(logs: ArrayList<SingleCollectionLog>): ArrayList<JSONArray> {
		val list = arrayListOf<JSONArray>()
		var i = 0
		// Example: logs of 300 KB, 300 KB and 100 KB give two arrays. The first holds log 0, and
		// the second holds logs 1 and 2 (400 KB). An empty input gives an empty list.
		while (i < logs.size) {
			var sumSize = 0
			val jsonArray = JSONArray()
			while (i < logs.size) {
				val jsonObject = convertSingleCollectionLogToJson(logs[i])
				val logStr = jsonObject.toString()
				val logSize = logStr.toByteArray(Charsets.UTF_8).size
				if (logSize > ONCE_DATA_SIZE) {
					i++
					continue
				}
				sumSize += logSize
				// The overflowing log is neither added nor skipped, since `i` stays put, so it
				// opens the next array.
				if (sumSize > ONCE_DATA_SIZE) {
					break
				}
				
				jsonArray.put(jsonObject)
				i++
			}
			list.add(jsonArray)
		}
		return list
	}
	
	private fun requestSubmit() {
		// Cancelling earlier children restarts the countdown; logs added at 0 s and 4 s lead to
		// one submit at about 14 s.
		pendingJobs.cancelChildren()
		launch {
			try {
				var cnt = 1
				repeat(WAIT_TIME_LOG_APPEND_COUNT) {
					logger.d("Realtime collection: ${cnt++}")
					delay(WAIT_TIME_LOG_APPEND_MS)
				}
				logger.d("Start submit")
				submitLog()
			} catch (e: CancellationException) {
				logger.d("Submit cancelled")
			}
		}
	}
	
	override fun addLog(log: SingleCollectionLog): ApiResult<Unit, CollectionResultCode> {
		// queue
		// bulk send
		var retryCnt = 1
		do {
			try {
				// A full queue is flushed synchronously before the new log is added, which frees
				// space for it.
				if (logQueue.remainingCapacity() == 0) {
					// logQueue is full, submit directly
					pendingJobs.cancelChildren()
					submitLog()
				}
				logQueue.add(log)
				logger.d("Add new log, queue size: ${logQueue.size}")
				requestSubmit()
				return ApiResult.SUCCESS(Unit, CollectionResultCode.Companion)
			} catch (e: Exception) {
				// The call gets at most three attempts, and the third failure is rethrown to the
				// caller.
				if (retryCnt == 3) {
					throw e
				}
				retryCnt++
			}
		} while (retryCnt <= 3)
		
		return ApiResult.SUCCESS(Unit, CollectionResultCode.Companion)
	}
	
	override fun submitLog() {
		try {
			val combinedLogs = arrayListOf<SingleCollectionLog>()
			// `drainTo` empties the queue in one step, so logs added afterwards wait for the next
			// submit.
			logQueue.drainTo(combinedLogs)
			val jsonArrays = convertSingleCollectionLogsToJsonArrays(combinedLogs)
			for (j in jsonArrays) {
				val bundle = Bundle()
				bundle.putString("body", j.toString())
				val resultBundle = ctx.contentResolver.call(
						RunestoneContract.URI, "realtime_collect", null, bundle
				)
				
				// A null result bundle is logged as 9.
				val result = resultBundle?.getInt("result") ?: 9
				logger.d("submitLog result = $result")
			}
		} catch (e: Exception) {
			// Failures are only logged, and logs already drained are not put back in the queue.
			logger.d("failed summitLog. ${e.message}")
		}
	}
}
