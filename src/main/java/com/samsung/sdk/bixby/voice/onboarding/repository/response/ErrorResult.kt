/*
 * Throwable carrying an error message plus an optional, mutable result code.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.response

class ErrorResult(
    message: String?,
    var resultCode:String? = null,
) : Throwable(message)
