/*
 * Collects GeneralLRLog entries in a bounded in-memory queue and sends them to a content provider
 * in one call. Each addLog enqueues a log and restarts a debounce coroutine that cancels the
 * previous one, so the queue is sent only after ten one-second waits pass with no new log. A full
 * queue is sent on the caller's thread before the next log is added. submitLog empties the queue
 * and passes that batch to submitLogBulk, which calls the provider's insert method with the model
 * name.
 */
package com.samsung.android.rubin.sdk.module.generalpreference.lr.insertion

import android.content.Context
import android.os.Bundle
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.d
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.module.generalpreference.GeneralPreferenceResultCode
import com.samsung.android.rubin.sdk.module.generalpreference.lr.model.GeneralLRLog
import com.samsung.android.rubin.contract.ProviderUris
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import java.util.concurrent.LinkedBlockingDeque
import kotlin.coroutines.CoroutineContext

// Queue 에 모이면 한번에 submit
@RequireRunestone(version = "3.0")
internal class V30GeneralLRInsertion(private val model: String) : GeneralLRInsertion, CoroutineScope {
    /**
     * The lazy value is a function, so the Context lookup in RunestoneSdkSL runs on every call,
     * and a missing or wrong-typed entry becomes NotRegisteredException.
     */
    private val ctx: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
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
     * Parent of all debounce coroutines, so cancelChildren stops pending submits while the scope
     * stays usable.
     */
    private val pendingJobs = SupervisorJob()
    /**
     * add throws when all QUEUE_CAPACITY slots are taken, and addLog's retry loop catches that.
     */
    private val logQueue = LinkedBlockingDeque<GeneralLRLog>(QUEUE_CAPACITY)

    companion object {
        const val QUEUE_CAPACITY = 500
        const val WAIT_TIME_LOG_APPEND_MS = 1000L
        // With ten waits of 1000 ms, a submit starts about 10 s after the last addLog.
        const val WAIT_TIME_LOG_APPEND_COUNT = 10
    }

    // 대기 중인 submit 을 취소하고, 새 Log 없이 대기 시간이 지나면 submit
    private fun requestSubmit() {
        // Only the newest request survives; logs added at 0 s and 4 s lead to a single submit at
        // about 14 s.
        pendingJobs.cancelChildren()
        launch {
            try {
                repeat(WAIT_TIME_LOG_APPEND_COUNT) {
                    logger.d("Submit count: ${it + 1}")
                    delay(WAIT_TIME_LOG_APPEND_MS)
                }
                logger.d("Start submit")
                submitLog()
            } catch (e: CancellationException) {
                logger.d("Submit cancelled")
            }
        }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + pendingJobs

    override fun addLog(log: GeneralLRLog): ApiResult<Unit, GeneralPreferenceResultCode> {
        // Any exception triggers another attempt, and an error result is returned after the third
        // failure.
        repeat(3) {
            try {
                // Queue 가 가득 차면 먼저 submit
                if (logQueue.remainingCapacity() == 0) {
                    // The pending delayed submit is dropped before the 500 queued logs are sent
                    // synchronously.
                    pendingJobs.cancelChildren()
                    submitLog()
                }
                logQueue.add(log)
                logger.d("Add new log, queue size: ${logQueue.size}")
                requestSubmit()
                return ApiResult.SUCCESS(Unit, GeneralPreferenceResultCode)
            } catch (e: Exception) {
                // 다시 시도
            }
        }
        return ApiResult.ERROR(GeneralPreferenceResultCode.RESULT_NOT_DEFINED_ERROR)
    }

    override fun submitLog(): ApiResult<Unit, GeneralPreferenceResultCode> {
        // drainTo moves every queued log into the new list, so an empty queue still makes a
        // provider call with an empty list.
        return submitLogBulk(arrayListOf<GeneralLRLog>().also { logQueue.drainTo(it) })
    }

    override fun submitLogBulk(logs: List<GeneralLRLog>): ApiResult<Unit, GeneralPreferenceResultCode> {
        val submittedResult = ctx.contentResolver.call(
            ProviderUris.lrLabelUri, "insert", null,
            Bundle().apply {
                putString("extra_model", model)
                putParcelableArrayList("extra_labels", ArrayList(logs.map { it.toOriginalModel() }))
            }
        )

        // A null reply maps to code 9, and a reply without extra_result gives 0 from getInt.
        return GeneralPreferenceResultCode.toApiResult(submittedResult?.getInt("extra_result") ?: 9)
    }
}
