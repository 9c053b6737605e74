/*
 * Capsule wrapper whose detail and category name list may both be absent.
 */
package com.samsung.android.bixby.agent.capsulehint.repository.vo

data class Capsule(
    val capsule: CapsuleDetail?
) {

    data class CapsuleDetail(
        val categories: List<String>?
    )
}
