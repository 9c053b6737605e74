/*
 * Pairs start and end times as Long values; nothing checks that start precedes end.
 */
package com.samsung.android.bixby.agent.capsulehint.repository.vo

data class TimeRange(
    val startTime: Long,
    val endTime: Long
)
