/*
 * Carries out one query over one CompanionConnection: subscribe stores the emitter and connects,
 * the bound service goes to handleRequest, and the reply is parsed into the query's response type
 * and emitted. Callback-mode queries get their result through an IServiceCallback; other queries
 * read it from the direct return value, optionally on the io scheduler. Disposal sets disposed and
 * disconnects, and replies that arrive later are dropped. All emission goes through emitResult and
 * emitError, which check the emitter first.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import android.content.Context;

import com.samsung.android.oneconnect.companionservice.IService;
import com.samsung.android.oneconnect.companionservice.IServiceCallback;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

final class RequestExecutor<R extends Response> implements SingleOnSubscribe<R> {
  private final String tag;
  private final CompanionConnection connection;
  private final BaseQuery<R> request;
  private final Context context;
  private SingleEmitter<R> observer;
  /**
   * volatile because the remote callback can read it on a different thread from the one that
   * disposes.
   */
  private volatile boolean disposed;

  private RequestExecutor(Context context, BaseQuery<R> request) {
    String servicename = request.getClass().getSimpleName();
    this.tag = "Executor::" + servicename;

    if (DebugHelper.DEBUG) {
      Logger.log(this.tag, "Constructor");
    }

    this.context = context;
    this.connection = new CompanionConnection(servicename);
    this.request = request;
  }

  /**
   * Wraps a remote exception so that it is thrown inside the callback and caught there.
   */
  static void checkError(Throwable throwable) {
    throwIfError(throwable);
  }

  static <R extends Response> RequestExecutor<R> create(Context context, BaseQuery<R> request) {
    return new RequestExecutor<>(context, request);
  }

  private void dispose() {
    if (DebugHelper.DEBUG) {
      Logger.log(this.tag, "dispose");
    }

    this.disposed = true;
    this.connection.disconnect();
  }

  private String buildRequestJson() {
    return JsonUtil.toJson(this.request.toParams(), BaseQuery.MAP_TYPE);
  }

  private void handleAsyncRequest(IService remoteService) {
    IServiceCallback.Stub callback = new IServiceCallback.Stub() {
      private int expectedLength;
      private StringBuffer buffer;
      private boolean buffered;

      private void handleResponse(String msg) {
        // Parsed with the query's own Result type, so the unchecked cast to R holds when the query
        // reports its matching type.
        Response response = (Response) JsonUtil.fromJson(msg, request.responseType());
        checkError(response.remoteException);
        emitResult((R) response);
      }

      @Override
      public void onResultReceived(String response) {
        try {
          if (DebugHelper.DEBUG) {
            Logger.log(tag, "cb msg=" + response);
          }

          if (disposed) {
            if (DebugHelper.DEBUG) {
              Logger.log(tag, "onResultReceived, but disposed");
            }

            return;
          }

          // A "PARTED" header announces the total length of a response sent in chunks
          if (response.startsWith("PARTED")) {
            // substring(7) skips the six header letters and one separator character, so
            // PARTED:1200 sets an expected length of 1200.
            expectedLength = Integer.parseInt(response.substring(7));
            buffer = new StringBuffer(expectedLength);
            buffered = true;
            return;
          }

          // A message without a header is a whole response. After a header, chunks are appended
          // and parsed only when the buffered length equals the announced length exactly.
          if (!buffered) {
            handleResponse(response);
          } else {
            buffer.append(response);
            if (buffer.length() == expectedLength) {
              handleResponse(buffer.toString());
            }
          }
        } catch (Throwable e) {
          if (DebugHelper.DEBUG) {
            Logger.logWithThrowable(tag, "onResultReceived", e);
          }

          emitError(e);
        }
      }
    };

    try {
      String requestMsg = this.buildRequestJson();
      // The direct return here is only an acknowledgement, parsed as a plain Response; the real
      // result arrives through the callback.
      String responseMsg = remoteService.request(this.request.getMessageId(), requestMsg, callback);
      if (DebugHelper.DEBUG) {
        Logger.log(this.tag, "req msg=" + requestMsg);
        Logger.log(this.tag, "res msg=" + responseMsg);
      }

      Response response = (Response) JsonUtil.fromJson(responseMsg, Response.TYPE);
      Logger.log(this.tag, "response : " + response);
      throwIfError(response.remoteException);
      // A successful acknowledgement emits nothing, and the Single stays pending until the
      // callback delivers.
      if (!response.isSuccessful) {
        this.emitError(new Exception("couldn't read value"));
      }
    } catch (Throwable e) {
      if (DebugHelper.DEBUG) {
        Logger.logWithThrowable(this.tag, "handleAsyncRequest", e);
      }

      this.emitError(e);
    }
  }

  private void handleRequest(IService remoteService) {
    if (this.request.isCallbackMode()) {
      this.handleAsyncRequest(remoteService);
    } else if (this.request.isOffloaded()) {
      // The inner Single never emits; it only moves the blocking call onto the io scheduler, and
      // the result still leaves through observer.
      Single.create(emitter -> this.handleSyncOnScheduler(remoteService, emitter)).subscribeOn(Schedulers.io()).subscribe();
    } else {
      this.handleSyncRequest(remoteService);
    }
  }

  private void handleSyncRequest(IService remoteService) {
    try {
      String requestMsg = this.buildRequestJson();
      // A null callback means the service must return the full response directly.
      String responseMsg = remoteService.request(this.request.getMessageId(), requestMsg, null);
      if (DebugHelper.DEBUG) {
        Logger.log(this.tag, "req msg=" + requestMsg);
        Logger.log(this.tag, "res msg=" + responseMsg);
      }

      // Checked after the blocking call because disposal may happen while it waits.
      if (this.disposed) {
        if (DebugHelper.DEBUG) {
          Logger.log(this.tag, "handleSyncRequest, but disposed");
        }

        return;
      }

      Response response = (Response) JsonUtil.fromJson(responseMsg, this.request.responseType());
      throwIfError(response.remoteException);
      this.emitResult((R) response);
    } catch (Throwable e) {
      if (DebugHelper.DEBUG) {
        Logger.logWithThrowable(this.tag, "handleSyncRequest", e);
      }

      this.emitError(e);
    }
  }

  private void emitError(Throwable error) {
    // Emits only when an observer is set and not yet disposed.
    if (this.observer != null && !this.observer.isDisposed()) {
      this.observer.onError(error);
    }

  }

  private void emitResult(R response) {
    // Same guard as in emitError, so a result that comes after the Single has ended or been
    // disposed is ignored.
    if (this.observer != null && !this.observer.isDisposed()) {
      this.observer.onSuccess(response);
    }

  }

  private void handleSyncOnScheduler(IService remoteService, SingleEmitter<Object> e) {
    this.handleSyncRequest(remoteService);
  }

  static <R extends Response> void disposeExecutor(RequestExecutor<R> self) {
    self.dispose();
  }

  /**
   * Rethrows with the remote message kept, so subscribers of the Single see the remote cause.
   */
  private static void throwIfError(Throwable throwable) {
    if (throwable != null) {
      throw new RuntimeException(throwable.getMessage(), throwable);
    }
  }

  @Override
  public void subscribe(SingleEmitter<R> emitter) {
    if (DebugHelper.DEBUG) {
      Logger.log(this.tag, "subscribe " + emitter);
    }

    // The emitter must be stored before connecting, because results and errors from the connection
    // go through it.
    this.observer = emitter;
    this.connection.connect(this.context, this::handleRequest, this::emitError);
  }
}
