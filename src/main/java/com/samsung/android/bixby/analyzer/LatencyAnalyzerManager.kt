/*
 * Collects timestamped client events for one voice request and turns them into a JSON latency
 * record that is saved through LatencyRepository. setEvent queues each event onto a single
 * background thread, where it is appended to rawLatencies. Once events 2201 and 2001 have both
 * arrived, the list is sorted by time and getLatency reads each key's time into latencyKeys.
 * Missing required keys or negative durations cause the measurement to be dropped. Every finished
 * or dropped measurement ends with initialize(), which clears the collected state; requestId and
 * conversationId are kept until set again.
 */
package com.samsung.android.bixby.analyzer

import android.os.Build
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

class LatencyAnalyzerManager {
    /**
     * Set when event 2001 arrives; together with received2201 it decides when a measurement is
     * assembled, and only initialize() clears it.
     */
    private var received2001 = false
    private var conversationId = ""
    private var requestId = ""
    private var received2201 = false
    /**
     * One entry per expected event, with eventTime filled by getLatency; the check after
     * extraction rejects any key whose isNeed is true and whose time is still 0, so only 1801 and
     * 2101 may be absent.
     */
    val latencyKeys: List<LatencyKey> =
        listOf(
            LatencyKey(1001, 0),
            LatencyKey(1101, 0),
            LatencyKey(1201, 0),
            LatencyKey(1301, 0),
            LatencyKey(1401, 0),
            LatencyKey(1501, 0),
            LatencyKey(1601, 0),
            LatencyKey(1701, 0),
            LatencyKey(1801, 0, false),
            LatencyKey(1901, 0),
            LatencyKey(2001, 0),
            LatencyKey(2101, 0, false),
            LatencyKey(2201, 0),
            LatencyKey(2301, 0)
        )

    @Synchronized
    fun setEvent(event: Int, time: Long): Int {
        // The work runs on a single background thread, in arrival order, after this method has
        // returned, so the returned 0 says nothing about whether a record was saved.
        GlobalScope.launch(
            EVENT_DISPATCHER
        ) {
            // Event 2301 starts a new measurement: the reset runs before its own record is added,
            // so that record survives into the new list.
            if (event == 2301) initialize()

            LogModule.Analyzer.debug(
                TAG,
                "setEvent, event = [$event], time = [$time]"
            )

            rawLatencies.add(RawLatency(event, time))

            if (event == 2201) received2201 = true
            if (event == 2001) received2001 = true

            // Every branch below ends in initialize(), which clears both flags, so a measurement
            // is assembled once per 2001/2201 pair.
            if (received2201 && received2001) {
                // inputMode is cleared by initialize(), including the reset caused by event 2301,
                // so it must hold one of these two values when the pair completes or the data is
                // discarded.
                if (inputMode == "BUILTIN_MIC" ||
                    inputMode == "WAKEUP"
                ) {
                    if (rawLatencies.isEmpty()) {
                        LogModule.Analyzer.info(
                            TAG,
                            "raw data abnormal"
                        )
                        initialize()
                        return@launch
                    }

                    val timeStamp: Long
                    val startCommand: Long
                    val startRecording: Long
                    val bixbyLaunch: Long
                    val audioEnd: Long
                    val asrFirst: Long
                    val e2eStart: Long
                    val asrFinal: Long
                    val capsuleEnd: Long
                    val bosTime: Long
                    val totalEnd: Long
                    try {
                        if (rawLatencies.size > 1)
                            // Sorting by eventTime makes the first=true lookups return the
                            // earliest time and the others the latest; sortWith is stable, so
                            // equal times keep arrival order.
                            rawLatencies.sortWith(RawLatencyTimeComparator())

                        timeStamp = getLatency(1001)
                        startCommand = getLatency(2301)
                        startRecording = getLatency(1101)
                        bixbyLaunch = getLatency(1201)
                        audioEnd = getLatency(1301, true)
                        asrFirst = getLatency(1401, true)
                        e2eStart = getLatency(1501)
                        // Only records the key's event time
                        getLatency(1601)
                        asrFinal = getLatency(1701)
                        // Like 1801, event 2101 only fills its key, and neither is required, so a
                        // time of 0 is accepted for both.
                        getLatency(1801)
                        capsuleEnd = getLatency(1901, true)
                        bosTime = getLatency(2001)
                        getLatency(2101)
                        totalEnd = getLatency(2201, true)
                    } catch (e: Exception) {
                        // Any exception while sorting or reading times drops the whole measurement
                        // rather than saving partial values.
                        e.printStackTrace()
                        initialize()
                        return@launch
                    }

                    for (key in latencyKeys) {
                        if (key.isNeed && key.eventTime == 0L) {
                            LogModule.Analyzer.error(
                                TAG,
                                "check event $key"
                            )
                            initialize()
                            return@launch
                        }
                    }

                    val json = JsonObject()
                    json.addProperty("latency.client.requestId", requestId)
                    json.addProperty("latency.client.conversationId", conversationId)
                    json.addProperty("latency.version", VERSION)

                    // The && chain stops at the first negative duration and then nothing is saved;
                    // the properties already added stay only in this discarded json. Example:
                    // timeStamp 1000, startRecording 1100 and audioEnd 1600 give audioTransmission
                    // "o: 100, d: 500".
                    if (/* Awaken */
                        addLatencyProperty(
                            json, "latency.client.awaken.timeStamp",
                            timeStamp, timeStamp, timeStamp
                        ) &&
                        addLatencyProperty(
                            json, "latency.client.awaken.startCommand",
                            timeStamp, timeStamp, startCommand
                        ) &&
                        addLatencyProperty(
                            json, "latency.client.awaken.bixbylaunch",
                            timeStamp, timeStamp, bixbyLaunch
                        ) &&
                        addLatencyProperty(
                            json, "latency.client.awaken.startRecording",
                            timeStamp, timeStamp, startRecording
                        ) &&
                        addLatencyProperty(
                            json, "latency.client.awaken.audioTransmission",
                            timeStamp, startRecording, audioEnd
                        ) &&
                        addLatencyProperty(
                            json, "latency.client.awaken.asr.result.first",
                            timeStamp, audioEnd, asrFirst
                        ) &&
                        /* E2E */
                        addLatencyProperty(
                            json, "latency.client.e2e.timeStamp",
                            e2eStart, e2eStart, e2eStart
                        ) &&
                        addLatencyProperty(
                            json, "latency.client.e2e.asr.result.final",
                            e2eStart, audioEnd, asrFinal
                        ) &&
                        addLatencyProperty(
                            json, "latency.client.e2e.asr.asrModuleTime",
                            e2eStart, e2eStart, asrFinal
                        ) &&
                        addLatencyProperty(
                            json, "latency.client.e2e.totalExecutionTime",
                            e2eStart, e2eStart, totalEnd
                        ) &&
                        addLatencyProperty(
                            json, "latency.client.e2e.nlu.nluModuleTime",
                            e2eStart, asrFinal, totalEnd
                        ) &&
                        addLatencyProperty(
                            json, "latency.client.e2e.nlu.capsule.executionTime",
                            e2eStart, asrFinal, capsuleEnd
                        ) &&
                        addLatencyProperty(
                            json, "latency.client.e2e.nlu.bos.executionTime",
                            e2eStart, capsuleEnd, bosTime
                        ) &&
                        addLatencyProperty(
                            json, "latency.client.e2e.nlu.view.executionTime",
                            e2eStart, bosTime, totalEnd
                        )
                    ) {
                        LogModule.Analyzer.info(
                            TAG,
                            "saved: $json"
                        )

                        LatencyRepository.companion.save(
                            BixbyLatency(
                                json.toString(),
                                conversationId,
                                requestId,
                                false
                            )
                        )
                    } else {
                        LogModule.Analyzer.info(
                            TAG,
                            "not saved"
                        )
                    }
                    initialize()
                } else {
                    LogModule.Analyzer.info(
                        TAG,
                        "$inputMode is not supported"
                    )
                    initialize()
                }
            }
        }
        return 0
    }

    /**
     * Calls takeLatestInfo on every build, but only a build whose Build.TYPE is "user" returns its
     * result; any other build logs it and returns defaultPath instead.
     */
    fun getUploadPath(): String {
        val defaultPath = ""
        val latestBixbyLatency = LatencyRepository.companion.takeLatestInfo()
        if ("user" != Build.TYPE) {
            LogModule.Analyzer.info(
                TAG,
                "eng binary : $latestBixbyLatency"
            )
            return defaultPath
        }

        LogModule.Analyzer.info(
            TAG,
            "upload $latestBixbyLatency"
        )

        return latestBixbyLatency
    }


    /**
     * Runs on the event thread from setEvent and once from the constructor; it resets the flags,
     * inputMode, the raw list and every key time to 0.
     */
    private fun initialize() {
        LogModule.Analyzer.info(TAG, "init")
        received2001 = false
        received2201 = false
        inputMode = ""
        rawLatencies.clear()
        for (key in latencyKeys)
            key.eventTime = 0
    }

    @Synchronized
    fun getLatency(event: Int, first: Boolean = false): Long {
        var r: Long = 0
        try {
            r = if (first)
                rawLatencies.firstOrNull { e -> e.event == event }?.eventTime ?: 0
            else
                rawLatencies.lastOrNull { e -> e.event == event }?.eventTime ?: 0

            latencyKeys.firstOrNull { e -> e.event == event }?.eventTime = r
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return r
    }

    /**
     * Ids of 0 or below are ignored, so the previous requestId stays in place.
     */
    fun setRequestId(id: Long) {
        if (id > 0) {
            this.requestId = id.toString()
            LogModule.Analyzer.info(
                TAG,
                "Request id : $id"
            )
        }
    }

    /**
     * Blank ids are ignored and the previous conversationId is kept.
     */
    fun setConversationId(id: String) {
        if (id.isNotBlank()) {
            this.conversationId = id
            LogModule.Analyzer.info(
                TAG,
                "Conversation id : $id"
            )
        }
    }

    /**
     * Produces the offset from baseTime and the duration from start to end; baseTime 1000, start
     * 1200, end 1500 gives "o: 200, d: 300".
     */
    private fun formatLatency(baseTime: Long, startTime: Long, endTime: Long): String =
        "o: ${startTime - baseTime}, d: ${endTime - startTime}"

    /**
     * Returns false without adding anything when endTime is before startTime, e.g. start 1500 and
     * end 1400; equal times are allowed and give a duration of 0.
     */
    fun addLatencyProperty(
        jsonPayload: JsonObject,
        name: String,
        baseTime: Long,
        startTime: Long,
        endTime: Long
    ): Boolean {
        return if (endTime - startTime < 0) {
            LogModule.Analyzer.error(
                TAG,
                "can not add property $name start: $startTime end:$endTime"
            )
            false
        } else {
            jsonPayload.addProperty(name, formatLatency(baseTime, startTime, endTime))
            true
        }
    }

    /**
     * Read on the event thread when a 2001/2201 pair completes; accepted values are "BUILTIN_MIC"
     * and "WAKEUP".
     */
    var inputMode = ""
    /**
     * Filled and cleared only by the coroutines on EVENT_DISPATCHER.
     */
    val rawLatencies = mutableListOf<RawLatency>()

    /**
     * Orders records by eventTime only; the event number plays no part in the order.
     */
    private class RawLatencyTimeComparator : Comparator<RawLatency> {
        override fun compare(o1: RawLatency, o2: RawLatency) = compareValues(o1.eventTime, o2.eventTime)
    }

    companion object {
        /**
         * Written as latency.version into each saved record.
         */
        private const val VERSION = "21_09_08"
        /**
         * Created eagerly with the companion and returned by getInstance.
         */
        private val INSTANCE = LatencyAnalyzerManager()
        fun getInstance(): LatencyAnalyzerManager {
            return INSTANCE
        }

        private const val TAG = "LatencyAnalyzerManager"

        /**
         * A single-thread executor runs the queued coroutines one at a time in submission order,
         * so events are handled in the order setEvent was called.
         */
        private val EVENT_DISPATCHER = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }

    /**
     * Must stay below the declarations of inputMode and rawLatencies, because initialize() uses
     * them and Kotlin initializes properties and init blocks in declaration order.
     */
    init {
        initialize()
    }

    /**
     * eventTime is mutable so getLatency and initialize() can update the shared keys in place.
     */
    data class LatencyKey(val event: Int, var eventTime: Long, val isNeed: Boolean = true)
    data class RawLatency(val event: Int, val eventTime: Long)
}
