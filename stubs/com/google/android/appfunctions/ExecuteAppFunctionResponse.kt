// Stand-in for the app-functions library's execution response, which Maven Central does not serve: what
// the platform executor hands back to the agent client.
package com.google.android.appfunctions

import android.os.Bundle

public class ExecuteAppFunctionResponse(public val resultDocument: Bundle) {
    public companion object {
        @JvmStatic
        public fun fromPlatformClass(
            response: com.android.extensions.appfunctions.ExecuteAppFunctionResponse
        ): ExecuteAppFunctionResponse = ExecuteAppFunctionResponse(response.resultDocument)
    }
}
