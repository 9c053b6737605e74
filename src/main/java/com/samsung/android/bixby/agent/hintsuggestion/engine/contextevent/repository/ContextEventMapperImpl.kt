/*
 * Builds and serves transition graphs between context names for hint suggestions, stored as
 * serialized rows of three types: DAILY, MONTHLY and ACTIVE. refresh rebuilds them in a fixed
 * chain. Daily graphs for the reference day and the day before come from stored sessions plus
 * queried system events. The monthly graph merges the month's daily rows, and the active graph
 * merges up to three monthly rows; old rows are then pruned. collectEvents reads only the ACTIVE
 * graph, caches it in memory for one minute, and turns a context's outgoing edges into Event
 * records.
 */
package com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.repository

import android.os.Build
import com.samsung.android.bixby.agent.common.CommonContextHolder
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.hintsuggestion.data.context.HintContext
import com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.data.ContextEventData
import com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.data.ContextEventDataType
import com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.data.Event
import com.samsung.android.bixby.agent.hintsuggestion.sessiongraph.SessionGraphBuilder
import com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.utils.graph.Edge
import com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.utils.graph.Graph
import com.samsung.android.bixby.agent.hintsuggestion.repository.ContextSessionDao
import com.samsung.android.bixby.agent.hintsuggestion.repository.SAEventQuery
import com.samsung.android.bixby.agent.hintsuggestion.repository.SuggestionDatabase
import com.samsung.android.bixby.agent.hintsuggestion.repository.sdk.SAEventWrapper
import com.samsung.android.bixby.agent.hintsuggestion.repository.sdk.SAEventWrapperSdkImpl
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Both DAO defaults need CommonContextHolder to already hold the application context, otherwise
 * requireNonNull throws a NullPointerException during construction.
 */
internal class ContextEventMapperImpl(
    private val saEventWrapper: SAEventQuery = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        /**
         * Devices on Build.VERSION_CODES.S or later use SAEventWrapperSdkImpl; older ones fall
         * back to SAEventWrapper.
         */
        SAEventWrapperSdkImpl()
    } else {
        SAEventWrapper()
    },
    private val contextEventRepository: ContextEventDao =
        SuggestionDatabase.getDatabase(
            Objects.requireNonNull(CommonContextHolder.getApplicationContext(), "context from CommonContextHolder is null")
        ).getJobHistoryDao(),
    private val contextSessionCache: ContextSessionDao =
        SuggestionDatabase.getDatabase(
            Objects.requireNonNull(CommonContextHolder.getApplicationContext(), "context from CommonContextHolder is null")
        ).getHintSuggestionDao()
) : ContextEventSource {

    // 내부 캐시 구조
    private data class GraphCache(
        val graph: Graph<String, Edge>, val expireTime: Long
    )

    // Keyed by graph type, with an expiry per entry; only the ACTIVE type is ever written, and
    // refresh clears the whole map.
    private val graphCache = HashMap<ContextEventDataType, GraphCache>()

    // Returns an empty list when no ACTIVE graph can be loaded or when hintContext.name is not a
    // vertex of it; otherwise it returns one Event per outgoing edge.
    override fun collectEvents(hintContext: HintContext): List<Event> {
        val startTime = System.currentTimeMillis()
        val contextEventList = mutableListOf<Event>()
        val graph = getActiveGraph()
        if (graph == null) {
            LogModule.HintSuggestion.error(TAG, "getGraph is null")
        } else {
            if (graph.containsVertex(hintContext.name)) {
                val outgoingEdges = graph.outgoingEdgesOf(hintContext.name)
                outgoingEdges.forEach { edge ->
                    val nextVertex = edge.target
                    // count comes from the target's self-loop, defaulting to 1 when there is none,
                    // while totalCount is the weight of the edge from the current context. For
                    // example, edge A→B with weight 5 and loop B→B with weight 3 gives Event(B,
                    // count 3, totalCount 5).
                    val selfLoop = graph.getEdge(nextVertex, nextVertex)
                    val weight: Int = if (selfLoop == null) {
                        1
                    } else {
                        selfLoop.weight
                    }
                    val contextEvent = Event(
                        name = nextVertex, count = weight, totalCount = edge.weight
                    )
                    contextEventList.add(contextEvent)
                }
            }
        }
        val currentTime = System.currentTimeMillis()
        LogModule.HintSuggestion.debug(TAG, "getContextEventList ellipse Time: ${currentTime - startTime} ms")
        return contextEventList
    }

    // The steps depend on this order: the monthly graph reads the daily rows just written, and the
    // active graph reads the monthly row just written.
    override suspend fun refresh() {
        LogModule.HintSuggestion.debug(TAG, "batchUpdateData")
        // The java.time types used throughout need API level O, so older builds skip the whole
        // refresh.
        if (!isSupportedBuild()) {
            LogModule.HintSuggestion.error(TAG, "buildVersion is wrong ${Build.VERSION.SDK_INT}")
            return
        }
        val startTime = System.currentTimeMillis()
        // hour in 0..6 covers 00:00 through 06:59. A refresh at 06:30 on the 10th therefore treats
        // the 9th as today and rebuilds the daily graphs for the 8th and 9th.
        val hour: Int = LocalTime.now(ZoneId.systemDefault()).hour
        // 0시~6시에는 전날을 기준 날짜로 사용
        val todayDate = if (hour in 0..6) LocalDate.now().minusDays(1) else LocalDate.now()
        val yesterdayDate = todayDate.minusDays(1)
        updateDailyGraph(yesterdayDate)
        updateDailyGraph(todayDate)
        updateMonthlyGraph(todayDate)
        updateActiveGraph(todayDate)
        deleteUnnecessaryData(todayDate)
        // Without this, collectEvents could keep serving the previous ACTIVE graph for up to a
        // minute after the new row is inserted.
        graphCache.clear()
        val currentTime = System.currentTimeMillis()
        LogModule.HintSuggestion.debug(TAG, "batchUpdateData end ${currentTime - startTime} ms")
    }

    fun isSupportedBuild(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    private fun deleteUnnecessaryData(todayDate: LocalDate) {
        // 다음날 month가 바뀌면 1일이 됌. 지금이 한달의 마지막 날일 때만 삭제
        if (todayDate.month != todayDate.plusDays(1).month) {
            // Runs only on a month's last day. For example, on the 31st the cutoff is the end of
            // the previous month's last day, so DAILY rows of earlier months go while the current
            // month's rows stay for updateMonthlyGraph.
            contextEventRepository.deleteOlderThan(
                ContextEventDataType.DAILY.name,
                todayDate.withDayOfMonth(1).minusDays(1).endOfDayMillis()
            )
        }

        // The 1st of the current month moved back two months, which is the same window start that
        // updateActiveGraph reads from.
        val deadLineDate: LocalDate = todayDate.minusDays((todayDate.dayOfMonth - 1).toLong())
            .minusMonths(2)
        LogModule.HintSuggestion.debug(TAG, "deleteUnnecessaryData deadLineDate $deadLineDate")

        contextEventRepository.deleteOlderThan(
            ContextEventDataType.MONTHLY.name,
            deadLineDate.endOfDayMillis()
        )

        // Session cache entries survive for three days before todayDate; on the 10th the cutoff is
        // the end of the 7th.
        val hintSuggestionDeadLineDate = todayDate.minusDays(3)
        contextSessionCache.deleteOlderThan(hintSuggestionDeadLineDate.endOfDayMillis())
    }

    // --- Cache Handling ---
    private fun getCachedGraph(type: ContextEventDataType): Graph<String, Edge>? {
        val cache = graphCache[type]
        // An entry exactly at expireTime still counts as valid; expired entries stay in the map
        // until a fresh load replaces them.
        if (cache != null && System.currentTimeMillis() <= cache.expireTime) {
            return cache.graph
        }
        return null
    }

    private fun getActiveGraph(): Graph<String, Edge>? {
        val startTime = System.currentTimeMillis()
        val type = ContextEventDataType.ACTIVE
        val cached = getCachedGraph(type)
        if (cached != null) {
            val currentTime = System.currentTimeMillis()
            LogModule.HintSuggestion.debug(TAG, "getGraph cached ellipse Time: ${currentTime - startTime} ms")
            return cached
        }

        // Only the latest ACTIVE row is read. A missing row or a null graph leaves the cache
        // untouched and yields null.
        val data = contextEventRepository.getLatestByType(type.name)
        val serializedGraph = data?.graph
        if (serializedGraph != null) {
            val graph = SessionGraphBuilder.deserializeGraph(serializedGraph)
            graphCache[type] = GraphCache(graph, System.currentTimeMillis() + CACHE_TTL_MILLIS)
            val currentTime = System.currentTimeMillis()
            LogModule.HintSuggestion.debug(TAG, "getGraph load ellipse Time: ${currentTime - startTime} ms")
            return graph
        }
        val currentTime = System.currentTimeMillis()
        LogModule.HintSuggestion.debug(TAG, "getGraph null ellipse Time: ${currentTime - startTime} ms")
        return null
    }

    // LocalTime.MAX is 23:59:59.999999999, which toEpochMilli truncates to the day's final
    // millisecond in the system default zone.
    private fun LocalDate.endOfDayMillis(): Long {
        return this.atStartOfDay().with(LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    private fun LocalDate.startOfDayMillis(): Long {
        return this.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    // Either inserts a new DAILY row for date or extends the existing one incrementally. The
    // stored timestamp is the newest event seen, or the range start when there were none. While
    // queried events lie within the day, the row stays inside [startOfDay, endOfDay], so
    // getEventsBetween finds it again on the next refresh.
    private suspend fun updateDailyGraph(date: LocalDate) {
        LogModule.HintSuggestion.debug(TAG, "updateDailyGraph $date")
        val startOfDay = date.startOfDayMillis()
        val endOfDay = date.endOfDayMillis()
        val contextEventDailyList = contextEventRepository.getEventsBetween(
            ContextEventDataType.DAILY.name,
            startOfDay,
            endOfDay
        )
        // First build for this day: all sessions and events of the whole day go into a fresh
        // graph.
        if (contextEventDailyList.isEmpty()) {
            val contextSessionList = contextSessionCache.getSessionsBetween(startOfDay, endOfDay)
            val eventList = saEventWrapper.queryEvents(startOfDay, endOfDay)
            val graph = SessionGraphBuilder.buildGraphFromSessions(contextSessionList, eventList)
            val serializedGraph = SessionGraphBuilder.serializeGraph(graph)
            val lastEventTimestamp =
                if (eventList.isNotEmpty()) eventList.maxOf { it.timestamp } else startOfDay
            contextEventRepository.insertAll(
                ContextEventData(
                    id = 0,
                    type = ContextEventDataType.DAILY,
                    graph = serializedGraph,
                    timestamp = lastEventTimestamp
                )
            )
            LogModule.HintSuggestion.debug(TAG, "insert daily graph")
        } else {
            @Suppress("UnsafeCallOnNullableType")
            val startFrom = maxOf(startOfDay, contextEventDailyList[0].timestamp)
            // Only the first returned row is used. Its timestamp marks how far the day was already
            // processed, so only sessions and events from that point on are queried.
            val contextEventData = contextEventDailyList[0].graph
            @Suppress("UnsafeCallOnNullableType")
            val oldGraph = SessionGraphBuilder.deserializeGraph(contextEventData)
            val contextSessionList = contextSessionCache.getSessionsBetween(startFrom, endOfDay)
            val eventList = saEventWrapper.queryEvents(startFrom, endOfDay)
            val newGraph =
                SessionGraphBuilder.buildGraphFromSessions(contextSessionList, eventList)
            // newGraph absorbs the old graph, so it is the merged result that gets serialized.
            with(SessionGraphBuilder) { newGraph.mergeGraphs(oldGraph) }
            val serializedGraph = SessionGraphBuilder.serializeGraph(newGraph)
            val lastEventTimestamp =
                if (eventList.isNotEmpty()) eventList.maxOf { it.timestamp } else startFrom
            // The row is located by its old timestamp and rewritten with the new one.
            contextEventRepository.updateGraph(
                ContextEventDataType.DAILY.name,
                contextEventDailyList[0].timestamp,
                serializedGraph,
                lastEventTimestamp
            )
            LogModule.HintSuggestion.debug(TAG, "update daily graph")
        }
    }

    // Rebuilds the month's graph from scratch by merging every DAILY row from the 1st of date's
    // month to the end of date, then updates or inserts the MONTHLY row.
    private fun updateMonthlyGraph(date: LocalDate) {
        LogModule.HintSuggestion.debug(TAG, "updateMonthlyGraph $date")
        // Subtracting dayOfMonth − 1 days lands on the 1st; for example, the 15th minus 14 days.
        val monthStart = date.minusDays((date.dayOfMonth - 1).toLong())
        val startOfMonth = monthStart.startOfDayMillis()
        val endOfDay = date.endOfDayMillis()
        val contextEventDailyList = contextEventRepository.getEventsBetween(
            ContextEventDataType.DAILY.name,
            startOfMonth,
            endOfDay
        )
        val combinedGraph = SessionGraphBuilder.createEmptyGraph()
        contextEventDailyList.forEach { dailyData ->
            val dailyGraph = SessionGraphBuilder.deserializeGraph(dailyData.graph)
            with(SessionGraphBuilder) { combinedGraph.mergeGraphs(dailyGraph) }
        }
        val combinedGraphString = SessionGraphBuilder.serializeGraph(combinedGraph)
        val contextMonthlyList = contextEventRepository.getEventsBetween(
            ContextEventDataType.MONTHLY.name,
            startOfMonth,
            endOfDay
        )
        // A new MONTHLY row gets startOfMonth so it falls inside this month's range. An existing
        // row gets the newest daily timestamp; within refresh, the todayDate daily row was just
        // written, so maxOf has an element whenever that row's timestamp lies in range.
        val lastEventTimestamp = if (contextMonthlyList.isEmpty()) {
            startOfMonth
        } else {
            contextEventDailyList.maxOf { it.timestamp }
        }
        if (contextMonthlyList.isNotEmpty()) {
            contextEventRepository.updateGraph(
                ContextEventDataType.MONTHLY.name,
                contextMonthlyList[0].timestamp,
                combinedGraphString,
                lastEventTimestamp
            )
            LogModule.HintSuggestion.debug(TAG, "update monthly graph")
        } else {
            contextEventRepository.insertAll(
                ContextEventData(
                    id = 0,
                    type = ContextEventDataType.MONTHLY,
                    graph = combinedGraphString,
                    timestamp = lastEventTimestamp
                )
            )
            LogModule.HintSuggestion.debug(TAG, "insert monthly graph")
        }
    }

    // Replaces the ACTIVE row with a merge of the MONTHLY rows from the 1st of the month
    // ACTIVE_GRAPH_TERM months back through date: the current month plus the two before it.
    private fun updateActiveGraph(date: LocalDate) {
        LogModule.HintSuggestion.debug(TAG, "updateActiveGraph $date")
        val startOfMonth = date.minusDays((date.dayOfMonth - 1).toLong())
            .minusMonths(ACTIVE_GRAPH_TERM).startOfDayMillis()
        val endOfDay = date.endOfDayMillis()
        val contextMonthlyList = contextEventRepository.getEventsBetween(
            ContextEventDataType.MONTHLY.name,
            startOfMonth,
            endOfDay
        )
        val combinedGraph = SessionGraphBuilder.createEmptyGraph()
        contextMonthlyList.forEach { dailyData ->
            val dailyGraph = SessionGraphBuilder.deserializeGraph(dailyData.graph)
            with(SessionGraphBuilder) { combinedGraph.mergeGraphs(dailyGraph) }
        }
        val combinedGraphString = SessionGraphBuilder.serializeGraph(combinedGraph)
        // maxOf throws on an empty list; refresh calls updateMonthlyGraph just before, and
        // that always writes this month's MONTHLY row.
        val lastEventTimestamp = contextMonthlyList.maxOf { it.timestamp }
        // Removing every old ACTIVE row first leaves a single row for getActiveGraph to read with
        // getLatestByType.
        contextEventRepository.deleteByType(ContextEventDataType.ACTIVE.name)
        contextEventRepository.insertAll(
            ContextEventData(
                id = 0,
                type = ContextEventDataType.ACTIVE,
                graph = combinedGraphString,
                timestamp = lastEventTimestamp
            )
        )
        LogModule.HintSuggestion.debug(TAG, "insert active graph")
    }

    companion object {
        private const val TAG = "ContextEventMapper"
        /**
         * A loaded ACTIVE graph is reused for at most one minute before the store is read again.
         */
        private val CACHE_TTL_MILLIS = TimeUnit.MINUTES.toMillis(1)
        /**
         * Number of earlier months, in addition to the current one, that go into the ACTIVE graph.
         */
        private const val ACTIVE_GRAPH_TERM = 2L
    }
}
