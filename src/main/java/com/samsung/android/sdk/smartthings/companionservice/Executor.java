/*
 * Runs one Request against the companion service and delivers its typed reply through an RxJava
 * Single. subscribe stores the emitter and opens a CompanionConnection. Once the service is bound,
 * handleRequest sends the request parameters as JSON. A sync request parses its reply straight
 * from the return value. An async request gets only an acknowledgement back, and the real reply
 * arrives later through a callback, possibly split into parts. Every outcome ends in
 * issueOnSuccess or issueOnError, which emit only while the emitter is set and not disposed.
 * dispose raises a volatile flag that late replies check, and then drops the connection.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import android.content.Context;

import com.samsung.android.oneconnect.companionservice.IService;
import com.samsung.android.oneconnect.companionservice.IServiceCallback;

import io.reactivex.rxjava3.schedulers.Schedulers;

final class Executor<R extends Response> implements SingleOnSubscribe<R> {
    private final String mTag;

    /**
     * Volatile because binder callbacks and the io thread read it while dispose writes it from
     * another thread.
     */
    private volatile boolean mDisposed;

    private final Context mContext;

    private final Request<R> mRequest;

    private final CompanionConnection mConnection;

    /**
     * Null until subscribe runs, so results that arrive before then are dropped by the issue
     * methods.
     */
    private SingleEmitter<R> mEmitter;

    private Executor(Context context, Request<R> request) {
        // Log tag built from the request's class, e.g. "Executor::InstallServiceRequest".
        this.mTag = "Executor::" + request.getClass().getSimpleName();
        if(DebugHelper.DEBUG) Logger.log(mTag, "Constructor");
        this.mContext = context;
        this.mConnection = new CompanionConnection(request.getClass().getSimpleName());
        this.mRequest = request;
    }

    public static void forwardError(Executor executor, Throwable throwable) {
        executor.issueOnError(throwable);
    }

    public static void forwardRequest(Executor executor, IService capsule) {
        executor.handleRequest(capsule);
    }

    public static <R extends Response>  Executor<R> createExecutor(Context ctx, Request<R> request) {
        return new Executor<>(ctx, request);
    }

    private void dispose() {
        if(DebugHelper.DEBUG) Logger.log(mTag, "dispose");
        mDisposed = true;
        // The flag is set before disconnecting, so a callback racing with disconnect already sees
        // it and returns early.
        mConnection.disconnect();
    }

    private String getRequestMsg() {
        // Request.TYPE guides Gson in serializing the parameter map, so the server receives the
        // parameters as one JSON object.
        return GsonHelper.toJson(mRequest.getParams(), Request.TYPE);
    }

    private void handleAsyncRequest(final IService capsule) {
        final IServiceCallback.Stub supplier = new IServiceCallback.Stub() {
            private static final String PARTED = "PARTED";

            private boolean mIsParted;

            private int mMsgLength;

            // Sized to the announced length and filled piece by piece until it reaches that
            // length.
            private StringBuffer mMsgBuffer;

            {
                attachInterface(this, "com.samsung.android.oneconnect.companionservice.IServiceCallback");
            }

            private void handleMsg(String msg) {
                R response = GsonHelper.fromJson(msg, mRequest.getResponseType());
                // A non-null remoteException is rethrown, so the surrounding catch turns it into
                // an error on the Single.
                throwIfExceptionIsNotNull(response.remoteException);
                issueOnSuccess(response);
            }

            @Override
            public void onResultReceived(String msg) {
                try {
                    if(DebugHelper.DEBUG) Logger.log(mTag, "cb msg=" + msg);
                    if(mDisposed) {
                        if(DebugHelper.DEBUG) Logger.log(mTag, "onResultReceived, but disposed");
                        return;
                    }
                    // a parted message announces the total length, then arrives in pieces
                    if(msg.startsWith(PARTED)) {
                        // Skips the six-character marker plus one separator character, so a header
                        // like "PARTED 1200" sets the expected length to 1200.
                        mMsgLength = Integer.parseInt(msg.substring(7));
                        mMsgBuffer = new StringBuffer(mMsgLength);
                        mIsParted = true;
                        return;
                    }
                    if(!mIsParted) {
                        handleMsg(msg);
                    } else {
                        mMsgBuffer.append(msg);
                        // The full message is parsed only when the buffered length equals the
                        // announced total; until then each piece is just appended.
                        if(mMsgBuffer.length() == mMsgLength) {
                            handleMsg(mMsgBuffer.toString());
                        }
                    }
                } catch(Throwable throwable) {
                    if(DebugHelper.DEBUG) Logger.logWithThrowable(mTag, "onResultReceived", throwable);
                    issueOnError(throwable);
                }
            }
        };
        try {
            String reqMsg = getRequestMsg();
            int what = mRequest.what();
            // For async requests the returned string is only an acknowledgement; the typed result
            // comes later through the callback.
            String resMsg = capsule.request(what, reqMsg, supplier);
            if(DebugHelper.DEBUG) {
                Logger.log(mTag, "req msg=" + reqMsg);
                Logger.log(mTag, "res msg=" + resMsg);
            }
            Response response = GsonHelper.fromJson(resMsg, Response.TYPE);
            Logger.log(mTag, "response : " + response);
            throwIfExceptionIsNotNull(response.remoteException);
            // A failed acknowledgement ends the Single at once, because no callback result is
            // expected after it.
            if (!response.isSuccessful) {
                issueOnError(new Exception("couldn't read value"));
            }
        } catch(Throwable throwable) {
            if(DebugHelper.DEBUG) Logger.logWithThrowable(mTag, "handleAsyncRequest", throwable);
            issueOnError(throwable);
        }
    }

    /**
     * Async requests and short sync requests run on the calling thread. Only sync requests marked
     * as long-running go through a Single on the io scheduler.
     */
    private void handleRequest(final IService capsule) {
        if(mRequest.isAsync()) {
            handleAsyncRequest(capsule);
        } else {
            if(mRequest.isSyncTakenLong()) {
                // The blocking call runs on the io scheduler and reports through mEmitter, not
                // through this inner Single, which never emits.
                Single.create(emitter -> handleSyncRequest(capsule))
                        .subscribeOn(Schedulers.io())
                        .subscribe();
            } else {
                handleSyncRequest(capsule);
            }
        }
    }

    private void handleSyncRequest(final IService capsule) {
        try {
            String reqMsg = getRequestMsg();
            int what = mRequest.what();
            String resMsg = capsule.request(what, reqMsg, null);
            if(DebugHelper.DEBUG) {
                Logger.log(mTag, "req msg=" + reqMsg);
                Logger.log(mTag, "res msg=" + resMsg);
            }
            // Checked after the blocking call returns, so a reply that arrives after dispose is
            // dropped rather than emitted.
            if(mDisposed) {
                if(DebugHelper.DEBUG) Logger.log(mTag, "handleSyncRequest, but disposed");
                return;
            }
            R response = GsonHelper.fromJson(resMsg, mRequest.getResponseType());
            throwIfExceptionIsNotNull(response.remoteException);
            issueOnSuccess(response);
        } catch(Throwable throwable) {
            if(DebugHelper.DEBUG) Logger.logWithThrowable(mTag, "handleSyncRequest", throwable);
            issueOnError(throwable);
        }
    }

    private void issueOnError(Throwable throwable) {
        // Skipped when downstream has disposed, so a late result or error is not delivered.
        if(mEmitter != null && !mEmitter.isDisposed()) {
            mEmitter.onError(throwable);
        }
    }

    private void issueOnSuccess(R response) {
        if(mEmitter != null && !mEmitter.isDisposed()) {
            mEmitter.onSuccess(response);
        }
    }

    public static <R extends Response> void onDispose(Executor<R> executor) {
        executor.dispose();
    }

    private static void throwIfExceptionIsNotNull(Throwable t) {
        if(t != null) {
            // Wraps the remote throwable with its message and cause, so callers' catch blocks
            // route it to issueOnError.
            throw new RuntimeException(t.getMessage(), t);
        }
    }

    @Override
    public void subscribe(SingleEmitter<R> emitter) {
        if(DebugHelper.DEBUG) Logger.log(mTag, "subscribe " + emitter);
        // Must be set before connecting, because the connection callbacks may fire at once and
        // need the emitter.
        mEmitter = emitter;
        // the connected service goes to the request, a connection error to the emitter
        mConnection.connect(mContext, service -> forwardRequest(this, service),
                                      error -> forwardError(this, error));
    }
}
