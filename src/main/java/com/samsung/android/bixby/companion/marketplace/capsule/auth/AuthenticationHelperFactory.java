/*
 * Builds an AuthenticationHelper and wires the result handler's callback to it. The handler is
 * prepared inside the helper's constructor before registerCallback runs. Each result is forwarded
 * to onAuthorizationDone with the creating activity, and the helper filters it by receiver id.
 */
package com.samsung.android.bixby.companion.marketplace.capsule.auth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

public final class AuthenticationHelperFactory {
    public static final AuthenticationHelperFactory INSTANCE = new AuthenticationHelperFactory();

    private AuthenticationHelperFactory() {
    }

    @NonNull
    public static AuthenticationController create(@NonNull Activity activity, @NonNull Intent loginDoneIntent, @NonNull String capsuleId, @NonNull AuthResultHandler resultHandler) {
        final AuthenticationHelper helper = new AuthenticationHelper(activity, loginDoneIntent, capsuleId, resultHandler);

        resultHandler.registerCallback(new AuthResultListener() {
            @Override
            public void onAuthorizationResult(int oauthReceiverId, @NonNull Uri uri) {
                helper.onAuthorizationDone(activity, oauthReceiverId, uri);
            }
        });
        return helper;
    }
}
