/*
 * Runs one sign-in or password-confirmation round with the account SDK and reports the outcome.
 * onResume reads the launching action, saves the ResultReceiver, generates a random state (and,
 * for sign-in, a code verifier) and calls SaSdkManager. The redirect comes back through
 * SaSignInResponseActivity as a new intent to onNewIntent, whose handler checks the returned state
 * against the stored one, saves sign-in data to SamsungAccountStore and ends with
 * finishWithResult. The state and codeVerifier fields must hold their values from the start call
 * until that new intent arrives.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.sybebex.app.signin.sasdk.response.ISaSDKResponse;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.SamsungAccountStore;

import sdk.api.SaSdkManager;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Optional;

/**
 * Starts sign-in or password confirmation through SaSdkManager and receives the redirect in onNewIntent.
 * Results go to setResult and to the ResultReceiver from the launching intent.
 */
public class SaSignInActivity extends Activity {

    private static final String TAG = "SaSignInActivity";

    /**
     * Random value sent with the request and expected back in the redirect.
     */
    private String state;
    /**
     * Saved to SamsungAccountStore together with the auth code on success.
     */
    private String codeVerifier;

    /**
     * Taken from the sign_in_result_receiver extra; null when the launcher gave none.
     */
    private ResultReceiver resultReceiver;

    private ISaSDKResponse createResponseCallback() {
        return SaSignInActivity.this::handleSignInResponse;
    }

    /**
     * Draws codes 0x20 to 0x7A and keeps only ASCII letters and digits, so
     * generateRandomString(20) gives 20 characters from 0-9, A-Z and a-z. A rejected draw does
     * len++ to undo the loop's decrement, so the same slot is drawn again. Returns null if
     * SHA1PRNG is unavailable or anything else throws.
     */
    private synchronized String generateRandomString(int len) {
        try {
            SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
            char[] randomString = new char[len];
            // Fill from the end; surrogate pairs are written together, a pair that does not fit is drawn again
            while (len-- != 0) {
                char value = (char) (sr.nextInt(91) + 0x20);
                if (Character.isLetter(value) || Character.isDigit(value)) {
                    if (value >= 0xDC00 && value <= 0xDFFF) {
                        if (len == 0) {
                            len++;
                            continue;
                        }
                        randomString[len--] = value;
                        value = (char) (sr.nextInt(128) + 0xD800);
                    } else if (value >= 0xD800 && value <= 0xDB7F) {
                        if (len == 0) {
                            len++;
                            continue;
                        }
                        randomString[len--] = (char) (sr.nextInt(128) + 0xDC00);
                    }
                    randomString[len] = value;
                } else {
                    len++;
                }
            }
            return new String(randomString);
        } catch (GeneralSecurityException e) {
            LogModule.Common.error(TAG, "generateRandomValue", "GeneralSecurityException", e);
        } catch (Exception e) {
            LogModule.Common.error(TAG, "generateRandomValue", "Exception", e);
        }

        return null;
    }

    /**
     * A result other than "true" ends with -1000; on success nothing happens here, and the
     * redirect later arrives in onNewIntent.
     */
    private void handleSignInResponse(Bundle bundle) {
        String result = bundle.getString("result");
        int errorCode = bundle.getInt("code");
        LogModule.Common.info(TAG, "onResponseReceived", "result : " + result + ", errorCode :" + errorCode);
        if (!"true".equalsIgnoreCase(result)) {
            finishWithResult(-1000);
        }
    }

    /**
     * Uses a fresh state but no code verifier, so codeVerifier keeps whatever it held.
     */
    void startConfirmPassword() {
        LogModule.Common.info(TAG, "confirmPassword");
        state = generateRandomString(20);
        Bundle bundle = new Bundle();
        bundle.putString("client_id", "<SA_SDK_CLIENT_ID>");
        bundle.putString("redirect_uri", "sasdk://saccount.auth.com.samsung.android.bixby.agent/confirmPassword");
        bundle.putString("state", state);

        SaSdkManager.getInstance().requestAuthorization(
                SaSignInActivity.this, SaSignInActivity.this, createResponseCallback(), bundle);
    }

    /**
     * The receiver gets the same code with no bundle; SaAuthTask only compares it with RESULT_OK.
     */
    void finishWithResult(int resultCode) {
        setResult(resultCode);

        Optional.ofNullable(resultReceiver).ifPresent(receiver -> receiver.send(resultCode, null));

        finish();
    }

    /**
     * Ends with RESULT_CANCELED for a null bundle, a state mismatch, or a missing or false result;
     * only a true result gives RESULT_OK.
     */
    void handleConfirmPasswordResult(Bundle bundle) {
        LogModule.Common.info(TAG, "handleConfirmPasswordResult");
        if (bundle == null) {
            LogModule.Common.info(TAG, "Bundle is null");
            finishWithResult(RESULT_CANCELED);
            return;
        }

        String state = bundle.getString("state");
        // The state is accepted only when SaSdkManager.getServiceUrl, applied to the received and
        // the stored value, returns the stored state.
        if (state == null
                || !SaSdkManager.getInstance().getServiceUrl(state, this.state).equals(this.state)) {
            LogModule.Common.info(TAG, "State is wrong, " + state);
            finishWithResult(RESULT_CANCELED);
            return;
        }

        final boolean isPasswordConfirmed = bundle.getBoolean("result", false);
        int resultCode = isPasswordConfirmed ? RESULT_OK : RESULT_CANCELED;
        finishWithResult(resultCode);
    }

    /**
     * A null bundle cancels; a state mismatch or any empty field among auth_code, code_expires_in,
     * auth_server_url and api_server_url ends with -1000 and stores nothing.
     */
    void handleSignInResult(Bundle bundle) {
        LogModule.Common.info(TAG, "handleSignInResult");
        if (bundle == null) {
            LogModule.Common.info(TAG, "Bundle is null");
            finishWithResult(RESULT_CANCELED);
            return;
        }

        String state = bundle.getString("state");
        if (state == null
                || !SaSdkManager.getInstance().getServiceUrl(state, this.state).equals(this.state)) {
            LogModule.Common.info(TAG, "State is wrong, " + state);
            finishWithResult(-1000);
            return;
        }

        String authCode = bundle.getString("auth_code");
        if (TextUtils.isEmpty(authCode)) {
            LogModule.Common.info(TAG, "Auth code is empty");
            finishWithResult(-1000);
            return;
        }

        String codeExpiresIn = bundle.getString("code_expires_in");
        if (TextUtils.isEmpty(codeExpiresIn)) {
            LogModule.Common.info(TAG, "Auth code valid time is empty");
            finishWithResult(-1000);
            return;
        }

        String authServerUrl = bundle.getString("auth_server_url");
        if (TextUtils.isEmpty(authServerUrl)) {
            LogModule.Common.info(TAG, "Auth server url is empty");
            finishWithResult(-1000);
            return;
        }

        String apiServerUrl = bundle.getString("api_server_url");
        if (TextUtils.isEmpty(apiServerUrl)) {
            LogModule.Common.info(TAG, "Api server url is empty");
            finishWithResult(-1000);
            return;
        }
        // Everything is stored before finishWithResult, so SaAuthTask.notifyListeners finds the
        // new auth code when the receiver fires. The code and both URLs are stored as
        // getServiceUrl returns them with the stored state.
        SamsungAccountStore.setCodeVerifier(codeVerifier);
        SamsungAccountStore.setAuthCode(SaSdkManager.getInstance().getServiceUrl(authCode, this.state));
        // code_expires_in is in seconds: for "3600" the valid time is now plus 3,600,000 ms.
        SamsungAccountStore.setAuthCodeValidTime(
                System.currentTimeMillis() + Long.valueOf(codeExpiresIn) * 1000L);
        SamsungAccountStore.setAuthUrl(
                SaSdkManager.getInstance().getServiceUrl(authServerUrl, this.state));
        SamsungAccountStore.setApiUrl(
                SaSdkManager.getInstance().getServiceUrl(apiServerUrl, this.state));

        finishWithResult(RESULT_OK);
    }

    /**
     * state (20 chars) and codeVerifier (43 chars) are kept in fields so handleSignInResult can
     * check the state and save the verifier.
     */
    void startSignIn() {
        LogModule.Common.info(TAG, "signIn");
        state =
                generateRandomString(20);
        codeVerifier =
                generateRandomString(43);
        Bundle bundle = new Bundle();
        bundle.putString("client_id", "<SA_SDK_CLIENT_ID>");
        bundle.putString("redirect_uri", "sasdk://saccount.auth.com.samsung.android.bixby.agent/signIn");
        bundle.putString("scope", "");
        bundle.putString("state", state);
        bundle.putString("code_verifier", codeVerifier);
        bundle.putString("replaceable_client_connect_yn", "N");
        SaSdkManager.getInstance().requestAuthorizationWithPkce(
                SaSignInActivity.this,
                SaSignInActivity.this,
                createResponseCallback(),
                bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogModule.Common.info(TAG, "onCreate");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogModule.Common.info(TAG, "onDestroy");
    }

    /**
     * Reached when SaSignInResponseActivity restarts this activity with SINGLE_TOP and CLEAR_TOP,
     * and the extras carry the parsed redirect. A missing or unknown action cancels.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogModule.Common.info(TAG, "onNewIntent");
        if (intent == null) {
            LogModule.Common.info(TAG, "Intent is null");
            finishWithResult(RESULT_CANCELED);
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            finishWithResult(RESULT_CANCELED);
            return;
        }

        switch (action) {
            case "com.samsung.android.bixby.common.SAMSUNGACCOUNT_SIGNIN_RESULT":
                handleSignInResult(intent.getExtras());
                break;
            case "com.samsung.android.bixby.common.SAMSUNGACCOUNT_CONFIRM_PASSWORD_RESULT":
                handleConfirmPasswordResult(intent.getExtras());
                break;
            default:
                finishWithResult(RESULT_CANCELED);
                break;
        }
    }

    /**
     * Runs on first launch and on every return to the foreground, and the receiver is re-read each
     * time. onNewIntent does not call setIntent, so a resume after the action was cleared finds
     * null and finishes with RESULT_CANCELED.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogModule.Common.info(TAG, "onResume");
        Intent intent = getIntent();
        if (intent == null) {
            LogModule.Common.info(TAG, "Intent is null");
            finishWithResult(RESULT_CANCELED);
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            LogModule.Common.info(TAG, "No action to proceed");
            finishWithResult(RESULT_CANCELED);
            return;
        }

        resultReceiver = intent.getParcelableExtra("sign_in_result_receiver");

        switch (action) {
            case "com.samsung.android.bixby.common.SAMSUNGACCOUNT_SIGNIN":
                startSignIn();
                intent.setAction(null); // do not handle same action next time
                break;
            case "com.samsung.android.bixby.common.SAMSUNGACCOUNT_CONFIRM_PASSWORD":
                startConfirmPassword();
                intent.setAction(null); // do not handle same action next time
                break;
            default:
                // An unknown action finishes without sending any code to the receiver.
                finish();
                break;
        }
    }
}
