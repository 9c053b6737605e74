package com.samsung.android.bixby.companion.marketplace.capsule.auth;

/**
 * AuthenticationHelper calls initResultHandler when it is built, registerReceiverId on each login
 * redirect, and clearResultHandler on destroy.
 */
public interface AuthResultHandler {
    /**
     * Releases what {@link #initResultHandler()} prepared.
     */
    void clearResultHandler();

    /**
     * Registers the listener that receives the authorization results.
     */
    void registerCallback(AuthResultListener listener);

    /**
     * Prepares receiving the authorization result.
     */
    void initResultHandler();

    /**
     * Passes on the id of the current authorization request.
     */
    void registerReceiverId(int receiverId);
}
