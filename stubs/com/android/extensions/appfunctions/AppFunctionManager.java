// Stand-in for the platform app-functions extension library, which no registry serves: only the
// members the app-functions agent calls. No app function runs here: every call fails.
package com.android.extensions.appfunctions;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;

import java.util.concurrent.Executor;

public final class AppFunctionManager {
    public AppFunctionManager(Context context) {
    }

    public void executeAppFunction(ExecuteAppFunctionRequest request, Executor executor,
            CancellationSignal cancellationSignal,
            OutcomeReceiver<ExecuteAppFunctionResponse, AppFunctionException> callback) {
        executor.execute(() -> callback.onError(new AppFunctionException(
                AppFunctionException.ERROR_SYSTEM_ERROR, "App functions are not available")));
    }
}
