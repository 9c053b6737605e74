// Stand-in for the app-functions library's failure type, which Maven Central does not serve: the app
// only tells it apart from other failures.
package com.google.android.appfunctions

public open class AppFunctionException(message: String? = null) : Exception(message)
