// Stand-in for the app-functions library's execution request, which Maven Central does not serve: what
// the agent client passes on to the platform executor.
package com.google.android.appfunctions

import android.os.Bundle

public class ExecuteAppFunctionRequest(
    public val targetPackageName: String,
    public val functionIdentifier: String,
    public val functionParameters: Bundle = Bundle(),
) {
    public fun toPlatformClass(): com.android.extensions.appfunctions.ExecuteAppFunctionRequest =
        com.android.extensions.appfunctions.ExecuteAppFunctionRequest(
            targetPackageName,
            functionIdentifier,
            functionParameters,
        )
}
