// Stand-in for the app-functions agent library's registration failure, which Maven Central does not
// serve: thrown when a change callback can't be registered or unregistered.
package com.google.android.appfunctions.agent

public class CallbackRegistrationException(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause)
