/*
 * Keeps a directed, weighted graph of string vertices in two hash maps, one holding vertex names
 * and one holding edges keyed by their source and target. Adding an edge for a pair that already
 * has one sums the weights, so repeated addEdge calls on the same pair build up a count. Vertices
 * and edges are stored independently, and neither addEdge registers the endpoints as vertices.
 * Pair lookups are direct map reads, while outgoingEdgesOf scans every edge.
 */
package com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.utils.graph;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class GraphImpl implements Graph<String, Edge> {

    /**
     * Each vertex name maps to itself; containsVertex only tests whether the key is present.
     */
    private final HashMap<String, String> vertexMap = new HashMap();
    private final HashMap<String, Edge> edgeMap = new HashMap();

    // Edges are keyed by "source|target".
    private final String getKey(String source, String target) {
        return source + "|" + target;
    }

    @Override
    public void addEdge(Edge edge) {
        Intrinsics.checkNotNullParameter(edge, "edge");
        String key = getKey(edge.getSource(), edge.getTarget());
        Edge it = edgeMap.get(key);
        // On a repeat pair the incoming edge object is modified to carry the summed weight and
        // then replaces the stored one. For example, a stored weight of 2 plus an incoming weight
        // of 1 leaves the new edge at 3.
        if (it == null) {
            edgeMap.put(key, edge);
        } else {
            edge.setWeight(it.getWeight() + edge.getWeight());
            edgeMap.put(key, edge);
        }
    }

    @Override
    public boolean containsVertex(String vertexName) {
        Intrinsics.checkNotNullParameter(vertexName, "vertexName");
        return vertexMap.get(vertexName) != null;
    }

    @Override
    public List<Edge> edgeSet() {
        Collection<Edge> collection = edgeMap.values();
        Intrinsics.checkNotNullExpressionValue(collection, "edgeMap.values");
        return CollectionsKt.toList(collection);
    }

    @Override
    public Edge getEdge(String source, String target) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(target, "target");
        return edgeMap.get(getKey(source, target));
    }

    @Override
    public List<Edge> outgoingEdgesOf(String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // Linear scan over all edges; the result follows HashMap iteration order, not insertion
        // order.
        Iterable iterable = edgeMap.values();
        Intrinsics.checkNotNullExpressionValue(iterable, "edgeMap.values");
        Collection outgoing = new ArrayList();
        for (Object element : iterable) {
            Edge it = (Edge) element;
            if (Intrinsics.areEqual(it.getSource(), source)) {
                outgoing.add(element);
            }
        }
        return (List) outgoing;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this).toString();
    }

    @Override
    public List<String> vertexSet() {
        Collection<String> collection = vertexMap.values();
        Intrinsics.checkNotNullExpressionValue(collection, "vertexMap.values");
        return CollectionsKt.toList(collection);
    }

    @Override
    public void addEdge(String source, String target) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(target, "target");
        // Each call contributes weight 1, so three calls for a to b leave one edge of weight 3.
        addEdge(new Edge(source, target, 1));
    }

    @Override
    public void addVertex(String vertex) {
        Intrinsics.checkNotNullParameter(vertex, "vertex");
        vertexMap.put(vertex, vertex);
    }
}
