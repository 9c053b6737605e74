/*
 * Runs login and logout for one capsule and publishes the resulting LoginState. The constructor
 * subscribes to the static result subject, watches the capsule's enabled state, prepares the
 * result handler, sets an initial state and starts an account fetch that persists. After each
 * fetch, determineLoginState lazily picks one AccountLinker and maps its getAuthState onto the
 * published state; errors roll the state back. logIn and logOut set a processing state and
 * delegate. Link results go through the static subject, so every helper for the same capsule id
 * refreshes or handles the error. Redirect URIs and activity results reach a pending link flow
 * through emitter lists, each emitter used once; destroy() releases everything.
 */
package com.samsung.android.bixby.companion.marketplace.capsule.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.OperationCanceledException;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.provider2.ClientInfo;
import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.EnabledCapsuleState;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AuthenticationHelper implements AuthenticationController {
    /**
     * Static and shared by all instances; each instance keeps only results whose capsule id equals
     * its own.
     */
    private static final PublishSubject<AuthResult> authResultSubject = PublishSubject.create();

    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * A PublishSubject replays nothing, so a subscriber sees only states set after it subscribes.
     */
    private final PublishSubject<LoginState> loginStateSubject = PublishSubject.create();
    private final PublishSubject<Throwable> errorSubject = PublishSubject.create();
    private final Intent loginDoneIntent;
    private final String capsuleId;
    private final AuthListStore store;
    /**
     * Emitters added when a link flow subscribes to getRedirectUri; each receives one URI and is
     * then removed.
     */
    private final List<SingleEmitter<Uri>> uriListeners = new ArrayList<>();
    /**
     * Emitters added by getAuthResult subscriptions, completed once by continueLogin.
     */
    private final List<SingleEmitter<Pair<Pair<Integer, Integer>, Intent>>> intentListeners = new ArrayList<>();

    private LoginState loginState = LoginState.None;
    private AuthResultHandler resultHandler;
    /**
     * Stays null until generateReceiverId runs, so until then onAuthorizationDone ignores every
     * result.
     */
    private Integer oauthReceiverId;
    /**
     * Null until the first enabled-state value arrives; that first value is only recorded.
     */
    private Boolean capsuleEnabled = null;

    @Nullable
    private AccountLinker currentUseCase;

    public AuthenticationHelper(@NonNull Activity activity, @NonNull Intent loginDoneIntent, @NonNull String capsuleId, @NonNull AuthResultHandler resultHandler) {
        LogBridge.info("AuthenticationHelper", "AuthenticationHelper()");
        this.capsuleId = capsuleId;
        this.loginDoneIntent = loginDoneIntent;
        this.resultHandler = resultHandler;
        // Subscribed first, so results for this capsule that are posted while the constructor runs
        // are already received.
        disposables.add(authResultSubject.subscribe(result -> onAuthResult(activity, result)));
        this.store = new AuthListStore(activity);

        disposables.add(ServiceAccessor.getSettingsService().getEnabledCapsuleState(capsuleId)
                .subscribe(state -> onCapsuleStateChanged(activity, state),
                        e -> LogBridge.error("AuthenticationHelper", "Failed to get enabled capsule state - " + e)));

        initResultHandler();

        // With a cached entry, loginState is still None, so the initial value is None; otherwise
        // NoNeed. No one can subscribe yet, so nothing is emitted here.
        LoginState initialState = store.hasCachedAuthentication(capsuleId) ? loginState : LoginState.NoNeed;
        setLoginState(initialState);
        // Persisting on this first fetch keeps the cache current for hasCachedAuthentication in
        // later instances.
        refreshState(activity, true);
    }

    private void onAuthResult(Activity activity, AuthResult result) {
        handleAuthorization(activity, result);
    }

    private void onCapsuleStateChanged(Activity activity, EnabledCapsuleState state) {
        // A capsule counts as enabled when it is built-in or removable.
        onEnableStateChanged(activity, state.isBuiltIn() || state.isRemovable());
    }

    private void onRefreshSucceeded(Activity activity) {
        determineLoginState(activity);
    }

    private void onRefreshFailed(Activity activity, Throwable e) {
        // A failed fetch still determines the state from whatever the map already holds.
        determineLoginState(activity);
    }

    private void notifyAuthResult(@Nullable Throwable error) {
        PublishSubject<AuthResult> subject = AuthenticationHelper.authResultSubject;
        // Posts only when the subject has subscribers; every live instance is one until its
        // disposables are disposed.
        if (subject.hasObservers()) {
            subject.onNext(new AuthResult(capsuleId, error));
        }
    }

    private void handleAuthorization(Activity activity, AuthResult result) {
        LogBridge.warnArgs("AuthenticationHelper", "onAuthorizationCompleted(%s, %s)", result.capsuleId, result.error);
        // Results for other capsules are ignored.
        if (!TextUtils.equals(result.capsuleId, capsuleId)) {
            return;
        }
        if (result.error != null) {
            handleError(result.error);
        } else {
            // Success refreshes the accounts; refresh does nothing if the store has no entry for
            // this capsule.
            refresh(activity);
        }
    }

    private void onEnableStateChanged(Activity activity, boolean isEnabled) {
        LogBridge.info("AuthenticationHelper", "onEnableStateChanged(), capsuleId :: " + capsuleId + ", isEnabled :: " + isEnabled);
        // Only a real change refreshes: null to true records the value, true to false refreshes,
        // and false to false does nothing.
        if (capsuleEnabled == null) {
            capsuleEnabled = isEnabled;
            return;
        } else if (capsuleEnabled == isEnabled) {
            return;
        } else {
            capsuleEnabled = isEnabled;
        }

        refreshState(activity, false);
    }

    private void refreshState(Activity activity, boolean shouldPersist) {
        LogBridge.info("AuthenticationHelper", "refreshState()");
        disposables.add(store.fetchAccounts(shouldPersist)
                .subscribe(() -> onRefreshSucceeded(activity),
                        e -> onRefreshFailed(activity, e)));
    }

    private void returnToLoginDone(Context context) {
        if (loginDoneIntent == null) {
            LogBridge.info("AuthenticationHelper", "mLoginDoneIntent is null");
            return;
        }
        // The extra and the CLEAR_TOP and SINGLE_TOP flags send the user back to the existing
        // login-done activity instead of a new one.
        loginDoneIntent.putExtra("is_from_cp_login", true);
        loginDoneIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        LoginUtil.startIntent(context, loginDoneIntent);
    }

    private void restoreLoginState() {
        // Rolls back processing states: ProcessingToLogIn becomes LogOut, ProcessingToLogOut
        // becomes LogIn, and None or NoNeed becomes NoNeed; settled states are emitted again
        // unchanged.
        if (loginState == LoginState.LogOut || loginState == LoginState.ProcessingToLogIn) {
            setLoginState(LoginState.LogOut);
        } else if (loginState == LoginState.LogIn || loginState == LoginState.ProcessingToLogOut) {
            setLoginState(LoginState.LogIn);
        } else if (loginState == LoginState.None || loginState == LoginState.NoNeed) {
            setLoginState(LoginState.NoNeed);
        }
    }

    private void generateReceiverId() {
        // The id is this object's hashCode, so repeated calls register the same value.
        oauthReceiverId = hashCode();
        LogBridge.info("AuthenticationHelper", "local oauthReceiverId :: " + oauthReceiverId);
        resultHandler.registerReceiverId(oauthReceiverId);
    }

    private void setLoginState(@NonNull LoginState loginState) {
        LogBridge.info("AuthenticationHelper", "setLoginState() :: " + loginState);
        this.loginState = loginState;
        if (loginStateSubject.hasObservers()) {
            loginStateSubject.onNext(this.loginState);
        }
    }

    private void clearResultHandler() {
        LogBridge.debug("AuthenticationHelper", "clearResultHandler()");
        resultHandler.clearResultHandler();
    }

    private void determineLoginState(Activity activity) {
        LogBridge.info("AuthenticationHelper", "determineLoginState()");

        final AccountLinker useCase = getUseCase();
        // Without an entry in the store there is no use case, and the state is left unchanged.
        if (useCase == null) {
            return;
        }

        disposables.add(useCase.getAuthState(activity)
                .subscribe(this::onLoginStateDetermined, this::onDetermineError));
    }

    @Nullable
    private AccountLinker getUseCase() {
        if (currentUseCase != null) {
            return currentUseCase;
        }

        if (!store.hasAccount(capsuleId)) {
            LogBridge.infoArgs("AuthenticationHelper", "%s does not have authentication.", capsuleId);
            return null;
        }

        // Order of choice: the account-linking flag first, then SpotifyAccountLinker's capsule id
        // test, then CustomTabsAccountLinker for everything else.
        if (store.usesAccountLinking(capsuleId)) {
            currentUseCase = new AccountLinkUseCase(capsuleId, store);
        } else if (SpotifyAccountLinker.isValidCapsuleId(capsuleId)) {
            currentUseCase = new SpotifyAccountLinker(capsuleId, store);
        } else {
            currentUseCase = new CustomTabsAccountLinker(capsuleId, store);
        }

        return currentUseCase;
    }

    private void handleError(Throwable error) {
        LogBridge.infoArgs("AuthenticationHelper", "handleErrorResponse(%s)", error);
        // Cancellation, such as ALP_1005 in AccountLinkUseCase, is not forwarded to errorSubject,
        // but the state is rolled back in both cases.
        if (!(error instanceof OperationCanceledException)) {
            PublishSubject<Throwable> subject = errorSubject;
            if (subject.hasObservers()) {
                subject.onNext(error);
            }
        }
        restoreLoginState();
    }

    private void initResultHandler() {
        LogBridge.debug("AuthenticationHelper", "initResultHandler()");
        resultHandler.initResultHandler();
    }

    private boolean isLogInScheme(@Nullable String scheme) {
        return TextUtils.equals(scheme, ClientInfo.getAppVersion());
    }

    private boolean isLogOutScheme(@Nullable String scheme) {
        return TextUtils.equals(scheme, ClientInfo.getDeepLinkScheme());
    }

    private void onLoginStateDetermined(@NonNull LoginState state) {
        // For this one fixed capsule id the determined state is discarded and the previous state
        // is restored instead.
        if (TextUtils.equals(capsuleId, "viv.npr")) {
            LogBridge.info("AuthenticationHelper", "This is NPR capsule, so hide CpLogin button");
            restoreLoginState();
            return;
        }

        setLoginState(state);
    }

    private void onDetermineError(Throwable error) {
        restoreLoginState();
    }

    private void notifyLoginCompleted() {
        notifyAuthResult(null);
    }

    private void onLogoutSucceeded(@NonNull AccountLinker useCase) {
        // Only web flows report a logout outcome through the static subject; for the other linkers
        // no refresh follows from logout.
        if (useCase.isWebFlow()) {
            notifyAuthResult(null);
        }
    }

    private void onLogoutFailed(@NonNull AccountLinker useCase, Throwable error) {
        if (useCase.isWebFlow()) {
            notifyAuthResult(error);
        }
    }

    public void onAuthorizationDone(Context context, int receiverId, @Nullable Uri uri) {
        LogBridge.debug("AuthenticationHelper", "onAuthorizationDone(), uri :: " + uri);
        // Results are matched by receiver id, so a result meant for another instance, or one that
        // arrives before an id exists, is dropped.
        if (!Objects.equals(oauthReceiverId, receiverId)) {
            return;
        }

        if (uri == null) {
            LogBridge.error("AuthenticationHelper", "uri is null");
            setLoginState(LoginState.LogOut);
            return;
        }

        String scheme = uri.getScheme();

        // The URI is accepted only if its scheme matches one of the two strings returned by
        // ClientInfo; otherwise the state becomes LogOut and no listener is called.
        if (!isLogInScheme(scheme) && !isLogOutScheme(scheme)) {
            LogBridge.error("AuthenticationHelper", "Invalid scheme");
            setLoginState(LoginState.LogOut);
            return;
        }

        // Walks from the end so that remove(i) never shifts entries not yet visited; disposed
        // emitters are dropped without a value.
        for (int i1 = uriListeners.size() - 1; i1 >= 0; i1--) {
            SingleEmitter<Uri> listener = uriListeners.remove(i1);
            if (listener.isDisposed()) {
                continue;
            }
            listener.onSuccess(uri);
        }

        // Runs even when no listener was waiting.
        returnToLoginDone(context);
    }

    @Override
    public void logOut(Activity activity) {
        LogBridge.info("AuthenticationHelper", "logOut()");
        final AccountLinker useCase = getUseCase();
        if (useCase == null) {
            return;
        }

        // The processing state is set before unlinking starts; restoreLoginState can later roll it
        // back to LogIn.
        setLoginState(LoginState.ProcessingToLogOut);
        disposables.add(useCase.unlinkAccount(activity)
                .subscribe(() -> onLogoutSucceeded(useCase),
                        e -> onLogoutFailed(useCase, e)));
    }

    /**
     * Hands an activity result to the pending login requests.
     */
    @Override
    public void continueLogin(int requestCode, int resultCode, Intent data) {
        LogBridge.warnArgs("AuthenticationHelper", "continueLogin(%d, %d, %s)", requestCode, resultCode, data);
        // Each pending emitter gets ((requestCode, resultCode), data) once and is removed, in the
        // same backward order as onAuthorizationDone.
        for (int i = intentListeners.size() - 1; i >= 0; i--) {
            SingleEmitter<Pair<Pair<Integer, Integer>, Intent>> listener = intentListeners.remove(i);
            if (listener.isDisposed()) {
                continue;
            }
            listener.onSuccess(new Pair<>(new Pair<>(requestCode, resultCode), data));
        }
    }

    @Override
    public void logIn(Activity activity) {
        LogBridge.info("AuthenticationHelper", "logIn()");
        final AccountLinker useCase = getUseCase();
        if (useCase == null) {
            return;
        }

        setLoginState(LoginState.ProcessingToLogIn);
        final AuthenticationHelper owner = this;

        // Both callbacks return Singles that add their emitter to a list only when subscribed; the
        // values arrive later through continueLogin or onAuthorizationDone.
        disposables.add(useCase.linkAccount(activity, new AccountLinker.LinkCallbacks() {
            @NonNull
            @Override
            public Single<Pair<Pair<Integer, Integer>, Intent>> getAuthResult() {
                return Single.create(intentListeners::add);
            }

            @NonNull
            @Override
            public Single<Uri> getRedirectUri() {
                // The receiver id is registered when getRedirectUri is called, before the link
                // flow subscribes.
                owner.generateReceiverId();
                return Single.create(uriListeners::add);
            }
        }).subscribe(() -> notifyLoginCompleted(),
                e -> owner.notifyAuthResult(e)));
    }

    @Override
    public Observable<LoginState> getLoginState() {
        return loginStateSubject;
    }

    @Override
    public void destroy() {
        LogBridge.info("AuthenticationHelper", "destroy()");
        // Subscriptions are disposed first so no callback runs afterwards; completing the subjects
        // then ends every subscriber's stream.
        disposables.dispose();
        loginStateSubject.onComplete();
        errorSubject.onComplete();
        clearResultHandler();

        AccountLinker useCase = currentUseCase;
        if (useCase != null) {
            useCase.dispose();
        }
    }

    @Override
    public void refresh(Activity activity) {
        // Skipped when the store has no entry, for example before the first fetch has filled the
        // map.
        if (!store.hasAccount(capsuleId)) {
            return;
        }
        refreshState(activity, false);
    }

    /**
     * A null error marks a successful link or logout for capsuleId.
     */
    static class AuthResult {
        @NonNull
        final String capsuleId;
        @Nullable
        final Throwable error;

        AuthResult(@NonNull String capsuleId, @Nullable Throwable error) {
            this.capsuleId = capsuleId;
            this.error = error;
        }
    }
}
