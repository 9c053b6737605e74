/*
 * Holds one event for a package. Only packageName and timestamp cannot be null.
 */
package com.samsung.android.bixby.agent.hintsuggestion.data

data class SAEvent(
        val packageName: String,
        val eventName: String?,
        val eventValue: String?,
        val pageName: String?,
        val customDimension: String?,
        val timestamp: Long
)
