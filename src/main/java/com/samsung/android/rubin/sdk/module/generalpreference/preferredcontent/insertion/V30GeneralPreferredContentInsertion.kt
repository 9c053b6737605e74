/*
 * Batches preferred-content logs in a bounded queue and sends them to a content provider through a
 * ContentResolver "insert" call together with the model string. addLog enqueues a log and then
 * restarts a delayed submit coroutine, so a burst of logs is sent together once no new log arrives
 * for the whole wait. When the queue is full, its logs are sent at once on the calling thread.
 * Every delayed submit runs as a child of pendingJobs, which lets cancelChildren reset the wait.
 */
package com.samsung.android.rubin.sdk.module.generalpreference.preferredcontent.insertion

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
import com.samsung.android.rubin.sdk.module.generalpreference.preferredcontent.model.GeneralPreferredContentLog
import java.util.concurrent.CancellationException
import java.util.concurrent.LinkedBlockingDeque
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import com.samsung.android.rubin.contract.GeneralPreferredContentLogColumns

@RequireRunestone(version = "3.0")
internal class V30GeneralPreferredContentInsertion(private val model: String): GeneralPreferredContentInsertion, CoroutineScope {
  // Dependencies are resolved lazily through the service locator
  private val ctx: () -> Context by lazy<() -> Context>(LazyThreadSafetyMode.SYNCHRONIZED) {
    {
      // The lazy caches only this lambda, so the locator lookup runs again on each call, and a
      // missing or wrong entry surfaces as NotRegisteredException.
      try {
        RunestoneSdkSL.moduleMap[Context::class.java] as Context
      } catch (e: Exception) {
        throw NotRegisteredException(e.message ?: "")
      }
    }
  }
  private val logger: () -> RunestoneLogger by lazy<() -> RunestoneLogger>(LazyThreadSafetyMode.SYNCHRONIZED) {
    {
      try {
        RunestoneSdkSL.moduleMap[RunestoneLogger::class.java] as RunestoneLogger
      } catch (e: Exception) {
        throw NotRegisteredException(e.message ?: "")
      }
    }
  }

  /**
   * As a supervisor, this parent is not cancelled when one submit child fails, so later launches
   * still run.
   */
  private val pendingJobs: CompletableJob = SupervisorJob()
  /**
   * add throws once 500 logs are queued, which is why addLog checks remainingCapacity first.
   */
  private val logQueue = LinkedBlockingDeque<GeneralPreferredContentLog>(QUEUE_CAPACITY)

  // Restarts the delayed submit: waits for further logs, then submits the queue
  private fun requestSubmit() {
    // Dropping the previous countdown means only the last log of a burst starts the submit that
    // actually runs.
    pendingJobs.cancelChildren()

      launch {
          try {
              // With the constants below, the wait is 10 × 1000 ms = 10 s before submitting.
              repeat(WAIT_TIME_LOG_APPEND_COUNT) {
                  logger.d("GeneralPreferredContent Insertion: ${it + 1}")
                  delay(WAIT_TIME_LOG_APPEND_MS)
              }

              logger.d("Start submit")
              submitLog()
          } catch (e: CancellationException) {
              logger.d("Submit cancelled")
          } catch (e: Exception) {
              logger.d("Submit failed: ${e.message}")
          }
      }
  }

  override fun addLog(log: GeneralPreferredContentLog): ApiResult<Unit, GeneralPreferenceResultCode> {
    // Each attempt that throws is discarded and retried, up to three attempts in all.
    for (i in 1..3) {
      try {
        // If queue is full, submit immediately
        if (logQueue.remainingCapacity() == 0) {
          // The pending countdown is cancelled before draining synchronously, so it does not
          // submit the same batch again.
          pendingJobs.cancelChildren()
          submitLog()
        }

        // Add the new log to the queue
        logQueue.add(log)
        logger.d("Add new log, queue size: ${logQueue.size}")

        // Request submit
        requestSubmit()

        // Success only means the log was queued, not that the provider accepted it.
        return ApiResult.SUCCESS(Unit, GeneralPreferenceResultCode)
      } catch (e: Exception) {
        if (i != 3) continue
      }
    }

    // Reached only after all three attempts threw.
    return ApiResult.ERROR(GeneralPreferenceResultCode.RESULT_NOT_DEFINED_ERROR)
  }

  override fun submitLog(): ApiResult<Unit, GeneralPreferenceResultCode> {
    val logs = ArrayList<GeneralPreferredContentLog>()
      // drainTo moves every queued log into the list, and an empty list is still passed on to the
      // provider.
      logQueue.run { drainTo(logs) }
      return submitLogBulk(logs)
  }

  override fun submitLogBulk(logs: List<GeneralPreferredContentLog>): ApiResult<Unit, GeneralPreferenceResultCode> {
    val insertData = Bundle().apply {
      putString("extra_model", model)
      putParcelableArrayList(
          "extra_labels",
          logs.map { it.toOriginalModel() }.toCollection(ArrayList()))
    }

    val bulkInsertResult =
        ctx.contentResolver.call(
            GeneralPreferredContentLogColumns.URI,
            "insert",
            null,
            insertData)
    // A null reply from the provider is mapped to code 9 before conversion.
    val code = bulkInsertResult?.getInt("extra_result") ?: 9
      return GeneralPreferenceResultCode.toApiResult(code)
  }

  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Default + pendingJobs

  /**
   * With size 5 and step 2, i takes 0, 2 and 4, giving the sublists [0,2), [2,4) and [4,5).
   */
  internal fun <T> List<T>.splitList(step: Int): ArrayList<List<T>> {
    val list = ArrayList<List<T>>()
    (0..this.size step step).forEach { i ->
      list.add(this.subList(i, if (i + step < this.size) i + step else this.size))
    }
    return list
  }

  companion object {
    internal const val QUEUE_CAPACITY = 500
    internal const val WAIT_TIME_LOG_APPEND_MS = 1000L
    internal const val WAIT_TIME_LOG_APPEND_COUNT = 10
  }

}
