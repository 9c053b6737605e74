package com.samsung.android.bixby.companion.marketplace.capsule.auth;

import android.app.Activity;
import android.content.Intent;

import io.reactivex.Observable;

/**
 * Login control for one capsule, created through AuthenticationHelperFactory. logIn and logOut
 * return at once, and their outcome shows up as later values of getLoginState().
 */
public interface AuthenticationController {
    /**
     * Logs out of the capsule's account.
     *
     * @param activity - activity used to start the unlinking
     */
    void logOut(Activity activity);

    /**
     * Hands an activity result to the pending login requests.
     *
     * @param requestCode The request code of the result.
     * @param resultCode  The result code of the result.
     * @param data        The Intent returned with the result.
     */
    void continueLogin(int requestCode, int resultCode, Intent data);

    /**
     * Logs in to the capsule's account.
     */
    void logIn(Activity activity);

    /**
     * Returns a stream that emits the login state whenever it changes.
     */
    Observable<LoginState> getLoginState();

    /**
     * Releases the held resources.
     */
    void destroy();

    /**
     * Refreshes the authentication state.
     */
    void refresh(Activity activity);
}
