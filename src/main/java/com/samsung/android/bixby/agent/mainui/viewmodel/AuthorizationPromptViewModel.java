/*
 * Backs the authorization prompt. parseAuthorizationEvent loads the type, URL, provider and
 * account-link state from an event. handleAuthorizing then either binds the activity for an
 * account link already started, or enables the button and publishes its label. onAuthorizeClicked
 * opens an OAuth URL in a Custom Tab or a provider helper, and hands any other type to the
 * authorization use case. Button text and enabled state reach the view through publish subjects,
 * and an optional AuthorizationSession is started, stopped and finished alongside. A successful
 * parseAuthorizationEvent must come before handleAuthorizing or onAuthorizeClicked, since both
 * dereference authorizationType and providerName.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.AccountLinkState;
import com.samsung.android.bixby.agent.conversation.data.AuthorizationEvent;
import com.samsung.android.bixby.agent.conversation.usecase.AuthorizationUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.DriverCommandUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.NavigationUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.UnderstandingUseCase;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.util.MainUiAnalytics;
import com.samsung.android.bixby.agent.mainui.view.authorization.AuthorizationHelper;
import com.samsung.android.bixby.agent.mainui.view.authorization.AuthorizationSession;
import com.samsung.android.bixby.agent.spotify.SpotifyAuthHelper;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

public class AuthorizationPromptViewModel extends ViewModel {
    private static final String TAG = "AuthorizationPromptViewModel";
    /**
     * Compared with the event's authorization type to choose the launch path and the button label.
     */
    private static final String AUTHORIZATION_OAUTH = "authorization_oauth";
    private static final String AUTHORIZATION_ACCOUNT_LINKING = "authorization_account_linking";

    private final PublishSubject<String> buttonTextSubject = PublishSubject.create();
    private final PublishSubject<Boolean> buttonEnabledSubject = PublishSubject.create();

    private final AuthorizationUseCase authorizationUseCase;
    private final DriverCommandUseCase driverCommandUseCase;
    private final NavigationUseCase navigationUseCase;
    private final AuthorizationSession authorizationSession;
    private final UnderstandingUseCase understandingUseCase;

    @Nullable
    private String authorizationType;
    private String url;
    private String providerName;
    @Nullable
    private AccountLinkState accountLinkState;
    /**
     * Set by setAuthorizingButton and null until handleAuthorizing takes its non-started path.
     * While it is null the Custom Tab resolves a browser on its own.
     */
    private String browserPackage;
    /**
     * Stops only the session start in updateButtonText. The button subjects still emit.
     */
    private boolean suppressUi = false;

    public AuthorizationPromptViewModel(AuthorizationUseCase authorizationUseCase, DriverCommandUseCase driverCommandUseCase, NavigationUseCase navigationUseCase, AuthorizationSession authorizationSession, UnderstandingUseCase understandingUseCase) {
        this.authorizationUseCase = authorizationUseCase;
        this.driverCommandUseCase = driverCommandUseCase;
        this.navigationUseCase = navigationUseCase;
        this.authorizationSession = authorizationSession;
        this.understandingUseCase = understandingUseCase;
    }

    /**
     * Stops any running session, logs the launch method "CD" and reopens the capsule view before
     * launching anything.
     */
    public void onAuthorizeClicked(Activity activity) {
        resetAuthorizing();
        trackAuthorizationEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "CD");
        clearAuthorization();
        androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
        builder.setShowTitle(true);
        final androidx.browser.customtabs.CustomTabsIntent customTabsIntent = builder.build();
        final Intent intent = customTabsIntent.intent;

        // The flags and pinned package apply only to the Custom Tab intent. The provider helper
        // and openAuthorizationApp do not use this intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (browserPackage != null) {
            intent.setPackage(browserPackage);
            // Logged only when a specific browser was pinned.
            MainUiAnalytics.logEvent3151(providerName);
        }

        // For OAuth, the provider special-cased by name gets its own helper with the raw url, and
        // other providers open the url in the Custom Tab. Every other type, including account
        // linking, goes to openAuthorizationApp.
        if (authorizationType.equals(AUTHORIZATION_OAUTH)) {
            if (providerName.equals("Spotify")) {
                SpotifyAuthHelper.startAuthorization(url, activity);
            } else {
                customTabsIntent.launchUrl(activity, Uri.parse(url));
            }
        } else {
            openAuthorizationApp(activity);
        }
    }

    /**
     * Null returns false and leaves the previous state in place. Otherwise all four fields are
     * reset and then copied from the event.
     */
    public boolean parseAuthorizationEvent(@Nullable AuthorizationEvent authorizationEvent) {
        if (authorizationEvent == null) {
            return false;
        }

        LogModule.MainUi.info(TAG, "parseAuthorizationEvent : " + authorizationEvent.getAuthorizationType());

        clearState();
        authorizationType = authorizationEvent.getAuthorizationType();
        url = authorizationEvent.getUrl();
        providerName = authorizationEvent.getProviderName();
        accountLinkState = authorizationEvent.getAccountLinkState();

        return true;
    }

    private void clearState() {
        authorizationType = null;
        url = null;
        providerName = null;
        accountLinkState = null;
    }

    public Observable<String> observeUrl() {
        return authorizationUseCase.observeAuthorizationResult();
    }

    /**
     * Wraps each account-link prompt from navigation in an AuthorizationEvent.
     */
    public Observable<AuthorizationEvent> observeAuthorizationEvent() {
        return navigationUseCase.accountLinkPrompt().map(AuthorizationEvent::new);
    }

    public void openAuthorizationApp(Activity activity) {
        authorizationUseCase.requestAuthorization(activity);
    }

    /**
     * Returns the current utterance from the understanding use case.
     */
    public String getServiceName() {
        return understandingUseCase.getUtterance();
    }

    public Observable<Boolean> observeButtonEnabled() {
        return buttonEnabledSubject.hide();
    }

    public Observable<String> observeButtonText() {
        return buttonTextSubject.hide();
    }

    public void setSuppressUi(boolean suppress) {
        suppressUi = suppress;
    }

    public void clearAuthorization() {
        authorizationUseCase.openCapsuleView();
    }

    /**
     * STARTED only binds the activity so the link status can be checked. Any other state, null
     * included, enables the button and then sets its text.
     */
    public void handleAuthorizing(Activity activity) {
        if (accountLinkState == AccountLinkState.STARTED) {
            checkAccountLinkingStatus(activity);
        } else {
            setAuthorizingButton(activity);
            updateButtonText(activity);
        }
    }

    public void resetAuthorizing() {
        if (authorizationSession != null) {
            authorizationSession.stopSession();
        }
    }

    private void setAuthorizingButton(Context context) {
        LogModule.MainUi.debug(TAG, "setAuthorizingButton");
        browserPackage = AuthorizationHelper.getBrowserPackage(context);
        buttonEnabledSubject.onNext(Boolean.TRUE);
    }

    /**
     * For OAuth, the special-cased provider gets a fixed string and others get the provider name
     * in one placeholder. Account linking puts the name into two placeholders. An unknown type
     * shows the error string and disables the button, so the view sees TRUE from
     * setAuthorizingButton followed by FALSE.
     */
    private void updateButtonText(Context context) {
        final Resources resources = context.getResources();
        String buttonText;
        switch (authorizationType) {
            case AUTHORIZATION_OAUTH:
                if (providerName.equals("Spotify")) {
                    buttonText = resources.getString(MainUiStrings.spotify_access_your_account);
                } else {
                    buttonText = String.format(resources.getString(MainUiStrings.sentence_your_account), providerName);
                }
                break;
            case AUTHORIZATION_ACCOUNT_LINKING:
                String named = providerName;
                buttonText = String.format(resources.getString(MainUiStrings.sentence_your_account_linking), named, named);
                break;
            default:
                buttonText = resources.getString(MainUiStrings.unknown_error);
                buttonEnabledSubject.onNext(Boolean.FALSE);
                break;
        }
        buttonTextSubject.onNext(buttonText);

        // The session is started with the same label unless it is absent or the UI is suppressed.
        if (authorizationSession != null && !suppressUi) {
            authorizationSession.startSession(buttonText);
        }
    }

    public void checkAccountLinkingStatus(Activity activity) {
        LogModule.MainUi.info(TAG, "checkAccountLinkingStatus");
        driverCommandUseCase.bindActivity(activity);
    }

    public void dismiss() {
        if (authorizationSession != null) {
            authorizationSession.finishSession();
        }
    }

    /**
     * Sends the event with the mode string, such as "CD" from onAuthorizeClicked.
     */
    public void trackAuthorizationEvent(final TrackingEvent event, final String mode) {
        driverCommandUseCase.sendTrackedText(event, mode);
    }

    public void resetAuthorization() {
        authorizationUseCase.showDefaultView();
    }
}
