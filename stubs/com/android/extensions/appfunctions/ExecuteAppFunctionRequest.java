// Stand-in for the platform app-functions extension library, which no registry serves: only the
// members the app-functions agent calls. No app function runs here: every call fails.
package com.android.extensions.appfunctions;

import android.os.Bundle;

public final class ExecuteAppFunctionRequest {
    private final String targetPackageName;
    private final String functionIdentifier;
    private final Bundle parameters;

    public ExecuteAppFunctionRequest(String targetPackageName, String functionIdentifier,
            Bundle parameters) {
        this.targetPackageName = targetPackageName;
        this.functionIdentifier = functionIdentifier;
        this.parameters = parameters;
    }

    public String getTargetPackageName() {
        return targetPackageName;
    }

    public String getFunctionIdentifier() {
        return functionIdentifier;
    }

    public Bundle getParameters() {
        return parameters;
    }
}
