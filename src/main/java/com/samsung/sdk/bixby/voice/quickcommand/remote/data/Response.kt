/*
 * Pairs a Result status with a payload; out T allows subtype substitution.
 */
package com.samsung.sdk.bixby.voice.quickcommand.remote.data

data class Response<out T>(
    val result: Result,
    val detail: T
)
