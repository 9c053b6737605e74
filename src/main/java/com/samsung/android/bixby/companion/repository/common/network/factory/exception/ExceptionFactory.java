/*
 * Supplies the error converters and retry handlers that RxJava2BixbyCallAdapter installs.
 * Converters turn a failed call into an error of the same reactive type, replacing an HTTP failure
 * whose error body matches a known code with a typed BaseException. Retry handlers receive the
 * stream of errors from retryWhen and use each error's own handler Publisher, or otherwise re-emit
 * the error to end the stream. The converter must act before retryWhen sees an error, since only
 * BaseException instances carry a handler.
 */
package com.samsung.android.bixby.companion.repository.common.network.factory.exception;

import com.samsung.android.bixby.companion.repository.common.utils.NetUtils;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import com.samsung.android.bixby.bridge.LogBridge;

import okhttp3.ResponseBody;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import retrofit2.HttpException;

public class ExceptionFactory {

    private static final String TAG = "ExceptionFactory";

    /**
     * Reads the HTTP error body, extracts its code and tries the prototypes in list order, and the
     * first match wins. An HTTP error with no match becomes a plain Exception with the body as
     * message and the HttpException as cause. Any other throwable is wrapped as cause only, so it
     * gets no retry handler.
     */
    private static Exception convertException(Throwable throwable) {
        LogBridge.debug(TAG, "convertException() : " + throwable.toString());

        Exception exception;
        if (throwable instanceof HttpException) {
            String errorBody = "";
            ResponseBody body =
                    ((HttpException) throwable).response().errorBody();
            if (body != null) {
                try {
                    errorBody = body.string();
                } catch (IOException ioe) {
                    LogBridge.debug(TAG, "exception : " + ioe.toString());
                }
            }
            String errorType = NetUtils.getErrorCode(errorBody);
            LogBridge.debug(TAG, "convertException() - " + errorType + ", " + errorBody);

            exception = null;
            // A new list of prototypes is built on every call. If two prototypes ever accept the
            // same code, list order decides which exception is created.
            for (BaseException findException : getExceptions()) {
                if (findException.isMatch(errorType, errorBody)) {
                    exception = findException.create(errorType, errorBody);
                    break;
                }
            }

            if (exception == null) {
                exception = new Exception(errorBody, throwable);
            }
        } else {
            exception = new Exception(throwable);
        }
        return exception;
    }

    public static Function createSingleConverter() {
        return (Function<Throwable, SingleSource>) ExceptionFactory::createErrorSingle;
    }

    public static Function createObservableConverter() {
        return (Function<Throwable, Observable>) ExceptionFactory::createErrorObservable;
    }

    public static Function createCompletableConverter() {
        return (Function<Throwable, Completable>) ExceptionFactory::createErrorCompletable;
    }

    public static Function createMaybeConverter() {
        return (Function<Throwable, Maybe>) ExceptionFactory::createErrorMaybe;
    }

    public static Function createFlowableHandler() {
        return (Function<Flowable<Throwable>, Publisher>) ExceptionFactory::createFlowableHandlerOf;
    }

    public static Function createObservableHandler() {
        return (Function<Observable<Throwable>, ObservableSource>) ExceptionFactory::createRetryObservable;
    }

    //============== create
    private static Publisher createFlowableHandlerOf(Flowable<Throwable> publisher) {
        // take(2) passes at most two errors to the handlers, so a Single, Completable or Maybe is
        // resubscribed at most twice.
        return publisher.take(2).flatMap(ExceptionFactory::createFlowableErrorHandler);
    }

    private static SingleSource createErrorSingle(Throwable throwable) {
        return Single.error(convertException(throwable));
    }

    private static Observable createErrorObservable(Throwable throwable) {
        return Observable.error(convertException(throwable));
    }

    private static Completable createErrorCompletable(Throwable throwable) {
        return Completable.error(convertException(throwable));
    }

    private static ObservableSource createRetryObservable(Observable<Throwable> process) {
        // Same two-error cap for Observable; the unbounded concurrency argument lets each handler
        // run without flatMap queueing it.
        return process.take(2).flatMap(ExceptionFactory::createObservableErrorHandler, Integer.MAX_VALUE);
    }

    private static Publisher createFlowableErrorHandler(Throwable throwable) {
        Publisher handler = getErrorHandler(throwable);
        if (handler == null) {
            LogBridge.debug(TAG, "publisher is null");
            // An error without a handler becomes a Publisher that only signals that original
            // error, so retryWhen fails with it instead of resubscribing.
            handler = (target) -> emitFlowableError(throwable, target);
        }
        return handler;
    }

    private static ObservableSource createObservableErrorHandler(Throwable throwable) {
        Publisher handler = getErrorHandler(throwable);
        if (handler == null) {
            LogBridge.debug(TAG, "publisher is null");
            return (target) -> emitObservableError(throwable, target);
        }
        // BaseException handlers are Reactive Streams Publishers, so they are adapted here for the
        // Observable retry path.
        return Observable.fromPublisher(handler);
    }

    private static Publisher getErrorHandler(Throwable throwable) {
        Publisher errorHandler = null;
        LogBridge.debug(TAG, "getErrorHandler()");
        // Only typed exceptions, whether produced by convertException or thrown by the token
        // check, reach this branch; plain wrapped Exceptions yield null.
        if (throwable instanceof BaseException) {
            errorHandler = ((BaseException) throwable).createHandler();
        } else {
            LogBridge.debug(TAG, "not defined exception");
        }
        return errorHandler;
    }

    private static void emitFlowableError(Throwable throwable, Subscriber subscriber) {
        subscriber.onError(throwable);
    }

    private static void emitObservableError(Throwable throwable, Observer subscriber) {
        subscriber.onError(throwable);
    }

    private static Maybe createErrorMaybe(Throwable throwable) {
        return Maybe.error(convertException(throwable));
    }

    /**
     * Each prototype carries an empty code and message and is used only for isMatch and create.
     */
    private static List<BaseException> getExceptions() {
        return Arrays.asList(
                new DeleteBixbyException(),
                new TokenInvalidException(),
                new UnlinkDeviceException()
        );
    }
}
