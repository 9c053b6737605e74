/*
 * Joins a source node name to a target node name with an integer weight.
 */
package com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.utils.graph

import java.io.Serializable

/**
 * Weight is a var and takes part in equals and hashCode, so changing it changes the edge's hash.
 */
data class Edge(val source: String, val target: String, var weight: Int) : Serializable
