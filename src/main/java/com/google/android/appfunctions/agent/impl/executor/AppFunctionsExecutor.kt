package com.google.android.appfunctions.agent.impl.executor

import com.google.android.appfunctions.ExecuteAppFunctionRequest
import com.google.android.appfunctions.ExecuteAppFunctionResponse

/** Executes an app function. */
interface AppFunctionsExecutor {
  /** Executes an app function and returns the result. */
  suspend fun executeAppFunction(
    request: ExecuteAppFunctionRequest
  ): Result<ExecuteAppFunctionResponse>
}
