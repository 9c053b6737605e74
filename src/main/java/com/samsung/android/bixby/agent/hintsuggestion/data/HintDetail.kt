/*
 * Holds one hint. capsuleId is fixed, and the other three fields can be reassigned.
 */
package com.samsung.android.bixby.agent.hintsuggestion.data

data class HintDetail(
        val capsuleId: String,
        var eventName: String,
        var goal: String,
        var hint: String)
