/*
 * Builds a directed graph of string vertices and weighted edges from timestamped context sessions
 * and app events, and converts graphs to and from Base64 text. buildGraphFromSessions sorts both
 * inputs by time, then links session contexts, app switches and time buckets to event commands.
 * Every edge goes through addWeightedEdge, which creates missing vertices first.
 */
package com.samsung.android.bixby.agent.hintsuggestion.sessiongraph

import android.os.Build
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.hintsuggestion.data.ContextSession
import com.samsung.android.bixby.agent.hintsuggestion.data.Feature
import com.samsung.android.bixby.agent.hintsuggestion.data.SAEvent
import com.samsung.android.bixby.agent.hintsuggestion.data.context.AppContext
import com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.utils.graph.Edge
import com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.utils.graph.Graph
import com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.utils.graph.GraphImpl
import com.samsung.android.bixby.agent.hintsuggestion.util.TimeBuckets
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Base64
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object SessionGraphBuilder {
    /**
     * Events more than 180000 ms apart are treated as unrelated when linking app switches.
     */
    private val MAX_EVENT_GAP_MS = TimeUnit.MINUTES.toMillis(3)

    /**
     * Orders sessions oldest first; the type parameter is unchecked, so the cast throws for
     * anything but a ContextSession.
     */
    class ContextSessionComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T) = compareValues(
                (a as ContextSession).timestamp,
                (b as ContextSession).timestamp)
    }

    class SAEventComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T) = compareValues(
                (a as SAEvent).timestamp,
                (b as SAEvent).timestamp)
    }

    private fun addVertexIfAbsent(graph: Graph<String, Edge>, vertex: String) {
        if (!graph.containsVertex(vertex)) {
            graph.addVertex(vertex)
        }
    }

    private fun addUnitWeightEdge(graph: Graph<String, Edge>, source: String, target: String) {
        addWeightedEdge(graph, source, target, 1)
    }

    /**
     * Both endpoints are added as vertices first, so callers may pass names not yet in the graph.
     */
    private fun addWeightedEdge(graph: Graph<String, Edge>, source: String, target: String, weight: Int) {
        addVertexIfAbsent(graph, source)
        addVertexIfAbsent(graph, target)
        val edge = Edge(source, target, weight)
        graph.addEdge(edge)
    }

    /**
     * Copies each edge of newGraph into the receiver with its original weight and returns the
     * receiver itself, now changed.
     */
    fun Graph<String, Edge>.mergeGraphs(newGraph: Graph<String, Edge>): Graph<String, Edge> {
        for (edgeEvent in newGraph.edgeSet()) {
            addWeightedEdge(this, edgeEvent.source, edgeEvent.target, edgeEvent.weight)
        }
        return this
    }

    /**
     * Writes the graph with Java serialization and returns the bytes as Base64; java.util.Base64
     * needs API 26, so older devices get an empty string.
     */
    fun serializeGraph(graph: Graph<String, Edge>): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ByteArrayOutputStream().use { byteArrayOutputStream ->
                ObjectOutputStream(byteArrayOutputStream).use { objectOutputStream ->
                    objectOutputStream.writeObject(graph)
                }
                return Base64.getEncoder()
                        .encodeToString(byteArrayOutputStream.toByteArray())
            }
        } else {
            return ""
        }
    }

    /**
     * Reverses serializeGraph; malformed Base64, stream errors or a non-Graph object are logged
     * and yield a new empty graph, as do devices below API 26.
     */
    @Suppress("UNCHECKED_CAST")
    fun deserializeGraph(exportString: String): Graph<String, Edge> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                ObjectInputStream(
                    ByteArrayInputStream(Base64.getDecoder().decode(exportString))
                ).use { objectInputStream -> return objectInputStream.readObject() as Graph<String, Edge> }
            } catch (e: Exception) {
                LogModule.HintSuggestion.error("GraphWrapper", "convertStringToGraph ${e.message}")
                return createEmptyGraph()
            }
        } else {
            return createEmptyGraph()
        }
    }

    fun createEmptyGraph(): Graph<String, Edge> {
        return GraphImpl()
    }

    /**
     * Returns a new graph; the input lists keep their order because sortedWith makes sorted
     * copies.
     */
    fun buildGraphFromSessions(contextSessions: List<ContextSession>, eventList: List<SAEvent>): Graph<String, Edge> {
        val directedGraph = createEmptyGraph()
        val sortedContextSessions = contextSessions.sortedWith(ContextSessionComparator())
        val sortedSAEventList = eventList.sortedWith(SAEventComparator())

        // each session pair resumes scanning at the last event matched by the previous pair
        var startIndex = 0
        // Walks consecutive session pairs, so fewer than two sessions add no session edges.
        // Example: sessions at 10, 20, 30 and events at 15, 25: pair (10,20) links session 10 to
        // E15 and session 20 to E25; pair (20,30) skips E15 and links session 20 to E25 again.
        for (i in 1 until sortedContextSessions.size) {
            val previouscontextSession = sortedContextSessions[i - 1]
            val currentcontextSession = sortedContextSessions[i]
            var lastMatchedIndex = startIndex
            for (j in startIndex until sortedSAEventList.size) {
                val eventTimestamp: Long = sortedSAEventList[j].timestamp
                // Events between the two sessions, bounds included, are credited to the earlier
                // session's contexts, each with a self-loop on the event.
                if (previouscontextSession.timestamp <= eventTimestamp && eventTimestamp <= currentcontextSession.timestamp) {
                    previouscontextSession.contextList.forEach { context ->
                        val contextName = context.name
                        val eventCommandName = Feature.getEventName(sortedSAEventList[j])
                        addUnitWeightEdge(directedGraph, contextName, eventCommandName)
                        addUnitWeightEdge(directedGraph, eventCommandName, eventCommandName)
                    }
                    lastMatchedIndex = j
                } else if (eventTimestamp > currentcontextSession.timestamp) {
                    // Events after the later session are credited to its contexts; events before
                    // the earlier session add nothing.
                    currentcontextSession.contextList.forEach { context ->
                        val contextName = context.name
                        val eventCommandName = Feature.getEventName(sortedSAEventList[j])
                        addUnitWeightEdge(directedGraph, contextName, eventCommandName)
                        addUnitWeightEdge(directedGraph, eventCommandName, eventCommandName)
                    }
                }
            }
            // The last matched event itself is scanned again, so one exactly at the boundary is
            // credited a second time by the next pair.
            startIndex = lastMatchedIndex
        }
        for (i in sortedSAEventList.indices) {
            val curr = sortedSAEventList[i]
            val cmd_curr = Feature.getEventName(curr)
            // Because events are sorted, the first later event beyond the gap ends the scan for
            // curr.
            for (j in i + 1 until sortedSAEventList.size) {
                val next = sortedSAEventList[j]
                val cmd_next = Feature.getEventName(next)
                if (abs(curr.timestamp - next.timestamp) > MAX_EVENT_GAP_MS) {
                    break
                }
                // Only a package change counts, and the edge runs from the earlier event's app
                // context to the later command, skipping packages that map to UNKNOWN.
                if (curr.packageName != next.packageName) {
                    val appContext = AppContext.fromPackageName(curr.packageName)
                    if (appContext != AppContext.UNKNOWN) {
                        addUnitWeightEdge(directedGraph, appContext.name, cmd_next)
                    }
                }
            }

            // Each event also links its time-of-day and day-of-week buckets to its command, with a
            // self-loop added after each.
            val timeOfDay = TimeBuckets.timeOfDay(curr.timestamp).name
            val dayOfWeek = TimeBuckets.dayOfWeek(curr.timestamp).name
            addUnitWeightEdge(directedGraph, timeOfDay, cmd_curr)
            addUnitWeightEdge(directedGraph, cmd_curr, cmd_curr)
            addUnitWeightEdge(directedGraph, dayOfWeek, cmd_curr)
            addUnitWeightEdge(directedGraph, cmd_curr, cmd_curr)
        }
        return directedGraph
    }
}
