/*
 * Token data in which userId and accessToken may be null, and both times default to zero.
 */
package com.samsung.sdk.bixby.voice.onboarding.vo

data class TokenInfo(
    val userId: String? = null,
    val accessToken: String? = null,
    val authUrl: String = "",
    val apiUrl: String = "",
    val tokenIssueTime: Long = 0,
    val tokenExpirationTime: Long = 0
)
