@file:JvmName("ResultUtils")

package com.google.android.appfunctions

/** Returns the [AppFunctionException] or null if it is not an [AppFunctionException]. */
fun <T> Result<T>.appFunctionExceptionOrNull(): AppFunctionException? {
    // Null comes back both for a success and for a failure caused by any other Throwable, so null
    // does not mean success.
    val e = exceptionOrNull()
    return if (e is AppFunctionException) {
        e
    } else {
        null
    }
}
