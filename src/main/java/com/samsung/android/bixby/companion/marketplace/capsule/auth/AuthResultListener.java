package com.samsung.android.bixby.companion.marketplace.capsule.auth;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * Listener for the result of the authorization process.
 */
public interface AuthResultListener {
    /**
     * Result of the authorization process.
     *
     * @param oauthReceiverId - id of the authorization instance the result belongs to
     * @param uri             - URI delivered with the result
     */
    void onAuthorizationResult(int oauthReceiverId, @NonNull Uri uri);
}
