/*
 * Value record holding an id, a job id, stimestamp and a Long timestamp; equality compares all
 * four fields.
 */
package com.samsung.android.bixby.agent.hintsuggestion.data

data class BatchJobHistory(
    val id: Int,
    val jobId: Int,
    val stimestamp: String,
    val timestamp: Long
)
