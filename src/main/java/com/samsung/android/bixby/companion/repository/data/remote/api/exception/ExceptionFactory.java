/*
 * Supplies the error mappers and retry mappers that RxJava2BixbyCallAdapter attaches to each
 * stream. An error mapper turns a failure into a matching BixbyException or a plain Exception. A
 * retry mapper then asks a BixbyException for its handler Publisher, whose items cause a
 * resubscription and whose error ends the stream. Every other error is passed straight on, so only
 * BixbyException errors can lead to a retry.
 */
package com.samsung.android.bixby.companion.repository.data.remote.api.exception;

import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.companion.repository.pref.NetUtils;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.reactivestreams.Publisher;

import retrofit2.HttpException;

public class ExceptionFactory {
    public static Function<Throwable, Completable> completableErrorMapper() {
        return throwable -> Completable.error(convertException(throwable));
    }

    private static Exception convertException(Throwable throwable) {
        LogBridge.info("ExceptionFactory", "convertException() : " + throwable.toString());
        if (throwable instanceof HttpException) {
            // The error body is read once with string(). A read failure is only logged and leaves
            // bodyString as initialised.
            ResponseBody body = ((HttpException) throwable).response().errorBody();
            String bodyString = "";
            if (body != null) {
                try {
                    bodyString = body.string();
                } catch (IOException e) {
                    LogBridge.info("ExceptionFactory", "exception : " + e.toString());
                }
            }
            String errorCode = NetUtils.parseResultCode(bodyString);
            LogBridge.info("ExceptionFactory", "convertException() - " + errorCode + ", " + bodyString);
            // Handlers are tried in list order and the first match wins, so a code claimed by two
            // of them goes to the earlier one.
            for (BixbyException handler : getExceptionHandlers()) {
                if (handler.matchesCode(errorCode, bodyString)) {
                    return handler.create(errorCode, bodyString);
                }
            }
            // An unmatched HTTP error keeps the body as its message and the HttpException as its
            // cause.
            return new Exception(bodyString, throwable);
        }
        // A failure that is not HTTP is wrapped, so its message becomes the original's toString().
        return new Exception(throwable);
    }

    private static Publisher getErrorHandler(Throwable throwable) {
        LogBridge.info("ExceptionFactory", "getErrorHandler()");
        if (!(throwable instanceof BixbyException)) {
            LogBridge.info("ExceptionFactory", "not defined exception");
            // Null tells the retry mappers to fall back to re-signalling the error.
            return null;
        }
        return ((BixbyException) throwable).createErrorHandler();
    }

    public static Function<Flowable<Throwable>, Publisher<?>> flowableRetryMapper() {
        // Each error that reaches retryWhen is flattened into its handler's Publisher: an item
        // resubscribes the source, and an error terminates the stream.
        return f -> f.retry(2L).flatMap(throwable -> {
            Publisher publisher = getErrorHandler(throwable);
            if (publisher == null) {
                LogBridge.info("ExceptionFactory", "publisher is null");
                // With no handler, the original error is signalled again, which ends the stream.
                publisher = errorEmitter -> errorEmitter.onError(throwable);
            }
            return publisher;
        });
    }

    public static Function<Observable<Throwable>, ObservableSource<?>> observableRetryMapper() {
        return f -> f.retry(2L).flatMap(throwable -> {
            Publisher publisher = getErrorHandler(throwable);
            if (publisher == null) {
                LogBridge.info("ExceptionFactory", "publisher is null");
                return errorObserver -> errorObserver.onError(throwable);
            }
            // The handler is a Reactive Streams Publisher, so it is adapted to an Observable here.
            return Observable.fromPublisher(publisher);
        });
    }

    public static Function<Throwable, SingleSource> singleErrorMapper() {
        return throwable -> Single.error(convertException(throwable));
    }

    public static Function<Throwable, Observable> observableErrorMapper() {
        return throwable -> Observable.error(convertException(throwable));
    }

    public static Function<Throwable, Maybe> maybeErrorMapper() {
        return throwable -> Maybe.error(convertException(throwable));
    }

    private static List<BixbyException> getExceptionHandlers() {
        // Builds a fresh list of code-less templates on each call.
        return Arrays.asList(
            new DeleteBixbyException(),
            new TokenInvalidException(),
            new UnlinkDeviceException()
        );
    }
}
