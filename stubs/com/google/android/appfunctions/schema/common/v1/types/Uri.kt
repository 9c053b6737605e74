// Stand-in for the app-functions schema library's URI value, which Maven Central does not serve: the
// schema interfaces of this app only name the type.
package com.google.android.appfunctions.schema.common.v1.types

public class Uri
