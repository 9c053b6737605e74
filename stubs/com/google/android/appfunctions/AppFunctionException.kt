// Stand-in for the app-functions library's failure type, which Maven Central does not serve: the app
// only tells it apart from other failures; the platform executor turns a platform failure into it.
package com.google.android.appfunctions

public open class AppFunctionException(message: String? = null) : Exception(message) {
    public companion object {
        @JvmStatic
        public fun fromPlatformClass(
            exception: com.android.extensions.appfunctions.AppFunctionException
        ): AppFunctionException = AppFunctionException(exception.errorMessage)
    }
}
