/*
 * Runs a chain of three child activities, each started for a result: an account screen asking the
 * user to accept a third-party disclaimer (request 2000), an authorization-code request with the
 * openid scope (3000), then a deep link into a partner app (1000). onActivityResult dispatches on
 * the request code and starts the next step. Each step reads fields filled earlier: the client ID
 * and URI from the launching intent, then the ID token. A non-OK result, missing data or an
 * unknown request code ends the chain through setActivityResultFailed.
 */
package com.sybebex.app.signin.sasdk.disclaimer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import sdk.util.SdkLogger;

public class ThirdPartyDisclaimerActivity extends Activity {

    private static final String TAG = "ThirdPartyDisclaimerActivity";

    public String mPartnerClientId = null;
    public String mPartnerUri = null;
    public String mIdToken = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        mPartnerClientId = intent.getStringExtra("partner_client_id");
        mPartnerUri = intent.getStringExtra("uri");

        // A missing or empty client ID stops here before any child starts; no result is set, so
        // the caller gets the platform default of RESULT_CANCELED.
        if (TextUtils.isEmpty(mPartnerClientId)) {
            SdkLogger.logError(TAG, "client_id is null or empty. request failed");
            finish();
            return;
        }

        startThirdPartyDisclaimerActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checked before the switch, so a cancel from any step fails the whole chain whatever the
        // request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2000:

                    // Third party disclaimer activity
                    if (data != null && data.getBooleanExtra("is_agree_to_disclaimer", false)) {
                        SdkLogger.logInfo(TAG, "Third party disclaimer was agreed");
                        startAuthCodeActivityForIdToken();
                    } else {
                        SdkLogger.logError(TAG, "DisclaimerActivity result was failed or canceled");
                        setActivityResultFailed();
                    }
                    break;

                case 3000:

                    // Authentication result activity
                    if (data != null) {
                        mIdToken = data.getStringExtra("id_token");
                        startNetflixClient();
                    } else {
                        SdkLogger.logError(TAG, "Auth code or ID token result was failed");
                        setActivityResultFailed();
                    }
                    break;

                case 1000:

                    // Netflix activity
                    if (data != null) {
                        int result = data.getIntExtra("result", 0);
                        SdkLogger.logInfo(TAG, "Netflix linking result : " + result);

                        // The partner app's reply intent is passed on unchanged to this activity's
                        // caller, with 1000 used as the result code.
                        setResult(requestCode, data);
                        finish();
                    } else {
                        SdkLogger.logError(TAG, "Netflix linking result data is null");
                        setActivityResultFailed();
                    }
                    break;

                default:
                    setActivityResultFailed();
                    break;
            }
        } else {
            SdkLogger.logError(TAG, "Result Failed or Canceled");
            setActivityResultFailed();
        }
    }

    public final void startThirdPartyDisclaimerActivity() {
        SdkLogger.logInfo(TAG, "startThirdPartyDisclaimerActivity");

        Intent accountView = new Intent();
        // An explicit component, so only that AccountView class in that package can receive this
        // intent.
        accountView.setClassName("com.sybebex.app.signin", "com.sybebex.app.signin.AccountView");
        accountView.putExtra("client_id", mPartnerClientId);
        accountView.putExtra("account_mode", "AGREE_TO_DISCLAIMER");
        accountView.putExtra("OSP_VER", "OSP_02");

        startActivityForResult(accountView, 2000);
    }

    public final void startAuthCodeActivityForIdToken() {
        SdkLogger.logInfo(TAG, "startAuthCodeActivityForIdToken");

        Intent authCodeIntent = new Intent("com.samsung.android.samsungaccount.action.REQUEST_AUTHCODE");
        authCodeIntent.putExtra("client_id", mPartnerClientId);
        authCodeIntent.putExtra("scope", "openid");

        startActivityForResult(authCodeIntent, 3000);
    }

    public final void startNetflixClient() {
        SdkLogger.logInfo(TAG, "startNetflixClient");

        try {
            Uri strToUri = Uri.parse(mPartnerUri);
            Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW, strToUri);
            // Lets the intent match the partner app even while it is in the stopped state;
            // setPackage limits resolution to that single package.
            deepLinkIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            deepLinkIntent.setPackage("com.netflix.mediaclient");
            deepLinkIntent.putExtra("id_token", mIdToken);

            startActivityForResult(deepLinkIntent, 1000);
        } catch (ActivityNotFoundException e) {
            SdkLogger.logErrorWithThrowable(TAG, "ActivityNotFoundException occurred during startThirdPartyFromDeepLink", e);

            setActivityResultFailed();
        }
    }

    /**
     * Shared exit for every failure path: reports RESULT_CANCELED to the caller and closes this
     * activity.
     */
    public final void setActivityResultFailed() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
