/*
 * Bundles an action request's fields; Parameter nests the intent, optional parameter text and
 * device maps, and only redirectUri can be reassigned.
 */
package com.samsung.android.bixby.agent.hintsuggestion.data

data class SmartThingsActionParam(
    var redirectUri: String?,
    val result: String,
    val conversationId: String,
    val requestId: String,
    val goal: String,
    val input: List<String>,
    val parameters: Parameter
) {
    data class Parameter(
        val intent: String,
        val parameters: String?,
        val devices: List<Map<String, Any>>
    )
}
