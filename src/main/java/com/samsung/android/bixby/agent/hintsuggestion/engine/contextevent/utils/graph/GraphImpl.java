package com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.utils.graph;

import d.c.e.f_2;

import h.u.l_2;
import h.z.c.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Adding an edge does not add its endpoints as vertices, so containsVertex can be false for a name
 * that appears on an edge.
 */
public final class GraphImpl implements Graph<String, Edge> {

    private final HashMap<String, String> vertexMap = new HashMap();
    private final HashMap<String, Edge> edgeMap = new HashMap();

    // Edges are keyed by "source|target".
    private final String getKey(String source, String target) {
        return source + "|" + target;
    }

    @Override
    public void addEdge(Edge edge) {
        Intrinsics.d(edge, "edge");
        String key = getKey(edge.getSource(), edge.getTarget());
        Edge it = edgeMap.get(key);
        if (it == null) {
            edgeMap.put(key, edge);
        } else {
            // A repeated source and target pair keeps one edge. The passed edge replaces the
            // stored one and carries the summed weight, so a stored 2 plus an added 1 is kept as
            // 3.
            edge.setWeight(it.getWeight() + edge.getWeight());
            edgeMap.put(key, edge);
        }
    }

    @Override
    public boolean containsVertex(String vertexName) {
        Intrinsics.d(vertexName, "vertexName");
        // Each vertex maps to itself, so this lookup is a plain membership test.
        return vertexMap.get(vertexName) != null;
    }

    @Override
    public List<Edge> edgeSet() {
        Collection<Edge> collection = edgeMap.values();
        Intrinsics.c(collection, "edgeMap.values");
        return l_2.T(collection);
    }

    @Override
    public Edge getEdge(String source, String target) {
        Intrinsics.d(source, "source");
        Intrinsics.d(target, "target");
        return edgeMap.get(getKey(source, target));
    }

    @Override
    public List<Edge> outgoingEdgesOf(String source) {
        Intrinsics.d(source, "source");
        Iterable iterable = edgeMap.values();
        Intrinsics.c(iterable, "edgeMap.values");
        // Scans every edge and builds a new list, which is empty when the source has no outgoing
        // edges.
        Collection outgoing = new ArrayList();
        for (Object element : iterable) {
            Edge it = (Edge) element;
            if (Intrinsics.a(it.getSource(), source)) {
                outgoing.add(element);
            }
        }
        return (List) outgoing;
    }

    @Override
    public String toString() {
        return new f_2().u(this).toString();
    }

    @Override
    public List<String> vertexSet() {
        Collection<String> collection = vertexMap.values();
        Intrinsics.c(collection, "vertexMap.values");
        return l_2.T(collection);
    }

    @Override
    public void addEdge(String source, String target) {
        Intrinsics.d(source, "source");
        Intrinsics.d(target, "target");
        // Each call adds weight 1, so calling twice with the same pair gives an edge of weight 2.
        addEdge(new Edge(source, target, 1));
    }

    @Override
    public void addVertex(String vertex) {
        Intrinsics.d(vertex, "vertex");
        // Adding the same name again leaves a single entry.
        vertexMap.put(vertex, vertex);
    }
}
