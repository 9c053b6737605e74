/*
 * Summary of one capsule: id, name, icon URL and its utterance strings.
 */
package com.samsung.android.bixby.agent.capsulehint.repository.vo

data class CapsuleSimple(
    val id: String,
    val name: String,
    val iconUrl: String,
    val utteranceList: List<String>
)
