// Stand-in for the platform app-functions extension library, which no registry serves: only the
// members the app-functions agent calls. No app function runs here: every call fails.
package com.android.extensions.appfunctions;

import android.os.Bundle;

public final class ExecuteAppFunctionResponse {
    private final Bundle resultDocument;

    public ExecuteAppFunctionResponse(Bundle resultDocument) {
        this.resultDocument = resultDocument;
    }

    public Bundle getResultDocument() {
        return resultDocument;
    }
}
