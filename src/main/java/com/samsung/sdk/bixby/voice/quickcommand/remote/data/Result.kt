/*
 * Carries a status code and message, both kept as plain strings.
 */
package com.samsung.sdk.bixby.voice.quickcommand.remote.data

data class Result(
    val resultCode: String,
    val resultMessage: String
)
