/*
 * Wraps the platform AppFunctionManager's callback-based execution in a suspending call. Each call
 * converts the request with toPlatformClass, passes it to the platform with tasksExecutor and an
 * OutcomeReceiver, and resumes the coroutine with a Result built from whichever receiver callback
 * fires. Cancelling the coroutine is forwarded to the platform through a CancellationSignal.
 */
package com.google.android.appfunctions.agent.impl.executor

import android.content.Context
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import com.android.extensions.appfunctions.AppFunctionException as PlatformAppFunctionException
import com.android.extensions.appfunctions.AppFunctionManager
import com.android.extensions.appfunctions.ExecuteAppFunctionResponse as PlatformExecuteAppFunctionResponse
import com.google.android.appfunctions.AppFunctionException
import com.google.android.appfunctions.ExecuteAppFunctionRequest
import com.google.android.appfunctions.ExecuteAppFunctionResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.Executor
import kotlin.coroutines.resume

/**
 * Implementation of the [AppFunctionsExecutor] that uses the platform
 * [AppFunctionManager].
 */
class PlatformAppFunctionsExecutor(
  private val context: Context,
  private val tasksExecutor: Executor
) : AppFunctionsExecutor {

  override suspend fun executeAppFunction(
    request: ExecuteAppFunctionRequest
  ): Result<ExecuteAppFunctionResponse> {
    // A new manager is built from context on every call; nothing is cached between calls.
    val appFunctionManager = AppFunctionManager(context)
    return suspendCancellableCoroutine { continuation ->
      val cancellationSignal = CancellationSignal()

      // This is registered before the platform call, so cancelling the caller's coroutine also
      // cancels the platform execution that is in flight.
      continuation.invokeOnCancellation { cancellationSignal.cancel() }

      appFunctionManager.executeAppFunction(
        request.toPlatformClass(),
        tasksExecutor,
        cancellationSignal,
        object :
          OutcomeReceiver<
            PlatformExecuteAppFunctionResponse,
            PlatformAppFunctionException
            > {
          override fun onResult(result: PlatformExecuteAppFunctionResponse) {
            continuation.resume(
              Result.success(ExecuteAppFunctionResponse .fromPlatformClass(result))
            )
          }

          // Platform errors are wrapped as Result.failure instead of being thrown, so callers must
          // check the Result.
          override fun onError(e: PlatformAppFunctionException) {
            continuation.resume(
              Result.failure(AppFunctionException.fromPlatformClass(e))
            )
          }
        },
      )
    }
  }
}
