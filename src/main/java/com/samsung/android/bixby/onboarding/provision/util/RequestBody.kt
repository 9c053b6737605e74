/*
 * Serializable payload holding a request id and its text.
 */
package com.samsung.android.bixby.onboarding.provision.util

import kotlinx.serialization.Serializable

@Serializable
private data class RequestBody(
    val request_id: String,
    val text: String
)
