/*
 * Runs a query against the companion service and returns a Single of its typed response.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import android.content.Context;
import android.util.Log;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class QueryClient {
  public static <R extends Response> Single<R> request(Context context, CompanionQuery<R> request) {
    return buildRequest(context, request);
  }

  private static <R extends Response> Single<R> buildRequest(Context context, BaseQuery<R> request) {
    // This writes into the query object itself, so reusing a query overwrites its caller-package
    // entry.
    request.putParam("caller-package", context.getPackageName());
    // Each subscription creates a new RequestExecutor, uses it as the Single's source and disposes
    // it afterwards. With eager set to false, the disposal runs after the result or error is
    // delivered. subscribeOn runs subscribe, and with it connect and bindService, on the main
    // thread.
    return Single.using(() ->
                   RequestExecutor.create(context, request), Single::create, RequestExecutor::disposeExecutor, false).subscribeOn(AndroidSchedulers.mainThread());
  }

  static {
    // Logging goes to Log.i only on non-user builds. Otherwise Logger has no sink and drops every
    // message.
    if (DebugHelper.DEBUG) {
      Logger.setSink(Log::i);
    }

  }
}
