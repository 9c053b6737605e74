/*
 * Turns Retrofit failures into typed exceptions and builds the retry logic that reacts to them.
 * Each converter passes the throwable to convertException. That method reads an HttpException's
 * error body, parses a result code from it and tries each prototype from getExceptions in turn.
 * The retry handlers then use the matched BaseException's own Publisher; any other error is
 * re-signalled so the call fails.
 */
package com.samsung.android.bixby.agent.data.common.network.factory.exception;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.reactivestreams.Publisher;

import retrofit2.HttpException;

public class ExceptionFactory {

    public static Function<Throwable, SingleSource> createSingleConverter() {
        return e -> Single.error(convertException(e));
    }

    public static Function<Throwable, Observable> createObservableConverter() {
        return e -> Observable.error(convertException(e));
    }

    public static Function<Throwable, Completable> createCompletableConverter() {
        return e -> Completable.error(convertException(e));
    }

    public static Function<Throwable, Maybe> createMaybeConverter() {
        return e -> Maybe.error(convertException(e));
    }

    public static Function<Observable<Throwable>, ObservableSource<?>> createObservableHandler() {

        // take(2) lets only the first two errors of a subscription reach a handler. Since the
        // shown handlers emit at most one item each, a call is resubscribed at most twice.
        return errorObservable -> errorObservable
                .take(2)
                .flatMap((Throwable error) -> {
                    Publisher publisher = getErrorHandler(error);
                    if (publisher == null) {
                        Log.Repository.i("ExceptionFactory", "publisher is null");
                        // An unrecognised error is re-emitted unchanged, so retryWhen fails the
                        // call with it.
                        return (ObservableSource<Object>) observer ->
                                observer.onError(error);
                    } else {
                        return Observable.fromPublisher(publisher);
                    }
                });
    }

    public static Function<Flowable<Throwable>, Publisher<?>> createFlowableHandler() {

        return errorFlowable -> errorFlowable
                .take(2)
                .flatMap((Throwable error) -> {
                    Publisher publisher = getErrorHandler(error);
                    if (publisher == null) {
                        Log.Repository.i("ExceptionFactory", "publisher is null");
                        publisher = subscriber -> subscriber.onError(error);
                    }
                    return publisher;
                });
    }

    public static Publisher getErrorHandler(Throwable error) {
        Log.Repository.i("ExceptionFactory", "getErrorHandler()");
        if (!(error instanceof BaseException)) {
            Log.Repository.i("ExceptionFactory", "not defined exception");
            return null;
        }
        return ((BaseException) error).createHandler();
    }

    public static Exception convertException(Throwable e) {

        Log.Repository.i("ExceptionFactory", "convertException() : " + e.toString());

        if (e instanceof HttpException) {
            // If the body cannot be read, message stays empty, and that empty text is still parsed
            // for a result code.
            ResponseBody body = ((HttpException) e).response().errorBody();
            String message = "";
            try {
                if (body != null) {
                    message = body.string();
                }
            } catch (IOException exception) {
                Log.Repository.i("ExceptionFactory", "exception : " + exception.toString());
            }

            String errorCode = NetUtils.parseResultCode(message);

            Log.Repository.i("ExceptionFactory", "convertException() - " + errorCode + ", " + message);

            // Prototypes are tried in list order and the first match wins. TokenInvalidException
            // also reads SaHelper when matching, so the result can depend on the account state at
            // that moment.
            for (BaseException exception : getExceptions()) {
                if (exception.isMatch(errorCode, message)) {
                    return exception.create(errorCode, message);
                }
            }
            // With no match, the result is a plain Exception with the body as its message and the
            // HttpException as its cause, and getErrorHandler treats it as unhandled.
            return new Exception(message, e);

        } else {

            // Non-HTTP failures, such as network I/O errors, become a plain Exception and so never
            // reach a BaseException handler.
            return new Exception(e);
        }
    }

    public static List<BaseException> getExceptions() {
        // New prototypes are built on each call; their empty code and message are never returned,
        // only used to match.
        return Arrays.asList(
                new DeleteBixbyException(),
                new TokenInvalidException(),
                new UnlinkDeviceException()
        );
    }
}
