// Stand-in for the app-functions schema library's FindTaskCategoriesParams input, which Maven Central does not serve: the
// schema interfaces of this app only name the type.
package com.google.android.appfunctions.schema.common.v1.tasks

public class FindTaskCategoriesParams
