package com.samsung.android.sdk.smartthings.companionservice;

import android.content.Context;
import android.util.Log;

import f.d.d0.b.a;
import f.d.x;

public final class QueryClient {
  public static <R extends Response> x<R> request(Context context, CompanionQuery<R> request) {
    return buildRequest(context, request);
  }

  private static <R extends Response> x<R> buildRequest(Context context, BaseQuery<R> request) {
    // Stored on the query object itself, so reusing a query overwrites the value.
    request.putParam("caller-package", context.getPackageName());
    // A new executor is created for each subscription and handed to disposeExecutor for cleanup,
    // which unbinds the service.
    return x.V(() ->
                   RequestExecutor.create(context, request), x::h, RequestExecutor::disposeExecutor, false).M(a.c());
  }

  static {
    // Logging goes to Log.i only on non-user builds. Otherwise Logger2 has no sink and drops every
    // message.
    if (DebugHelper.DEBUG) {
      Logger2.setSink(Log::i);
    }

  }
}
