/*
 * Fetches analytics log events for a time window through the tracker SDK's callback query and
 * returns them as SAEvent objects, keeping only supported features. queryEvents is the entry
 * point: it checks for a context, then calls queryEventsWithTimeout, which turns the SDK callback
 * into a suspending call with a time limit. Every failure, whether a missing context, a
 * non-success result code, a timeout or any other exception, is logged and returned as an empty
 * list. An empty result can therefore mean either that no events exist or that the query failed.
 */
package com.samsung.android.bixby.agent.hintsuggestion.repository.sdk

import d.g.a.core.EventBuilder
import d.g.a.core.Tracker
import d.g.a.core.event.LogEvent
import d.g.a.core.query.QueryCallback
import d.g.a.core.query.QueryResult
import com.google.gson.Gson
import com.samsung.android.bixby.agent.common.ContextHolder
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.hintsuggestion.data.Feature
import com.samsung.android.bixby.agent.hintsuggestion.data.SAEvent
import com.samsung.android.bixby.agent.hintsuggestion.data.SAEventContract
import com.samsung.android.bixby.agent.hintsuggestion.repository.SAEventException
import com.samsung.android.bixby.agent.hintsuggestion.repository.SAEventQuery
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resumeWithException

class SAEventWrapperSdkImpl: SAEventQuery {

    companion object {
        private const val TAG = "SAEventWrapperSdkImpl"

    }
    private val gson = Gson()
    override suspend fun queryEvents(startTime: Long, endTime: Long): List<SAEvent> {
        ContextHolder.getContext() ?: run {
            LogModule.HintSuggestion.error(TAG,"getEvents error : context is null")
            return emptyList()
        }

        return try {
            queryEventsWithTimeout(startTime, endTime)
        } catch (e: SAEventException) {
            LogModule.HintSuggestion.error(TAG, "getEvents SAEventException : ${e.message}")
            emptyList()
        } catch (e: TimeoutCancellationException) {
            LogModule.HintSuggestion.error(TAG, "getEvents TimeoutCancellationException : ${e.message}")
            emptyList()
        } catch (e: Exception) {
            LogModule.HintSuggestion.error(TAG, "getEvents Exception : ${e.message}")
            emptyList()
        }

    }

    /**
     * timeOut is 10000 ms, which is 10 s. If neither callback resumes the continuation within that
     * time, withTimeout cancels the suspension and throws TimeoutCancellationException up to
     * queryEvents.
     */
    private suspend fun queryEventsWithTimeout(startTime: Long, endTime: Long, timeOut: Long = 10000L): List<SAEvent> {
        return withTimeout(timeOut) {
            // Suspends until one of the callback methods below resumes the continuation, and the
            // resumed value or exception becomes the result of withTimeout.
            suspendCancellableCoroutine {
                val context = ContextHolder.getContext()
                if (context == null) {
                    it.resumeWithException(SAEventException("context is null"))
                }

                val callback = object : QueryCallback() {
                    // This path always ends the wait with an SAEventException. When the result is
                    // null, code -1 is used to look up the message, and the logged code reads
                    // "null".
                    override fun handleResult(result: QueryResult?) {
                        super.handleResult(result)
                        val description = SAEventContract.getResultMessage(result?.resultCode ?: -1)
                        it.resumeWithException(SAEventException("result code(${result?.resultCode}) result message($description)"))
                    }

                    override fun onResult(result: QueryResult?) {
                        result ?: run {
                            it.resumeWithException(SAEventException("result is null"))
                            return@onResult
                        }

                        // Any code other than SUCCESS becomes an SAEventException whose message
                        // combines the code with its SAEventContract description.
                        if (result.resultCode != SAEventContract.ResultCode.SUCCESS.code) {
                            val description = SAEventContract.getResultMessage(result.resultCode)
                            it.resumeWithException(SAEventException("result code(${result.resultCode}) result message($description)"))
                            return
                        }

                        // Only LogEvent items are kept. Each one's eventValue is converted to a
                        // string, its customDimensions are serialised to JSON by Gson, and
                        // Feature.isSupportedSAEvent then removes unsupported events. A null
                        // events list yields an empty list.
                        val filteredEventList = result.events?.filterIsInstance<LogEvent>()?.map { event ->
                            SAEvent(
                                packageName = event.packageName,
                                eventName = event.eventName,
                                eventValue = event.eventValue.toString(),
                                pageName = event.pageName,
                                customDimension = gson.toJson(event.customDimensions),
                                timestamp = event.timestamp
                            )
                        }?.filter { event ->
                            Feature.isSupportedSAEvent(event)
                        }

                        val eventList = filteredEventList ?: emptyList()

                        LogModule.HintSuggestion.debug(TAG, "getEvents success : ${eventList.size}")

                        it.resumeWith(Result.success(eventList))
                    }
                }

                // Dispatches a "SamsungAnalytics" request for startTime to endTime that carries
                // the callback. If Tracker.getInstance returns null, nothing is sent, and only the
                // timeout ends the wait.
                Tracker.getInstance(context)
                    ?.dispatch(
                        EventBuilder().withType("SamsungAnalytics")
                            .withStart(startTime)
                            .withEnd(endTime)
                            .withCallback(callback)
                            .params
                    )
            }
        }
    }
}
