/*
 * Holds an event name with two integer counts, count and totalCount.
 */
package com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.data

data class Event(val name: String, val count: Int, val totalCount: Int)
