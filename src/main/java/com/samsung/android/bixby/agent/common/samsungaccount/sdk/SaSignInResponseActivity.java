/*
 * Receives the sign-in redirect URI, copies its query parameters into extras and hands them to
 * SaSignInActivity as a new intent, then finishes at once. The URI prefix picks the result action.
 * A null intent, null data or unknown prefix forwards without an action, which
 * SaSignInActivity.onNewIntent treats as a cancel.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class SaSignInResponseActivity extends Activity {

    private static final String TAG = "SaSignInResponseActivity";

    void handleResponse(Uri uri) {
        // The query is cleared before logging, so code and state are not written to the log.
        LogModule.Common.info(TAG, "handleResponse, uri = " + (uri == null ? null : uri.buildUpon().clearQuery().build()));
        if (uri == null) {
            LogModule.Common.info(TAG, "Uri is null");
            forwardToSignIn(null, null);
            return;
        }
        String action = null;
        Bundle bundle = new Bundle();
        bundle.putString("state", uri.getQueryParameter("state"));
        // E.g. a redirect under the signIn path with code=X and state=S yields auth_code X and
        // state S under the SIGNIN_RESULT action.
        if (uri.toString().startsWith("sasdk://saccount.auth.com.samsung.android.bixby.agent/signIn")) {
            bundle.putString("auth_code", uri.getQueryParameter("code"));
            bundle.putString("code_expires_in", uri.getQueryParameter("code_expires_in"));
            bundle.putString("auth_server_url", uri.getQueryParameter("auth_server_url"));
            bundle.putString("api_server_url", uri.getQueryParameter("api_server_url"));
            action = "com.samsung.android.bixby.common.SAMSUNGACCOUNT_SIGNIN_RESULT";
        } else if (uri.toString().startsWith("sasdk://saccount.auth.com.samsung.android.bixby.agent/confirmPassword")) {
            // Boolean.parseBoolean gives false for a missing value or any value other than "true".
            bundle.putBoolean("result", Boolean.parseBoolean(uri.getQueryParameter("result")));
            action = "com.samsung.android.bixby.common.SAMSUNGACCOUNT_CONFIRM_PASSWORD_RESULT";
        }
        forwardToSignIn(action, bundle);
    }

    void forwardToSignIn(String action, Bundle bundle) {
        Intent intent = new Intent(SaSignInResponseActivity.this, SaSignInActivity.class);
        if (action != null) {
            intent.setAction(action);
        }
        // CLEAR_TOP with SINGLE_TOP reuses the running SaSignInActivity, so it gets onNewIntent
        // with its state fields intact; the extras are never null.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle != null ? bundle : new Bundle());
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogModule.Common.info(TAG, "onCreate");
        Intent intent = getIntent();
        if (intent == null) {
            LogModule.Common.info(TAG, "Intent is null");
            forwardToSignIn(null, null);
            return;
        }

        Uri data = intent.getData();
        if (data == null) {
            LogModule.Common.info(TAG, "Uri is null");
            forwardToSignIn(null, null);
            return;
        }

        handleResponse(data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogModule.Common.info(TAG, "onDestroy");
    }
}
