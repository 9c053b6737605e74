// Stand-in for the app-functions library's call context, which Maven Central does not serve: the schema
// interfaces of this app only name the type.
package com.google.android.appfunctions

import android.content.Context

public class AppFunctionContext(public val context: Context)
