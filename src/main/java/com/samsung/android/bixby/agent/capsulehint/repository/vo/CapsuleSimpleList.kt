/*
 * Wraps a list of capsule summaries in a single response object.
 */
package com.samsung.android.bixby.agent.capsulehint.repository.vo

data class CapsuleSimpleList(
    val capsuleSimpleList: List<CapsuleSimple>
)
