/*
 * Defines a serializable directed graph with vertices of type V and edges of type E, where edges
 * are addressed by their source and target vertex names.
 */
package com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.utils.graph;

import java.io.Serializable;
import java.util.List;

public interface Graph<V, E> extends Serializable {

    void addEdge(E edge);

    void addEdge(String source, String target);

    void addVertex(V vertex);

    boolean containsVertex(String vertexName);

    List<E> edgeSet();

    E getEdge(String source, String target);

    List<E> outgoingEdgesOf(String source);

    List<V> vertexSet();
}
