/*
 * Sends the reset and reset URL requests over the network for the signed-in user. Both public
 * calls share one private requestReset: it fails early when there is no account, asks SaHelper for
 * a token first when no client id is known, and otherwise calls the service right away. Every
 * request runs on the io scheduler, and any error goes to handleRequestError, which passes it to
 * HttpExceptionHandler and re-emits a plain Throwable with the same message.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.reset;

import com.samsung.android.bixby.companion.repository.core.BixbyCompanionContext;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.functions.Function;

import com.samsung.android.bixby.bridge.LogBridge;

import com.samsung.android.bixby.companion.repository.memberrepository.reset.remote.ResetRemoteService;
import com.samsung.android.bixby.companion.repository.memberrepository.reset.response.ResetResponse;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.common.HttpExceptionHandler;

import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import io.reactivex.rxjava3.functions.Supplier;

import io.reactivex.rxjava3.schedulers.Schedulers;

import retrofit2.Retrofit;

/*
 * Remote data source for reset requests
 */
public class ResetRemoteDataSource implements ResetRemoteRepositoryContract {
    private static final String TAG = "ResetRemoteDataSource";
    private static volatile ResetRemoteDataSource INSTANCE;

    /**
     * Serves as the onErrorResumeNext fallback for every chain, so callers see an error only after
     * handleRequestError has run.
     */
    private Function<? super Throwable, ? extends ObservableSource<? extends ResetResponse>>
            mResumeFunction = ResetRemoteDataSource::handleRequestError;

    public static synchronized ResetRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ResetRemoteDataSource();
        }
        return INSTANCE;
    }

    // Entry points for the error handler and the delete request after the token request
    public static ObservableSource onRequestError(Throwable throwable) {
        return handleRequestError(throwable);
    }

    public static Observable deleteResetWithToken(ResetRemoteService resetRemoteAPI, String tokenResult) {
        return deleteResetForUser(resetRemoteAPI, tokenResult);
    }

    /**
     * For a null throwable the message becomes "Remote call error"; otherwise the new Throwable is
     * built from the original message alone.
     */
    private static ObservableSource<ResetResponse> handleRequestError(Throwable throwable) {
        HttpExceptionHandler.handleHttpException(throwable, ResetResponse.class);

        return Observable.error(new Throwable(throwable != null ? throwable.getMessage() : "Remote call error"));
    }

    @Override
    public Observable<ResetResponse> requestReset(Retrofit serviceLocator) {
        LogBridge.debug(TAG, "requestReset");
        return requestReset(serviceLocator, false);
    }

    @Override
    public Observable<ResetResponse> requestResetUrl(Retrofit serviceLocator) {
        LogBridge.debug(TAG, "requestResetUrl");
        return requestReset(serviceLocator, true);
    }

    /**
     * Without BixbyCompanionContext.getSaInfoProvider() no token request is built, and "requestToken fail" is produced instead.
     */
    private Observable<ResetResponse> requestSaToken(final Function<String, Observable<ResetResponse>> resumeFunction) {
        Observable<String> saTokenResponse;
        // Observable.create runs the token request once per subscription, and the SaHelper
        // listener then ends the stream with either one item or an error.
        if (BixbyCompanionContext.getSaInfoProvider() != null) {
            LogModule.Common.log("SaHelper", "requestSaTokenWithObservable");
            saTokenResponse = Observable.create(emitter -> SaHelper.requestToken(new TokenListener() {
                @Override
                public void onError(int code) {
                    emitter.onError(new Exception("Token request failed"));
                }

                @Override
                public void onResult() {
                    // The single emitted string triggers flatMap, which replaces it with the
                    // request built by resumeFunction.
                    emitter.onNext("Token request succeeded");
                    emitter.onComplete();
                }
            }));
        } else {
            // Without a provider the chain fails at once with "requestToken fail", so no remote
            // call is made.
            saTokenResponse = Observable.error(new IllegalStateException("requestToken fail"));
        }
        return saTokenResponse.flatMap(resumeFunction);
    }

    private Observable<ResetResponse> requestReset(Retrofit serviceLocator, boolean requestUrl) {
        // Sign-in is checked before any service lookup; without BixbyCompanionContext.getSaInfoProvider() the user counts as signed
        // out and the call fails with "No account".
        boolean userSignedIn = BixbyCompanionContext.getSaInfoProvider() != null ? SaHelper.isAccountAvailable() : false;
        if (!userSignedIn) {
            return Observable.error(new Throwable("No account"));
        }

        ResetRemoteService service = serviceLocator.create(ResetRemoteService.class);
        // Only a non-null client id counts as an existing token; every other case takes the token
        // path first.
        boolean tokenExist = (BixbyCompanionContext.getSaInfoProvider() != null && SaHelper.getClientId() != null);

        // With no access token, a token is requested first instead of calling the service
        // directly; requestUrl then picks the call as below.
        if (!tokenExist) {
            // Example: the user is signed in, the client id is null and requestUrl is true; a
            // successful token request emits once, then getResetUrl runs deferred. With requestUrl
            // false, deleteResetForUser runs instead and checks the user id itself.
            Observable<ResetResponse> saTokenRes = requestSaToken(tokenResult -> requestUrl
                    ? Observable.defer(deleteCallable(true, service)) : deleteResetWithToken(service, tokenResult));
            // subscribeOn moves the subscription to the token request onto the io scheduler;
            // errors from the token step or the call that follows both go through mResumeFunction.
            return saTokenRes.subscribeOn(Schedulers.io()).onErrorResumeNext(mResumeFunction);
        }

        // defer postpones the service call and the user id lookup until subscription, so each
        // resubscription reads the user id again.
        Observable<ResetResponse> resetResponse = Observable.defer(deleteCallable(requestUrl, service))
                .subscribeOn(Schedulers.io()).onErrorResumeNext(mResumeFunction);
        return resetResponse;
    }

    /**
     * requestUrl picks getResetUrl over deleteReset; both use BixbyCompanionContext.getUserId() as the user id.
     */
    private Supplier<Observable<ResetResponse>> deleteCallable(boolean requestUrl, ResetRemoteService service) {
        // The user id is read when the supplier runs and is passed to the service as it is, null
        // included.
        return () -> {
            if (requestUrl) {
                LogBridge.debug(TAG, "getResetUrl");
                return service.getResetUrl(BixbyCompanionContext.getUserId());
            } else {
                LogBridge.debug(TAG, "deleteReset");
                return service.deleteReset(BixbyCompanionContext.getUserId());
            }
        };
    }

    private static Observable<ResetResponse> deleteResetForUser(ResetRemoteService resetRemoteAPI, String tokenResult) {
        LogBridge.debug(TAG, "deleteReset");
        String userId = BixbyCompanionContext.getUserId();
        // A null user id produces the error "Invalid userId" instead of a service call.
        Observable<ResetResponse> deleteReset = userId != null ? resetRemoteAPI.deleteReset(userId) : null;
        return deleteReset == null ? Observable.error(new Throwable("Invalid userId")) : deleteReset;
    }
}
