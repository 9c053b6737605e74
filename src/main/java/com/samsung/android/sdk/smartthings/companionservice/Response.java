/*
 * Common reply fields that Gson fills from the service's JSON; each query's Result extends it with
 * its own array.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

@Keep
class Response {
  static final Type TYPE = new TypeToken<Response>() {
  }

  .getType();

  public boolean isSuccessful;
  /**
   * Package-private, yet Gson still fills it; a non-null value turns the reply into an error in
   * RequestExecutor.
   */
  Throwable remoteException;
  public int apiRevision;
  public int seq;

  @Override
  public String toString() {
    // In debug builds every field is dumped; otherwise the default Object form is used.
    return DebugHelper.DEBUG ? DebugHelper.dumpFields(this) : super.toString();
  }
}
